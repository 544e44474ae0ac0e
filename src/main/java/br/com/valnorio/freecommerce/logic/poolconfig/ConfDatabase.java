/*
 * Holds database connection settings (driver, URL, user, password, timeout, and minimum and
 * maximum connection counts) as a serializable bean. The driver and URL setters reject null or
 * empty text, and the connection-count setters reject values below -1. User, password and timeout
 * are stored without checks.
 */
package br.com.valnorio.freecommerce.logic.poolconfig;

import java.io.Serializable;

public final class ConfDatabase implements Serializable
{
	private String driver;
	private String url;
	private String usuario;
	private String password;
	/**
	 * Byte fields limit the timeout and both connection counts to the range -128 to 127.
	 */
	private byte timeout;
	private byte max_con;
	private byte min_con;


	//-------------------------------------------------------------------------
	// Setters
	//-------------------------------------------------------------------------
	public void setDriver(String value) throws Exception
		{
		if (value == null || value.equals(""))
			throw new Exception("O Driver deve ser informado.");

		this.driver = value;
		}
		
	public void setUrl(String value) throws Exception
		{
		if (value == null || value.equals(""))
			throw new Exception("A url deve ser informada.");

		this.url = value;
		}
		
	public void setUsuario(String value)
		{
		this.usuario = value;
		}
		
	public void setPassword(String value)
		{
		this.password = value;
		}
		
	public void setMaxcon(byte value) throws Exception
		{
		// Accepts -1 and any value from 0 to 127, so -5 throws while -1 is kept.
		if (value < -1)
			throw new Exception("Valor inválido.");

		this.max_con = value;
		}
		
	public void setMincon(byte value) throws Exception
		{
		// Uses the same bound as setMaxcon, and no check compares the minimum with the maximum, so
		// a min_con larger than max_con is accepted.
		if (value < -1)
			throw new Exception("Valor inválido.");

		this.min_con = value;
		}
		
	public void setTimeout(byte value)
		{
		this.timeout = value;
		}
	//-------------------------------------------------------------------------
	// Getters
	//-------------------------------------------------------------------------
	public String getDriver()
		{
		return(this.driver);
		}
		
	public String getUrl()
		{
		return(this.url);
		}
		
	public String getUsuario()
		{
		return(this.usuario);
		}
		
	public String getPassword()
		{
		return(this.password);
		}
		
	public byte getMaxcon()
		{
		return(this.max_con);
		}
		
	public byte getMincon()
		{
		return(this.min_con);
		}
		
	public byte getTimeout()
		{
		return(this.timeout);
		}
}
