/*
 * Mutable holder for database connection settings: the driver, URL, user and password each have a
 * setter and a getter, while the initial count, maximum count and timeout integers are only
 * written, through setInit, setMax and setTimeout.
 */
package br.com.valnorio.freecommerce.logic.util.pool;

/**
 *
 * Classe responsável por obter as configurações do database.xml
 */

public final class ConPool {

    private String driver;
    private String con_url;
    private String user;
    private String password;
    private int init_connections;
    private int max_connections;
    private int timeout_mins;
   
    
    public void setDriver(String value){
        driver = value;
    }
    
    public void setUrl(String value){
        con_url = value;
    }
    
    /**
     * setUsuario and getUsuario read and write the user field.
     */
    public void setUsuario(String value){
        user = value;
    }
    
    public void setPassword(String value){
        this.password = value;
    }
    
    public void setInit(int value){
        this.init_connections = value;
    }
    
    public void setMax(int value){
        this.max_connections = value;
    }
    
    public void setTimeout(int value){
        this.timeout_mins = value;
    }
    
    public String getDriver() {
		return driver;
	}

	public String getUrl() {
		return con_url;
	}

	public String getUsuario() {
		return user;
	}

	public String getPassword() {
		return password;
	}
    
}
