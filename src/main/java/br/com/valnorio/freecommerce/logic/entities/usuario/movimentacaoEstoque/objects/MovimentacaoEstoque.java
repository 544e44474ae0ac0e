/*
 * Wraps stock-movement records (MovimentacaoEstoqueValue) in Entidade objects, each bound to a
 * MovimentacaoEstoqueDAO obtained from DAOFactory. Static methods insert records or load them by
 * sequence, by product, by login or all at once, and each one gets a DAO through createDAO first.
 * Loaded values are paired with a DAO so that the instance methods salvar and deletar can later
 * write back through getDAO. Connection failures arrive as BDConnectionException and are handed,
 * by message, to Entidade.throwBDConnectionException, while factory failures become
 * MovimentacaoEstoqueException.
 */
package br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.dao.MovimentacaoEstoqueDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.value.MovimentacaoEstoqueValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.usuario.movimentacaoEstoque.MovimentacaoEstoqueException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class MovimentacaoEstoque extends Entidade
{
    
    MovimentacaoEstoqueValue movimentacaoEstoque;
    
    /**
     * Both constructors are private, so instances come only from the static finders, which pair
     * each value with the DAO that later serves salvar and deletar.
     */
    private MovimentacaoEstoque(MovimentacaoEstoqueDAO ud, MovimentacaoEstoqueValue um)
    {
        super(ud,um);
    }

    private MovimentacaoEstoque(MovimentacaoEstoqueDAO ud)
    {
            super(ud);
    }
    
    /**
     * Asks the shared factory for the movement DAO on every call and casts it. A
     * DAOFactoryException is rethrown as MovimentacaoEstoqueException carrying the entity label
     * plus the original message, so factory problems reach callers as one exception type.
     */
    private static MovimentacaoEstoqueDAO createDAO() throws MovimentacaoEstoqueException
    {

        try
        {
            return (MovimentacaoEstoqueDAO)DAOFactory.getDAOFactory().getMovimentacaoEstoqueDAO();

        }
        catch (DAOFactoryException de)
        {

            throw new MovimentacaoEstoqueException("Movimentacao de Estoque: Falha na criação do Data Access Object. Entidade -> Movimentacao de Estoque\n"+de.getMessage());

        }

    }   

    /**
     * Inserts the given value through a freshly created DAO. Nothing is returned and no entity
     * wrapper is built, so a caller that needs the stored record must load it again with a finder.
     */
    public static void criarMovimentacaoEstoque (MovimentacaoEstoqueValue movimentacaoEstoque) throws EntidadeException
    {
        MovimentacaoEstoqueDAO dao;
        try
        {
            dao = MovimentacaoEstoque.createDAO();
            dao.inserirMovimentacaoEstoque (movimentacaoEstoque);
        }catch(BDConnectionException exp)
        {
            Entidade.throwBDConnectionException(exp.getMessage());
        }
    }
    
    /**
     * Follows the same flow as criarMovimentacaoEstoque but calls the DAO's
     * inserirMovimentacaoEstoqueSemIdProduto, so picking between the two methods decides which DAO
     * insert runs.
     */
    public static void criarMovimentacaoEstoqueSemIdProduto (MovimentacaoEstoqueValue movimentacaoEstoque) throws EntidadeException
    {
        MovimentacaoEstoqueDAO dao;
        try
        {
            dao = MovimentacaoEstoque.createDAO();
            dao.inserirMovimentacaoEstoqueSemIdProduto(movimentacaoEstoque);
        }catch(BDConnectionException exp)
        {
            Entidade.throwBDConnectionException(exp.getMessage());
        }
    }

    public static MovimentacaoEstoque encontrarMovimentacaoEstoquePorSequencia(Integer sequencia) throws EntidadeException
    {
        try
        {
            MovimentacaoEstoqueDAO dao = MovimentacaoEstoque.createDAO();
            MovimentacaoEstoque movimentacaoEstoque;
            // Wraps whatever value the DAO selects for the sequence together with the same DAO
            // instance; no check on that value is made here.
            movimentacaoEstoque = new MovimentacaoEstoque (dao,dao.selecionarMovimentacaoEstoquePorSequencia(sequencia));
            return movimentacaoEstoque;
        }
        catch(BDConnectionException exp)
        {
            Entidade.throwBDConnectionException(exp.getMessage());
            // Reached only if throwBDConnectionException returns without throwing, in which case
            // the caller gets null.
            return null;
        }
    }

    public static Collection encontrarMovimentacaoEstoquePorProduto(Integer produto) throws EntidadeException
    {
        try
        {
            ArrayList movimentacaoEstoque = new ArrayList();

            // O metodo createDAO oculta o codigo de factory
            MovimentacaoEstoqueDAO dao = MovimentacaoEstoque.createDAO();

            
            // Chamando metodo do data access object para ir no banco e pegar
            // lista de movimentacaoEstoques
            Collection col = dao.selecionarMovimentacaoEstoquePorProduto(produto);
            
            // Cada movimentacaoEstoque da lista recebe um novo objeto de DAO
            Iterator it = col.iterator();
            // Every element is cast to MovimentacaoEstoqueValue, so the DAO's collection must hold
            // only that type or a ClassCastException stops the loop. Each wrapper gets its own DAO
            // from another createDAO call instead of sharing dao. An empty result yields an empty
            // list, not null.
            while (it.hasNext())
            {
                movimentacaoEstoque.add((Object)(new MovimentacaoEstoque(MovimentacaoEstoque.createDAO(),(MovimentacaoEstoqueValue)(it.next()))));
            }

            return movimentacaoEstoque;
            
        }
        catch (BDConnectionException bdce)
        {
            Entidade.throwBDConnectionException( bdce.getMessage());
            return null;
        }
    }

    public static Collection encontrarMovimentacaoEstoquePorLogin(String login) throws EntidadeException
    {
        try
        {
            ArrayList movimentacaoEstoque = new ArrayList();

            // O metodo createDAO oculta o codigo de factory
            MovimentacaoEstoqueDAO dao = MovimentacaoEstoque.createDAO();

            
            // Chamando metodo do data access object para ir no banco e pegar
            // lista de movimentacaoEstoques
            Collection col = dao.selecionarMovimentacaoEstoquePorLogin(login);
            
            // Cada movimentacaoEstoque da lista recebe um novo objeto de DAO
            Iterator it = col.iterator();
            // Same wrapping loop as the product search; each record found for the login gets its
            // own DAO.
            while (it.hasNext())
            {
                movimentacaoEstoque.add((Object)(new MovimentacaoEstoque(MovimentacaoEstoque.createDAO(),(MovimentacaoEstoqueValue)(it.next()))));
            }

            return movimentacaoEstoque;
            
        }
        catch (BDConnectionException bdce)
        {
            Entidade.throwBDConnectionException( bdce.getMessage());
            return null;
        }
    }

    public static Collection encontrarTodasMovimentacoesEstoque () throws EntidadeException
    {
        try
        {
            ArrayList movimentacaoEstoque = new ArrayList();

            // O metodo createDAO oculta o codigo de factory
            MovimentacaoEstoqueDAO dao = MovimentacaoEstoque.createDAO();

            
            // Chamando metodo do data access object para ir no banco e pegar
            // lista de movimentacaoEstoques
            Collection col = dao.selecionarTodasMovimentacoesEstoque();
            
            // Cada movimentacaoEstoque da lista recebe um novo objeto de DAO
            Iterator it = col.iterator();
            // Same loop again over every stored movement, so the size of the returned list equals
            // the size of the DAO's collection.
            while (it.hasNext())
            {
                movimentacaoEstoque.add((Object)(new MovimentacaoEstoque(MovimentacaoEstoque.createDAO(),(MovimentacaoEstoqueValue)(it.next()))));
            }

            return movimentacaoEstoque;
            
        }
        catch (BDConnectionException bdce)
        {
            Entidade.throwBDConnectionException( bdce.getMessage());
            return null;
        }
    }

        /**
         * Persists the value returned by getEntidade through the update call of the DAO bound at
         * construction.
         */
        public void salvar()
        throws EntidadeException
        {
            try
            {

                ((MovimentacaoEstoqueDAO)this.getDAO()).atualizarMovimentacaoEstoque (this.getMovimentacaoEstoqueValue());

            }
            catch (BDConnectionException bdcon)
            {
                Entidade.throwBDConnectionException( bdcon.getMessage());
            }
        }

        /**
         * Deletes by the value's Seq_Movto, so the sequence must be set; a null sequence is passed
         * to the DAO unchanged.
         */
        public void deletar() throws EntidadeException
        {
            try
            {
                ((MovimentacaoEstoqueDAO)this.getDAO()).removerMovimentacaoEstoque (this.getMovimentacaoEstoqueValue().getSeq_Movto());
                
            }
            catch (BDConnectionException exp)
            {
                Entidade.throwBDConnectionException(exp.getMessage());
            }
        }

        /**
         * Reads through getEntidade, whereas getMovimentacaoEstoque below reads through getValue;
         * salvar and deletar use this one.
         */
        protected MovimentacaoEstoqueValue getMovimentacaoEstoqueValue()
        {
            return (MovimentacaoEstoqueValue) this.getEntidade();
        }

        public MovimentacaoEstoqueValue getMovimentacaoEstoque()
        {
            return (MovimentacaoEstoqueValue) super.getValue();
        }

        public void setMovimentacaoEstoque(MovimentacaoEstoqueValue movimentacaoEstoque)
        {
            super.setValue(movimentacaoEstoque);
        }
}
