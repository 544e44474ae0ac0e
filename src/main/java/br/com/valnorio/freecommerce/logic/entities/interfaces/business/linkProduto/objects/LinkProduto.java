/*
 * Wraps a LinkProdutoValue, which holds a pair of product ids, as an Entidade bound to a
 * LinkProdutoDAO obtained from DAOFactory. The constructors are private, so instances come only
 * from the static finders. These finders list all links or fetch one by either id, and
 * criarLinkProduto inserts a new pair; each obtains its DAO through createDAO. deletar removes the
 * held pair through the DAO stored in the instance. Connection failures go to the inherited
 * throwBDConnectionException, and factory failures become LinkProdutoException.
 */
package br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkProduto.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkProduto.dao.LinkProdutoDAO;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkProduto.value.LinkProdutoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.interfaces.business.linkProduto.LinkProdutoException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class LinkProduto extends Entidade
{
    LinkProdutoValue linkProduto;

    private LinkProduto( LinkProdutoDAO dao,LinkProdutoValue value )
    {
        super(dao, value);
    }

    private LinkProduto( LinkProdutoDAO dao )
    {
        super(dao);
    }

    /**
     * Asks DAOFactory.getDAOFactory() for a new DAO on each call. A DAOFactoryException is
     * rethrown as LinkProdutoException whose text is a fixed prefix plus the factory's message, so
     * only that message travels on.
     */
    private static LinkProdutoDAO createDAO() throws EntidadeException
    {
        try
        {
            return DAOFactory.getDAOFactory().getLinkProdutoDAO();
        }
        catch( DAOFactoryException de )
        {
            throw new LinkProdutoException
            (
                new StringBuffer().append
                (
                    "Link entre produtos: Falha na criação do Data Access Object. Entidade -> LinkProduto\n"
                )
                .append(de.getMessage()).toString()
            );
        }
    }

    /**
     * Builds a new ArrayList with one LinkProduto per value the DAO returns, in that collection's
     * iteration order, so an empty result gives an empty list. Any element that is not a
     * LinkProdutoValue makes the cast throw ClassCastException.
     */
    public static Collection encontrarTodosLinksProduto() throws EntidadeException
    {
        try
        {
            ArrayList linksProduto = new ArrayList();
            LinkProdutoDAO dao = createDAO();
            Collection col = dao.selecionarTodosLinksProduto();
            Iterator it = col.iterator();

            while( it.hasNext() )
                linksProduto.add(new LinkProduto(createDAO(), (LinkProdutoValue) it.next()));
            return linksProduto;
        }
        catch( BDConnectionException bdce )
        {
            throwBDConnectionException(bdce.getMessage());
            // This null is returned only if throwBDConnectionException returns normally instead of
            // throwing.
            return null;
        }
    }

    public static LinkProduto encontrarLinkProdutoFreecommerce( Integer id ) throws EntidadeException
    {
        try
        {
            LinkProdutoDAO dao = createDAO();
            // The selected value is wrapped without any check, so the caller receives whatever the
            // DAO gave for this id inside the entity.
            LinkProduto linkProduto = new LinkProduto(dao, dao.selecionarLinkProdutoFreecommerce( id ));
            return linkProduto;
        }
        catch( BDConnectionException exp )
        {
            throwBDConnectionException(exp.getMessage());
            return null;
        }
    }

    public static LinkProduto encontrarLinkProdutoBusiness( Integer id ) throws EntidadeException
    {
        try
        {
            LinkProdutoDAO dao = createDAO();
            // Same flow as the Freecommerce lookup, but the id is resolved by
            // selecionarLinkProdutoBusiness.
            LinkProduto linkProduto = new LinkProduto(dao, dao.selecionarLinkProdutoBusiness( id ));
            return linkProduto;
        }
        catch( BDConnectionException exp )
        {
            throwBDConnectionException(exp.getMessage());
            return null;
        }
    }

    /**
     * Inserts the given value directly through a new DAO; no LinkProduto is built or returned for
     * the new link.
     */
    public static void criarLinkProduto( LinkProdutoValue linkProduto ) throws EntidadeException
    {
        try
        {
            LinkProdutoDAO dao = createDAO();
            dao.inserirLinkProduto( linkProduto );
        }
        catch( BDConnectionException exp )
        {
            throwBDConnectionException(exp.getMessage());
        }
    }

    protected LinkProdutoValue getLinkProdutoValue()
    {
        return (LinkProdutoValue) getEntidade();
    }

    public LinkProdutoValue getLinkProduto()
    {
        return (LinkProdutoValue) super.getValue();
    }

    public void setLinkProduto( LinkProdutoValue linkProduto )
    {
        super.setValue(linkProduto);
    }

    /**
     * Removes the link by its two ids, read from the held value, using the DAO passed in when this
     * instance was built. The cast fails if that DAO is not a LinkProdutoDAO.
     */
    public void deletar() throws EntidadeException
    {
        try
        {
            ((LinkProdutoDAO) getDAO()).removerLinkProduto
            (
                getLinkProdutoValue().getId_Produto_Fc(),getLinkProdutoValue().getId_Produto_Bu()
            );
        }
        catch( BDConnectionException exp )
        {
            throwBDConnectionException(exp.getMessage());
        }
    }
}
