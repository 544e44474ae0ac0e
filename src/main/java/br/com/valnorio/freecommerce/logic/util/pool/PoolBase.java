package br.com.valnorio.freecommerce.logic.util.pool;

import java.sql.Connection;
import java.sql.SQLException;

/**
 *
 * Classe mãe representando um pool de conexão, determinando os métodos, não se importando
 * com a implementação de conexão usada.
 */

public abstract class PoolBase {
	
	/**
	 * Set by every ConnectionPool constructor, so the last pool built wins. It stays null until
	 * one is created.
	 */
	protected static PoolBase instance_;

    public static PoolBase instance(){
        return (instance_);
    }
    
    abstract public Connection getConnection() throws SQLException;
    
    abstract public void freeConnection(Connection connection) throws SQLException;
    
}
