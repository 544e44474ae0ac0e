/*
 * Wraps stored physical-person links in Entidade objects and gives static finders and an insert.
 * Each of these obtains a LinkPessoaFisicaDAO from DAOFactory through createDAO and delegates the
 * query to it. Single-result finders pair the DAO they used with the value it returned, and
 * deletar later goes back through getDAO. Connection failures are handed to
 * throwBDConnectionException with their message, while a factory failure becomes a
 * LinkPessoaFisicaException carrying both messages. Both constructors are private, so instances
 * only come from the finders.
 */
package br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaFisica.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaFisica.dao.LinkPessoaFisicaDAO;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaFisica.value.LinkPessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.interfaces.business.linkPessoaFisica.LinkPessoaFisicaException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class LinkPessoaFisica extends Entidade {
    LinkPessoaFisicaValue linkPessoaFisica;
    
    /**
     * Used by every finder to bind the DAO to the value it loaded; both are passed on to Entidade.
     */
    private LinkPessoaFisica(LinkPessoaFisicaDAO dao, LinkPessoaFisicaValue value) {
        super(dao, value);
    }
    private LinkPessoaFisica(LinkPessoaFisicaDAO dao) {
        super(dao);
    }

    /**
     * Casts the factory's result to LinkPessoaFisicaDAO and turns a DAOFactoryException into a
     * LinkPessoaFisicaException whose text is a fixed prefix followed by the factory's message.
     */
    private static LinkPessoaFisicaDAO createDAO() throws EntidadeException {
        try {
            return (LinkPessoaFisicaDAO)DAOFactory.getDAOFactory().getLinkPessoaFisicaDAO();
        }catch(DAOFactoryException dfe) {
            throw new LinkPessoaFisicaException(new StringBuffer()
                .append("Link entre pessoas fisicas: Falha na criação do Data Access Object. Entidade -> LinkPessoaFisica\n")
                .append(dfe.getMessage()).toString());
        }
    }
    
    // Metodos estaticos de busca e criacao no banco
    
    public static Collection encontrarTodosLinksPessoaFisica() throws EntidadeException{
        try {
            Collection linksPessoaFisica = new ArrayList();
            LinkPessoaFisicaDAO dao = createDAO();
            // An empty result from the DAO yields an empty list, not null.
            Collection col = dao.selecionarTodosLinksPessoaFisica();
            Iterator it = col.iterator();
            // Each element gets its own fresh DAO from createDAO rather than the dao above, so
            // three rows mean four DAOs created in all.
            while(it.hasNext())
                linksPessoaFisica.add(new LinkPessoaFisica(createDAO(),
                (LinkPessoaFisicaValue)it.next()));
            return linksPessoaFisica;
        }catch(BDConnectionException bdce){
            // If throwBDConnectionException returns instead of throwing, control falls through to
            // the return null below.
            throwBDConnectionException(bdce.getMessage());
        }
        return null;
    }
    
    /**
     * Looks up by the Freecommerce-side id; whatever value the DAO returns is wrapped as is, with
     * no null check here.
     */
    public static LinkPessoaFisica encontrarLinkPessoaFisicaFreecommerce(Integer id) throws EntidadeException{
        try {
            LinkPessoaFisicaDAO dao = createDAO();
            LinkPessoaFisica linkPessoaFisica = new LinkPessoaFisica(dao,
                dao.selecionarLinkPessoaFisicaFreecommerce(id));
            return linkPessoaFisica;
        }catch(BDConnectionException exp){
            throwBDConnectionException(exp.getMessage());
        }
        return null;
    }
    
    /**
     * Same shape as the Freecommerce lookup, but the DAO is asked to search by the business-side
     * id.
     */
    public static LinkPessoaFisica encontrarLinkPessoaFisicaPorIdBusiness(Integer id) throws EntidadeException{
        try {
            LinkPessoaFisicaDAO dao = createDAO();
            LinkPessoaFisica linkPessoaFisica = new LinkPessoaFisica(dao,
                dao.selecionarLinkPessoaFisicaPorIdBusiness(id));
            return linkPessoaFisica;
        }catch(BDConnectionException exp){
            throwBDConnectionException(exp.getMessage());
        }
        return null;
    }
    
    /**
     * Passes a whole value object to the DAO as the search key, so which of its fields matter is
     * decided by the DAO.
     */
    public static LinkPessoaFisica encontrarLinkPessoaFisicaBusiness(LinkPessoaFisicaValue linkPessoaFisicaValue) throws EntidadeException{
        try {
            LinkPessoaFisicaDAO dao = createDAO();
            LinkPessoaFisica linkPessoaFisica = new LinkPessoaFisica(dao,
                dao.selecionarLinkPessoaFisicaBusiness(linkPessoaFisicaValue));
            return linkPessoaFisica;
        }catch(BDConnectionException exp){
            throwBDConnectionException(exp.getMessage());
        }
        return null;
    }
    
    /**
     * Inserts the value directly through a fresh DAO; no entity object is built or returned.
     */
    public static void criarLinkPessoaFisica(LinkPessoaFisicaValue linkPessoaFisica) throws EntidadeException{
        try {
            LinkPessoaFisicaDAO dao = createDAO();
            dao.inserirLinkPessoaFisica(linkPessoaFisica);
        }catch(BDConnectionException exp){
            throwBDConnectionException(exp.getMessage());
        }
    }
    
    protected LinkPessoaFisicaValue getLinkPessoaFisicaValue() {
        // Reads through getEntidade() and casts, so a stored object of any other type causes a
        // ClassCastException.
        return (LinkPessoaFisicaValue)getEntidade();
    }

    public LinkPessoaFisicaValue getLinkPessoaFisica(){
        // Reads through getValue() rather than getEntidade(), which the protected accessor above
        // uses.
        return (LinkPessoaFisicaValue)super.getValue();
    }
    
    public void setLinkPessoaFisica(LinkPessoaFisicaValue linkPessoaFisica){
        super.setValue(linkPessoaFisica);
    }

    /**
     * Needs an instance built with a DAO, which every finder supplies, because getDAO() is cast
     * and used without a check.
     */
    public void deletar() throws EntidadeException{
        try{
            ((LinkPessoaFisicaDAO)getDAO()).removerLinkPessoaFisica(getLinkPessoaFisicaValue());
        }catch(BDConnectionException exp){
            throwBDConnectionException(exp.getMessage());
        }
    }
}
