/*
 * Wraps a ParcelamentoValue together with the ParcelamentoDAO obtained from DAOFactory, and offers
 * static finders and a create method plus instance save and delete. Both constructors are private,
 * so instances come only from the finders, and each one carries the DAO that loaded it. salvar and
 * deletar cast getDAO() back to ParcelamentoDAO and pass it the held value. Every
 * BDConnectionException raised by the DAO is handed to Entidade.throwBDConnectionException with
 * its message.
 */
package br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.dao.ParcelamentoDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.financas.parcelamento.ParcelamentoException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Seleciona, atualiza e apaga os itens Da entidade Parcelamento
 */
public class Parcelamento extends Entidade {

    ParcelamentoValue parcelamento;

    private Parcelamento(ParcelamentoDAO dao, ParcelamentoValue value) {
        super(dao, value);
    }

    private Parcelamento(ParcelamentoDAO dao) {
        super(dao);
    }

    /**
     * Every public entry point calls this first. A DAOFactoryException is rethrown as
     * ParcelamentoException, whose text names the entity and appends the factory's own message
     * after a line break.
     */
    private static ParcelamentoDAO createDAO() throws ParcelamentoException {
        try {
            return DAOFactory.getDAOFactory().getParcelamentoDAO();
        } catch (DAOFactoryException de) {
            throw new ParcelamentoException("Parcelamento: Falha na cria\u00e7\u00e3o do Data Access Object. Entidade -> Parcelamento\n" + de.getMessage());
        }
    }

    /**
     * Inserts the value directly through a fresh DAO without building a Parcelamento wrapper, so
     * the caller gets no entity object to call salvar or deletar on afterwards.
     */
    public static void criarParcelamento(ParcelamentoValue parcelamento) throws EntidadeException {
        try {
            ParcelamentoDAO dao = Parcelamento.createDAO();
            dao.inserirParcelamento(parcelamento);
        } catch (BDConnectionException exp) {
            Entidade.throwBDConnectionException(exp.getMessage());
        }
    }

    public static Parcelamento encontrarParcelamentoPorId(Integer id) throws EntidadeException {
        try {
            ParcelamentoDAO dao = Parcelamento.createDAO();
            Parcelamento parcelamento = new Parcelamento(dao, dao.selecionarParcelamentoPorId(id));
            return parcelamento;
        } catch (BDConnectionException exp) {
            Entidade.throwBDConnectionException(exp.getMessage());
            // The compiler needs a return on this path because the helper above is an ordinary
            // method call; the same holds in encontrarTodosParcelamentos.
            return null;
        }
    }

    public static Collection encontrarTodosParcelamentos() throws EntidadeException {
        try {
            ArrayList parcelamento = new ArrayList();
            ParcelamentoDAO dao = Parcelamento.createDAO();
            Collection col = dao.selecionarTodosParcelamentos();
            Iterator it = col.iterator();
            while(it.hasNext()) {
                // Each element gets a DAO of its own from createDAO rather than sharing dao. The
                // cast requires the DAO's collection to hold only ParcelamentoValue objects, or a
                // ClassCastException is thrown.
                parcelamento.add(new Parcelamento(Parcelamento.createDAO(),(ParcelamentoValue) it.next()));
            }
            return parcelamento;
        } catch (BDConnectionException bdce) {
            Entidade.throwBDConnectionException(bdce.getMessage());
            return null;
        }
    }
    
    public void salvar() throws EntidadeException {
        try {
            ((ParcelamentoDAO) getDAO()).atualizarParcelamento(getParcelamentoValue());
        }catch (BDConnectionException bdcon){
            Entidade.throwBDConnectionException(bdcon.getMessage());
        }
    }

    public void deletar() throws EntidadeException {
        try {
            ((ParcelamentoDAO) getDAO()).removerParcelamento(getParcelamentoValue().getId_Parcel());
        } catch (BDConnectionException exp) {
            Entidade.throwBDConnectionException(exp.getMessage());
        }
    }

    protected ParcelamentoValue getParcelamentoValue() {
        return (ParcelamentoValue) getEntidade();
    }

    public ParcelamentoValue getParcelamento() {
        return ((ParcelamentoValue) super.getValue());
    }

    public void setParcelamento(ParcelamentoValue parcelamento) {
        super.setValue(parcelamento);
    }
}
