/*
 * Wraps user-log records as entities: the static finders get a LogUsuarioDAO from DAOFactory, load
 * LogUsuarioValue objects and pair each with a DAO in a new LogUsuario, while deletar works
 * through the DAO and value held by the Entidade base class. DAOFactoryException becomes
 * LogUsuarioException, and BDConnectionException from DAO calls goes to the inherited
 * throwBDConnectionException. The constructors are private, so instances come only from the
 * finders.
 */
package br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.dao.LogUsuarioDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.value.LogUsuarioValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.usuario.logUsuario.LogUsuarioException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class LogUsuario extends Entidade
{
    LogUsuarioValue usuario;
    
    /**
     * Pairs a DAO with an already loaded value, so the result can later reach the database through
     * deletar.
     */
    private LogUsuario(LogUsuarioDAO ud, LogUsuarioValue um)
    {
        super(ud, um);
    }
    
    private LogUsuario(LogUsuarioDAO ud)
    {
        super(ud);
    }
    
    
    /**
     * Rewraps a factory failure as LogUsuarioException, keeping the factory's message on a new
     * line after the entity label.
     */
    private static LogUsuarioDAO createDAO()
    throws LogUsuarioException
    {
        try {
            return DAOFactory.getDAOFactory().getLogUsuarioDAO();
        } catch (DAOFactoryException de) {
            throw new LogUsuarioException("Log do Usuario: Falha na criação do Data Access Object. Entidade -> Log do Usuario\n" +
                                        de.getMessage());
        }
    }
    
    /**
     * Inserts the value through a fresh DAO without building a LogUsuario.
     */
    public static void criarLogUsuario(LogUsuarioValue logUsuario) throws EntidadeException {
		
		try
		{
			LogUsuarioDAO dao = createDAO();
			dao.inserirLogUsuario(logUsuario);
		}
		catch(BDConnectionException exp)
		{
			throwBDConnectionException(exp.getMessage());
		}
	}
	
    /**
     * Returns one LogUsuario per value the DAO yields for the login, in the DAO's iteration order;
     * an empty DAO result gives an empty list, and each element gets its own DAO from createDAO.
     */
    public static Collection encontrarLogUsuarioPorIdLogin(String idLogin) throws EntidadeException
    {
        try
        {
            ArrayList logUsuario = new ArrayList();
            LogUsuarioDAO dao = createDAO();
            Collection col = dao.selecionarLogUsuarioPorIdLogin(idLogin);
            
            Iterator it = col.iterator();
            
            while( it.hasNext() )
            	logUsuario.add( new LogUsuario(createDAO(), (LogUsuarioValue) it.next()) );
            
            return logUsuario;

        }
        catch(BDConnectionException bdce)
        {
            throwBDConnectionException(bdce.getMessage());
        }
        
        // Reached only if throwBDConnectionException returns instead of throwing.
        return null;
    }
    
    /**
     * Wraps the single value with the same DAO instance that ran the query; the result stays null
     * if a connection failure is handled without throwing.
     */
    public static LogUsuario encontrarLogUsuarioPorIdLoginDatAcao(String idLogin, TDate datAcao) throws EntidadeException {
		LogUsuario logUsuario = null;
		try
		{
			LogUsuarioDAO dao = createDAO();
			logUsuario = new LogUsuario(dao, dao.selecionarLogUsuarioPorIdLoginDatAcao(idLogin, datAcao));
		}
		catch(BDConnectionException exp)
		{
			throwBDConnectionException(exp.getMessage());
		}
		return logUsuario;
	}
    
    /**
     * Same wrapping as encontrarLogUsuarioPorIdLogin, over every record the DAO returns.
     */
    public static Collection encontrarTodosLogUsuario() throws EntidadeException
    {
        try
        {
            ArrayList logUsuario = new ArrayList();
            LogUsuarioDAO dao = createDAO();
            Collection col = dao.selecionarTodosLogUsuario();
            Iterator it = col.iterator();
            
            while( it.hasNext() )
            {
            	logUsuario.add( new LogUsuario(createDAO(), (LogUsuarioValue) it.next()) );
            }
            
            return logUsuario;

        }
        catch(BDConnectionException bdce)
        {
            throwBDConnectionException(bdce.getMessage());
        }
        return null;

    }
    
    /**
     * Removal is keyed only by the value's login id; the action date is not passed to the DAO.
     */
    public void deletar() throws EntidadeException
    {
        try {
            ((LogUsuarioDAO) getDAO()).removerLogUsuario(getLogUsuarioValue().getId_Login());

        }
        catch(BDConnectionException exp)
        {
            throwBDConnectionException(exp.getMessage());
        }
    }
    
    
    /**
     * Reads getEntidade(), while getLogUsuario reads getValue(); both cast to LogUsuarioValue, so
     * a value of another type in the base class fails with ClassCastException.
     */
    protected LogUsuarioValue getLogUsuarioValue()
    {
        return (LogUsuarioValue) getEntidade();
    }
    
    public LogUsuarioValue getLogUsuario()
    {
        return (LogUsuarioValue) super.getValue();
    }
    
    public void setLogUsuario(LogUsuarioValue logUsuario)
    {
        super.setValue(logUsuario);
    }
}
