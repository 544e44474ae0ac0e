/*
 * Wraps LogCompradorValue records in Entidade objects and offers static finders and a creator that
 * get a LogCompradorDAO from DAOFactory and hand the database work to it. Each static method calls
 * createDAO first, so a factory failure surfaces as LogCompradorException, while a
 * BDConnectionException from the DAO goes to Entidade.throwBDConnectionException. Collections
 * returned by the DAO become lists of LogComprador, each built with its own DAO and the value it
 * holds. An instance's deletar then uses the DAO it was built with to remove rows by the value's
 * comprador id.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.logComprador.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.logComprador.dao.LogCompradorDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.logComprador.value.LogCompradorValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.pessoas.comprador.logComprador.LogCompradorException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class LogComprador extends Entidade {

    LogCompradorValue comprador;

    private LogComprador(LogCompradorDAO ud, LogCompradorValue um) {
        super(ud, um);
    }

    private LogComprador(LogCompradorDAO ud) {
        super(ud);
    }

    /**
     * Cria um novo data access object de log de comprador
     *
     * @return um data access object de log de comprador
     */
    private static LogCompradorDAO createDAO() throws LogCompradorException {
        try{
            return DAOFactory.getDAOFactory().getLogCompradorDAO();
        }catch(DAOFactoryException de){
            // Keeps the factory's message after a fixed prefix so the cause is visible to the
            // caller.
            throw new LogCompradorException("Log do Comprador: Falha na criação do Data Access Object. "+
                                            "Entidade -> Log do Comprador\n"+de.getMessage());
        }
    }

    /**
     * Insere um novo log de comprador
     *
     * @param logComprador contendo os dados do log (Comprador) a ser inserido
     */
    public static void criarLogComprador(LogCompradorValue logComprador) throws EntidadeException {
        try {
            // Each call gets a fresh DAO; the value is passed on unchanged, so its comprador id
            // and date must already be set.
            LogCompradorDAO dao = createDAO();
            dao.inserirLogComprador(logComprador);
        } catch (BDConnectionException exp) {
            Entidade.throwBDConnectionException(exp.getMessage());
        }
    }

    /**
     * Encontra e retorna os logs do comprador associados a um id de login
     *
     * @return conjunto dos logs do comprador no formato ArrayList de LogComprador
     */
    public static Collection encontrarLogCompradorPorIdLogin(String idLogin) throws EntidadeException {
        try {
            ArrayList logComprador = new ArrayList();

            LogCompradorDAO dao = createDAO();

            Collection col = dao.selecionarLogCompradorPorIdLogin(idLogin);

            Iterator it = col.iterator();
            while (it.hasNext()) {
                // createDAO runs again for every element, so each wrapped entry holds its own DAO
                // instead of sharing dao.
                logComprador.add(new LogComprador(createDAO(), ((LogCompradorValue) it.next())));
            }

            return logComprador;

        } catch (BDConnectionException bdce) {
            Entidade.throwBDConnectionException(bdce.getMessage());
            // Only reached if the helper returns; the compiler needs a value on this path.
            return null;
        }
    }

    public static LogComprador encontrarLogCompradorPorIdLoginDatAcao(String idLogin, TDate datAcao) throws EntidadeException {

        try {
            LogCompradorDAO dao = createDAO();
            // A missing row raises EntidadeNaoEncontradaException from the DAO, which this catch
            // does not handle, so it reaches the caller unchanged.
            LogComprador logComprador = new LogComprador(dao, dao.selecionarLogCompradorPorIdLoginDatAcao(idLogin, datAcao));
            return logComprador;
        } catch (BDConnectionException exp) {
            Entidade.throwBDConnectionException(exp.getMessage());
            return null; //aqui jamais chegaremos
        }

    }


    public static Collection encontrarTodosLogComprador() throws EntidadeException{
        try {
            ArrayList logComprador = new ArrayList();

            LogCompradorDAO dao = createDAO();

            // Values from this query carry id_comprador, which deletar uses; those found by login
            // carry only id_login and dat_acao.
            Collection col = dao.selecionarTodosLogComprador();

            Iterator it = col.iterator();
            while (it.hasNext()) {
                logComprador.add(new LogComprador(createDAO(), ((LogCompradorValue) it.next())));
            }

            return logComprador;

        } catch (BDConnectionException bdce) {
            Entidade.throwBDConnectionException(bdce.getMessage());
            return null;
        }
    }

    /**
     * Removes every log row sharing this value's comprador id, not just this entry, through the
     * DAO this instance was built with.
     */
    public void deletar() throws EntidadeException {
        try {
            ((LogCompradorDAO) getDAO()).removerLogComprador(getLogCompradorValue().getId_Comprador());
        } catch (BDConnectionException exp) {
            Entidade.throwBDConnectionException(exp.getMessage());
        }
    }

    protected LogCompradorValue getLogCompradorValue() {
        return (LogCompradorValue) super.getEntidade();
    }

    public LogCompradorValue getLogComprador() {
        return (LogCompradorValue) super.getValue();
    }

    public void setLogComprador(LogCompradorValue logComprador) {
        super.setValue(logComprador);
    }

}
