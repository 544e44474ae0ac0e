/*
 * Base for the MySQL DAOs. It passes connection requests to MySqlDAOFactory's static methods,
 * creates Statements and PreparedStatements on a connection the caller supplies, closes
 * PreparedStatements quietly, and sends SQLExceptions to an exception handler. A subclass names
 * its entity through getEntidade(). That name goes into a MySqlExceptionFactory, which builds the
 * MySqlLancadorExcecoes held in mle. A connection taken with getConnection goes back through
 * freeConnection, and both methods only turn DAOFactoryException into BDConnectionException.
 */
package br.com.valnorio.freecommerce.logic.entities.mysql;

import br.com.valnorio.freecommerce.logic.errors.SQLError;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.ExceptionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public abstract class MySqlAbstractFCDAO {
    /**
     * Built while the object's fields are initialized, so getExceptionFactory() and the abstract
     * getEntidade() run before any subclass constructor or field initializer. A getEntidade() that
     * reads a subclass instance field would see that field's default value (null) here. One
     * handler is kept per DAO instance and reused by lancarExcecoes(SQLException).
     */
    MySqlLancadorExcecoes mle = new MySqlLancadorExcecoes(getExceptionFactory());

    // Métodos para gerenciar acesso a Connections
    protected Connection getConnection() throws BDConnectionException {
        try {
            return MySqlDAOFactory.createConnection();
        } catch(DAOFactoryException e) {
            // Only the factory's message text is carried over, on a new line after a fixed prefix;
            // the DAOFactoryException object itself is not passed on as a cause.
            throw new BDConnectionException("Erro ao criar a conex\u00e3o.\n" + e.getMessage());
        }
    }

    protected void freeConnection(final Connection con) throws BDConnectionException {
        try {
            MySqlDAOFactory.freeConnection(con);
        } catch(DAOFactoryException e) {
            throw new BDConnectionException("Erro ao liberar a conex\u00e3o.\n" + e.getMessage());
        }
    }

    // Métodos para gerenciar Statements e PreparedStatements
    protected Statement getStatement(final Connection con) throws SQLError {
        try {
            // The caller owns the returned Statement. fecharStatement accepts only a
            // PreparedStatement, so a Statement from here has to be closed directly.
            return con.createStatement();
        } catch(final SQLException sqle) {
            throw new SQLError("FreeCommerce: MySqlUsuarioDAO.getStatement()." + sqle.getMessage());
        }
    }

    protected PreparedStatement getPreparedStatement(final Connection con, final String sql) throws SQLError {
        try {
            return con.prepareStatement(sql);
        } catch(final SQLException sqle) {
            throw new SQLError("FreeCommerce: MySqlUsuarioDAO.getPreparedStatement()." + sqle.getMessage());
        }
    }

    protected void fecharStatement(final PreparedStatement stm) {
        // Null is accepted, so this can run in a finally block even when creating the statement
        // failed.
        if(stm != null) {
            try {
                stm.close();
            } catch(final SQLException sqle) {
                // The connection is released right after, so a failed close is ignored.
            }
        }
    }

    // Métodos para devolver exceções
    public ExceptionFactory getExceptionFactory() {
        // A new factory on each call, carrying this DAO's entity name into every exception it
        // builds.
        return new MySqlExceptionFactory(getEntidade());
    }

    public abstract String getEntidade();

    public void lancarExcecoes(SQLException sqle) throws EntidadeException {
        mle.tratar(sqle);
    }

    /**
     * The parameter hides the mle field, so the handler passed in is used instead of the one built
     * at construction.
     */
    public void lancarExcecoes(MySqlLancadorExcecoes mle, SQLException sqle) throws EntidadeException {
        mle.tratar(sqle);
    }
}
