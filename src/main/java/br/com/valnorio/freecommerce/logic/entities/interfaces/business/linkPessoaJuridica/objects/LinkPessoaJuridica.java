/*
 * Wraps a LinkPessoaJuridicaValue in an Entidade that pairs it with a LinkPessoaJuridicaDAO,
 * offering static finders, a static creator and an instance delete. Each static entry point first
 * gets a DAO through createDAO and makes one DAO query or insert. Lookups wrap each returned value
 * in a new instance, and those instances can only come from here because both constructors are
 * private. A BDConnectionException from the DAO is handed to the inherited
 * throwBDConnectionException, while a DAOFactoryException is rewrapped as a
 * LinkPessoaJuridicaException.
 */
package br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaJuridica.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaJuridica.dao.LinkPessoaJuridicaDAO;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaJuridica.value.LinkPessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.interfaces.business.linkPessoaJuridica.LinkPessoaJuridicaException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class LinkPessoaJuridica extends Entidade {
    
    LinkPessoaJuridicaValue linkPessoaJuridica;
    
    private LinkPessoaJuridica(LinkPessoaJuridicaDAO ud, LinkPessoaJuridicaValue um){
        super(ud,um);
    }
    
    private LinkPessoaJuridica(LinkPessoaJuridicaDAO ud){
        super(ud);
    }
    
    /**
     * Asks the DAOFactory for the link DAO. A factory failure becomes a
     * LinkPessoaJuridicaException whose message names the entity and appends the original message.
     */
    private static LinkPessoaJuridicaDAO createDAO() throws EntidadeException {
        try {
            return DAOFactory.getDAOFactory( ).getLinkPessoaJuridicaDAO();
        } catch (DAOFactoryException de) {
            throw new LinkPessoaJuridicaException("Link entre pessoas juridicas: " +
                    "Falha na criação do Data Access Object. Entidade -> LinkPessoaJuridica\n" + de.getMessage());
        }
    }       
    
    /**
     * Loads every stored link and wraps each value in its own instance; an empty result gives an
     * empty list.
     */
    public static java.util.Collection encontrarTodosLinksPessoaJuridica() throws EntidadeException {
        try {
        	ArrayList linksPessoaJuridica = new ArrayList();
            LinkPessoaJuridicaDAO dao = createDAO();
            Collection col = dao.selecionarTodosLinksPessoaJuridica();
            
            for(Iterator it = col.iterator(); it.hasNext();){
            	// Each element gets a freshly created DAO rather than the one that ran the query,
            	// so the factory is called once per row plus once up front; for 3 rows that is 4
            	// calls.
            	linksPessoaJuridica.add(new LinkPessoaJuridica(createDAO(), (LinkPessoaJuridicaValue)it.next()));
            }
            return linksPessoaJuridica;
        } catch (BDConnectionException bdce) {

            throwBDConnectionException(bdce.getMessage());
            // Reached only if throwBDConnectionException returns normally; the null satisfies the
            // declared result type.
            return null;
        }
    }
    
    public static LinkPessoaJuridica encontrarLinkPessoaJuridicaFreecommerce(Integer id) throws EntidadeException{
            try {
                LinkPessoaJuridicaDAO dao = createDAO();
                // The new instance keeps the DAO that ran the lookup, so a later deletar goes
                // through that same DAO object.
                LinkPessoaJuridica linkPessoaJuridica = new LinkPessoaJuridica(dao, dao.selecionarLinkPessoaJuridicaFreecommerce(id));
                return linkPessoaJuridica;
            } catch (BDConnectionException exp) {
                throwBDConnectionException(exp.getMessage());
                return null;
            }
    }
    
    public static LinkPessoaJuridica encontrarLinkPessoaJuridicaBusiness(Integer id, Integer end) throws EntidadeException{
            try {
                LinkPessoaJuridicaDAO dao = createDAO();
                // Same as the Freecommerce lookup, but the DAO selects by both id and end.
                LinkPessoaJuridica linkPessoaJuridica = new LinkPessoaJuridica(dao, dao.selecionarLinkPessoaJuridicaBusiness(id,end));
                return linkPessoaJuridica;
            } catch (BDConnectionException exp) {
                throwBDConnectionException(exp.getMessage());
                return null;
            }
    }
    
    public static void criarLinkPessoaJuridica(LinkPessoaJuridicaValue linkPessoaJuridica) throws EntidadeException{
            try {
                LinkPessoaJuridicaDAO dao = createDAO();
                dao.inserirLinkPessoaJuridica(linkPessoaJuridica);
            } catch (BDConnectionException exp) {
                throwBDConnectionException(exp.getMessage());
            }
    }
    
    /**
     * Removes the link by passing the DAO the value from getLinkPessoaJuridicaValue; the cast
     * assumes getDAO gives back the LinkPessoaJuridicaDAO handed to the constructor.
     */
    public void deletar() throws EntidadeException {
        try {
            ((LinkPessoaJuridicaDAO)getDAO()).removerLinkPessoaJuridica(getLinkPessoaJuridicaValue());
        } catch (BDConnectionException exp) {
            throwBDConnectionException(exp.getMessage());
        }
    }
    
    /**
     * Reads the wrapped value through getEntidade and casts it, whereas getLinkPessoaJuridica
     * below reads it through getValue.
     */
    protected LinkPessoaJuridicaValue getLinkPessoaJuridicaValue() {
        return (LinkPessoaJuridicaValue) this.getEntidade( );
    }
    
    public LinkPessoaJuridicaValue getLinkPessoaJuridica() {
        return (LinkPessoaJuridicaValue) super.getValue( );
    }
    
    public void setLinkPessoaJuridica(LinkPessoaJuridicaValue linkPessoaJuridica) {
        super.setValue(linkPessoaJuridica);
    }

}
