/*
 * Implements LinkProdutoDAO with JDBC on the fc_link_produto table, where each row pairs an
 * id_produto_fc with an id_produto_bu. Each method borrows a connection from the inherited
 * getConnection and prepares its statement with getPreparedStatement. It then releases the
 * connection with freeConnection in a finally block, whichever way the method exits. SQLExceptions
 * go to the inherited lancarExcecoes, and a lookup then returns whatever it had filled so far. A
 * missing row or a zero-row update becomes an EntidadeNaoEncontradaException or a
 * LinkProdutoException.
 */
package br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkProduto.dao;

import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkProduto.value.LinkProdutoValue;
import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.interfaces.business.linkProduto.LinkProdutoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlLinkProdutoDAO extends MySqlAbstractFCDAO implements LinkProdutoDAO  {

    /**
     * Entity tag passed to every EntidadeNaoEncontradaException raised in this class.
     */
    public String getEntidade() { return "linkProduto"; }
    
    /**
     * Maps each row to a LinkProdutoValue; an empty table gives an empty list. If a SQLException
     * occurs midway, the rows already read are returned after lancarExcecoes.
     */
    public Collection selecionarTodosLinksProduto() throws EntidadeException, BDConnectionException {
        ArrayList todos = new ArrayList( );
        String query =
            "\nSELECT * "+
            "\n    FROM fc_link_produto  \n ";
        Connection con = null;
        PreparedStatement pStm = null;
        try {
            con = getConnection();
            pStm = getPreparedStatement( con, query );
            ResultSet rs = pStm.executeQuery();
            while(rs.next()) {                    
                LinkProdutoValue linkProduto = new LinkProdutoValue();
                
                // getInt returns 0 for SQL NULL, so a null column becomes the id 0 rather than a
                // null Integer.
                linkProduto.setId_Produto_Fc(new Integer(rs.getInt("id_produto_fc")));
                linkProduto.setId_Produto_Bu(new Integer(rs.getInt("id_produto_bu")));
                
                todos.add(linkProduto);
            }
            return todos;

        } catch (SQLException sqle) {
            lancarExcecoes(sqle);
            return todos;
        } finally {
            freeConnection( con );
        }
    }
    
    /**
     * Finds the link whose id_produto_fc equals id and copies both ids into the value.
     */
    public LinkProdutoValue selecionarLinkProdutoFreecommerce(Integer id) throws EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;
        String query =
            "\nSELECT * "+
            "\n    FROM fc_link_produto "+
            "\n     WHERE id_produto_fc = ?";
        LinkProdutoValue linkProduto = new LinkProdutoValue();

        try {
            con = getConnection( );
            pStm = getPreparedStatement( con, query );
            // id is unboxed here, so a null id throws NullPointerException before the query runs.
            pStm.setInt( 1, id );
            ResultSet rs = pStm.executeQuery();

            // Only the first matching row is read, and any further rows with the same id are
            // ignored. With no row, the not-found exception leaves the method, and the finally
            // block still frees the connection.
            if( ! rs.next() )
                throw new EntidadeNaoEncontradaException(
                    "LinkProduto não encontrado.", getEntidade() );

            linkProduto.setId_Produto_Fc(new Integer(rs.getInt("id_produto_fc")));
            linkProduto.setId_Produto_Bu(new Integer(rs.getInt("id_produto_bu")));


        } catch( SQLException sqle ) {
            lancarExcecoes( sqle );
            return linkProduto;
        } finally {
            freeConnection( con );
        }
        return linkProduto;
    }
    
    /**
     * Same as the Freecommerce lookup but matches on id_produto_bu; for id 7 it returns the first
     * row whose id_produto_bu is 7.
     */
    public LinkProdutoValue selecionarLinkProdutoBusiness(Integer id) throws EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;
        String query =
            "\nSELECT * "+
            "\n    FROM fc_link_produto "+
            "\n     WHERE id_produto_bu = ?";
        LinkProdutoValue linkProduto = new LinkProdutoValue();

        try {
            con = getConnection( );
            pStm = getPreparedStatement( con, query );
            pStm.setInt( 1, id );
            ResultSet rs = pStm.executeQuery();

            if( ! rs.next() )
                throw new EntidadeNaoEncontradaException(
                    "LinkProduto não encontrado.", getEntidade() );

            linkProduto.setId_Produto_Fc(new Integer(rs.getInt("id_produto_fc")));
            linkProduto.setId_Produto_Bu(new Integer(rs.getInt("id_produto_bu")));


        } catch( SQLException sqle ) {
            lancarExcecoes( sqle );
            return linkProduto;
        } finally {
            freeConnection( con );
        }
        return linkProduto;
    }
    
    public void inserirLinkProduto(LinkProdutoValue linkProduto) throws EntidadeException, BDConnectionException {
        String query =
            "\nINSERT INTO fc_link_produto(id_produto_fc, " +
            "\n                            id_produto_bu)        VALUES(?,?) ";
        Connection con = null;
        PreparedStatement pStm = null;
        try {
            con = getConnection( );
            pStm = getPreparedStatement( con, query );
            // The counter binds the placeholders in column order, id_produto_fc at 1 and
            // id_produto_bu at 2. A new column needs a setInt at the matching position.
            int i = 1;
            
            // Both ids must be non-null, since intValue on null throws NullPointerException.
            pStm.setInt( i++, linkProduto.getId_Produto_Fc().intValue());
            pStm.setInt( i++, linkProduto.getId_Produto_Bu().intValue());
            
            int nins = pStm.executeUpdate( );
            
            // A successful INSERT reports one row, so zero is treated as a failure to create the
            // link.
            if( nins == 0 )
                throw new LinkProdutoException(
                    "Não foi possível gerar esse link entre produtos." );

        } catch( SQLException sqle ) {
            lancarExcecoes( sqle );
            return;
        } finally {
            freeConnection( con );
        }
    }
    
    /**
     * Deletes only the row matching both ids, so removing the pair (3, 9) leaves a row (3, 10) in
     * place.
     */
    public void removerLinkProduto(Integer idF, Integer idB) throws EntidadeException, BDConnectionException {
        Connection con = null;
        PreparedStatement pStm = null;
        String query =
            "\nDELETE FROM fc_link_produto "+
            "\n    WHERE id_produto_fc = ? AND id_produto_bu = ?";
        try {
            con = getConnection( );
            pStm = getPreparedStatement( con, query );
            pStm.setInt( 1, idF );
            pStm.setInt( 2, idB );

            int nins = pStm.executeUpdate( );

            // Zero deleted rows means the pair was not stored, which is reported as not found.
            if( nins == 0 )
                throw new EntidadeNaoEncontradaException(
                    "Não foi possível remover este link de produtos, verifique se ele já está cadastrado.", getEntidade() );

        } catch( SQLException sqle ) {
            lancarExcecoes( sqle );
            return;
        } finally {
            freeConnection( con );
        }
    }
}
