/*
 * Wraps an EntidadeFinanceiraValue together with the DAO that persists it, on top of the Entidade
 * base class. Each static creator or finder gets its own DAO through createDAO and calls one DAO
 * operation; finders wrap each returned value in a new instance. The instance methods salvar,
 * salvarNumeroSequencialBoleto and deletar reuse the DAO stored in the base class and cast it back
 * to EntidadeFinanceiraDAO. BDConnectionException is handed to the inherited
 * throwBDConnectionException, while DAO creation failures surface as EntidadeFinanceiraException.
 */
package br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.dao.EntidadeFinanceiraDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.financas.entidadeFinanceira.EntidadeFinanceiraException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class EntidadeFinanceira extends Entidade {
    EntidadeFinanceiraValue entidadeFinanceira;

    /**
     * The constructors are private, so instances come only from the static finders, each pairing a
     * value with the DAO it was loaded through.
     */
    private EntidadeFinanceira(EntidadeFinanceiraDAO dao, EntidadeFinanceiraValue value) {
        super(dao, value);
    }

    private EntidadeFinanceira(EntidadeFinanceiraDAO dao) {
        super(dao);
    }

    /**
     * Asks the factory returned by DAOFactory.getDAOFactory() for the financial-entity DAO. A
     * DAOFactoryException is rethrown as EntidadeFinanceiraException with the original message
     * appended on a new line, so callers only see EntidadeException types.
     */
    private static EntidadeFinanceiraDAO createDAO() throws EntidadeException {
        try {
            return DAOFactory.getDAOFactory().getEntidadeFinanceiraDAO();
        }
        catch (DAOFactoryException de) {
            throw new EntidadeFinanceiraException(
                "EntidadeFinanceira: Falha na criação do Data Access Object. Entidade -> Entidade Financeira\n"
                    + de.getMessage());
        }
    }

    /**
     * Inserts the given value through a fresh DAO; no wrapper instance is created or returned.
     */
    public static void criarEntidadeFinanceira(EntidadeFinanceiraValue entidadeFinanceira)
        throws EntidadeException {
        try {
            EntidadeFinanceiraDAO dao = createDAO();
            dao.inserirEntidadeFinanceira(entidadeFinanceira);
        }
        catch (BDConnectionException exp) {
            throwBDConnectionException(exp.getMessage());
        }
    }

    public static EntidadeFinanceira encontrarEntidadeFinanceiraPorId(Integer id)
        throws EntidadeException {
        try {
            EntidadeFinanceiraDAO dao = createDAO();
            // The DAO result is wrapped as is, with no null check here, so whatever the DAO
            // returns for an unknown id ends up inside the wrapper.
            EntidadeFinanceira entidadeFinanceira =
                new EntidadeFinanceira(dao, dao.selecionarEntidadeFinanceiraPorId(id));
            return entidadeFinanceira;
        }
        catch (BDConnectionException exp) {
            throwBDConnectionException(exp.getMessage());
            // Reached only if throwBDConnectionException returns normally; Java needs a return on
            // this path because the helper is not known to throw.
            return null;
        }
    }

    public static EntidadeFinanceira encontrarEntidadeFinanceiraPorNome(String nome)
        throws EntidadeException {
        try {
            EntidadeFinanceiraDAO dao = createDAO();
            EntidadeFinanceira entidadeFinanceira =
                new EntidadeFinanceira(dao, dao.selecionarEntidadeFinanceiraPorNome(nome));
            return entidadeFinanceira;
        }
        catch (BDConnectionException exp) {
            throwBDConnectionException(exp.getMessage());
            return null;
        }
    }

    public static Collection encontrarTodasEntidadeFinanceira() throws EntidadeException {
        try {
            ArrayList entidadeFinanceira = new ArrayList();
            EntidadeFinanceiraDAO dao = createDAO();
            // An empty collection from the DAO yields an empty ArrayList, not null.
            Collection col = dao.selecionarTodasEntidadeFinanceira();
            Iterator it = col.iterator();
            while (it.hasNext()) {
                // Each element gets a fresh DAO from createDAO instead of the dao used for the
                // query. The cast assumes every element is an EntidadeFinanceiraValue; anything
                // else raises ClassCastException.
                entidadeFinanceira.add(new EntidadeFinanceira(createDAO(), (EntidadeFinanceiraValue)it.next()));
            }
            return entidadeFinanceira;
        }
        catch (BDConnectionException bdce) {
            throwBDConnectionException(bdce.getMessage());
            return null;
        }
    }
    
    public static Collection encontrarTodasEntidadeFinanceiraGeraBoleto() throws EntidadeException {
        try {
            ArrayList entidadeFinanceira = new ArrayList();
            EntidadeFinanceiraDAO dao = createDAO();
            // Same wrapping loop as encontrarTodasEntidadeFinanceira, over the collection the DAO
            // returns from its GeraBoleto selection.
            Collection col = dao.selecionarTodasEntidadeFinanceiraGeraBoleto();
            Iterator it = col.iterator();
            while (it.hasNext()) {
                entidadeFinanceira.add(new EntidadeFinanceira(createDAO(), (EntidadeFinanceiraValue)it.next()));
            }
            return entidadeFinanceira;
        }
        catch (BDConnectionException bdce) {
            throwBDConnectionException(bdce.getMessage());
            return null;
        }
    }

    /**
     * Writes the currently held value back through the DAO this instance was built with. Changes
     * made through setEntidadeFinanceira reach storage only when this is called.
     */
    public void salvar() throws EntidadeException {
        try {
            ((EntidadeFinanceiraDAO)getDAO()).atualizarEntidadeFinanceira(getEntidadeFinanceira());
        }
        catch (BDConnectionException bdcon) {
            throwBDConnectionException(bdcon.getMessage());
        }
    }

    /**
     * A separate DAO update for the boleto sequence number; it still receives the whole value
     * object.
     */
    public void salvarNumeroSequencialBoleto() throws EntidadeException {
        try {
            ((EntidadeFinanceiraDAO)getDAO()).atualizarNumeroSequencialBoleto(getEntidadeFinanceira());
        }
        catch (BDConnectionException bdcon) {
            throwBDConnectionException(bdcon.getMessage());
        }
    }

    /**
     * Deletes by the id of the value read through getEntidadeFinanceiraValue, which uses
     * getEntidade rather than getValue.
     */
    public void deletar() throws EntidadeException {
        try {
            ((EntidadeFinanceiraDAO)getDAO()).removerEntidadeFinanceira(getEntidadeFinanceiraValue().getId_Entid_Financ());
        }
        catch (BDConnectionException exp) {
            throwBDConnectionException(exp.getMessage());
        }
    }

    protected EntidadeFinanceiraValue getEntidadeFinanceiraValue() {
        return (EntidadeFinanceiraValue)getEntidade();
    }

    public EntidadeFinanceiraValue getEntidadeFinanceira() {
        return (EntidadeFinanceiraValue)super.getValue();
    }

    /**
     * Only replaces the value held by the base class; nothing is persisted until salvar is called.
     */
    public void setEntidadeFinanceira(EntidadeFinanceiraValue entidadeFinanceira) {
        super.setValue(entidadeFinanceira);
    }
}
