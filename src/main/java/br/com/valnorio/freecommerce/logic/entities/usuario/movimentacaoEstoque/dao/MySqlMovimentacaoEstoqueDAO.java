/*
 * Implements the stock-movement DAO over the fc_movto_estoq table. Each query method takes a
 * connection from the inherited getConnection, prepares SQL through getPreparedStatement, binds
 * parameters in placeholder order and releases the connection in finally through freeConnection.
 * Reads map every result row to a MovimentacaoEstoqueValue with the same column-to-field steps,
 * and writes check the affected-row count and raise an entity exception when it is zero. Any
 * SQLException is handed to the inherited lancarExcecoes.
 */
package br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.value.MovimentacaoEstoqueValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.usuario.movimentacaoEstoque.MovimentacaoEstoqueException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlMovimentacaoEstoqueDAO extends MySqlAbstractFCDAO implements MovimentacaoEstoqueDAO
{
	public MySqlMovimentacaoEstoqueDAO()
	{}
	
	/**
	 * Entity label passed to EntidadeNaoEncontradaException by the lookup, update and delete
	 * methods.
	 */
	public String getEntidade()
	{
		return "movimentacaoEstoque";
	}
	
    /**
     * Returns the row matching seq_movto; a null sequencia throws NullPointerException at intValue
     * after the connection is taken, and finally still frees it.
     */
    public MovimentacaoEstoqueValue selecionarMovimentacaoEstoquePorSequencia(
    Integer sequencia)
    throws EntidadeException, BDConnectionException
    {
        Connection con = null;
       	PreparedStatement pStm = null;
        
        String query =
                    "\nSELECT * " +
                    "\n    FROM fc_movto_estoq " +
                    "    WHERE seq_movto = ?";
        
        // Created before the query, so the method returns this object rather than null if
        // lancarExcecoes returns without throwing.
        MovimentacaoEstoqueValue movimentacaoEstoque = new MovimentacaoEstoqueValue();
        
        try
        {
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
            pStm.setInt(1, sequencia.intValue());
            
            ResultSet rs = pStm.executeQuery();
            
            // No row means the key is absent; this exception is not an SQLException, so it passes
            // the catch, while finally still releases the connection.
            if (!rs.next())
                throw new EntidadeNaoEncontradaException("Movimentacao de estoque não encontrado.", this.getEntidade());

            // Numeric columns are read as text and parsed with new Integer and new Double, so a
            // NULL or non-numeric value throws NumberFormatException, which also escapes the
            // SQLException catch; for example, qtd_produt text 2.5 becomes Double 2.5.
            movimentacaoEstoque.setId_Produt( new Integer (rs.getString("id_produt")) );
            movimentacaoEstoque.setSeq_Movto( new Integer (rs.getString("seq_movto")) );
            movimentacaoEstoque.setId_Login( rs.getString("id_login") );
            movimentacaoEstoque.setQtd_Produt( new Double (rs.getString("qtd_produt")) );
            // dt_movto is read with getDate, so only the date part reaches TDate.
            movimentacaoEstoque.setDt_Movto( new TDate (rs.getDate("dt_movto")) );
            movimentacaoEstoque.setIdc_Movto( rs.getString("idc_movto") );
            
        }
        catch (SQLException sqle)
        { lancarExcecoes(sqle); }
        finally
        { this.freeConnection(con); }

        return movimentacaoEstoque;
    }
    
	/**
	 * Collects every row for the product id, mapping columns exactly as
	 * selecionarMovimentacaoEstoquePorSequencia does; no matching row gives an empty list, not an
	 * exception.
	 */
	public Collection selecionarMovimentacaoEstoquePorProduto(Integer produto)
    throws EntidadeException, BDConnectionException
    {
        ArrayList todos = new ArrayList();
        
        String query =      
                    "\nSELECT * " +
                    "\n    FROM fc_movto_estoq " +
                    "    WHERE id_produt = ?";
        Connection      con = null;
        PreparedStatement pStm = null;
        
        try
        {
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
           	pStm.setInt(1, produto.intValue());
            
            ResultSet rs = pStm.executeQuery();
            
            while (rs.next()) {
	            MovimentacaoEstoqueValue movimentacaoEstoque = new MovimentacaoEstoqueValue();
    	        movimentacaoEstoque.setId_Produt( new Integer (rs.getString("id_produt")) );
        	    movimentacaoEstoque.setSeq_Movto( new Integer (rs.getString("seq_movto")) );
            	movimentacaoEstoque.setId_Login( rs.getString("id_login") );
		        movimentacaoEstoque.setQtd_Produt( new Double (rs.getString("qtd_produt")) );
        	    movimentacaoEstoque.setDt_Movto( new TDate (rs.getDate("dt_movto")) );
            	movimentacaoEstoque.setIdc_Movto( rs.getString("idc_movto") );
	            todos.add(movimentacaoEstoque);
			}
        }
        catch(SQLException sqle)
        { lancarExcecoes(sqle); }
        finally
        { this.freeConnection(con); }
        
        return todos;
    }
	
    /**
     * Same row mapping as the product lookup, filtered by id_login bound as a string.
     */
    public Collection selecionarMovimentacaoEstoquePorLogin(String login)
    throws EntidadeException, BDConnectionException
    {
        ArrayList todos = new ArrayList();

        String query =      
                    "\nSELECT * " +
                    "\n    FROM fc_movto_estoq " +
                    "    WHERE id_login = ?";
        Connection      con = null;
        PreparedStatement pStm = null;
        
        try
        {
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
           	pStm.setString(1, login);
            
            ResultSet rs = pStm.executeQuery();
            
            while (rs.next()) {
	            MovimentacaoEstoqueValue movimentacaoEstoque = new MovimentacaoEstoqueValue();
    	        movimentacaoEstoque.setId_Produt( new Integer (rs.getString("id_produt")) );
        	    movimentacaoEstoque.setSeq_Movto( new Integer (rs.getString("seq_movto")) );
            	movimentacaoEstoque.setId_Login( rs.getString("id_login") );
		        movimentacaoEstoque.setQtd_Produt( new Double (rs.getString("qtd_produt")) );
        	    movimentacaoEstoque.setDt_Movto( new TDate (rs.getDate("dt_movto")) );
            	movimentacaoEstoque.setIdc_Movto( rs.getString("idc_movto") );
	            todos.add(movimentacaoEstoque);
			}
        }
        catch(SQLException sqle)
        { lancarExcecoes(sqle); }
        finally
        { this.freeConnection(con); }
		
        return todos;
    }

    /**
     * Unfiltered variant: no parameter is bound, and every row of fc_movto_estoq is mapped into
     * the returned list.
     */
    public Collection selecionarTodasMovimentacoesEstoque()
    throws EntidadeException, BDConnectionException
    {
        ArrayList todos = new ArrayList();

        String query =      
                    "\nSELECT * " +
                    "\n    FROM fc_movto_estoq ";
        Connection      con = null;
        PreparedStatement pStm = null;
        
        try
        {
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
            ResultSet rs = pStm.executeQuery();
            
            while (rs.next()) {
	            MovimentacaoEstoqueValue movimentacaoEstoque = new MovimentacaoEstoqueValue();
    	        movimentacaoEstoque.setId_Produt( new Integer (rs.getString("id_produt")) );
        	    movimentacaoEstoque.setSeq_Movto( new Integer (rs.getString("seq_movto")) );
            	movimentacaoEstoque.setId_Login( rs.getString("id_login") );
		        movimentacaoEstoque.setQtd_Produt( new Double (rs.getString("qtd_produt")) );
        	    movimentacaoEstoque.setDt_Movto( new TDate (rs.getDate("dt_movto")) );
            	movimentacaoEstoque.setIdc_Movto( rs.getString("idc_movto") );
	            todos.add(movimentacaoEstoque);
			}
        }
        catch(SQLException sqle)
        { lancarExcecoes(sqle); }
        finally
        { this.freeConnection(con); }

        return todos;

    }
    
    /**
     * Inserts one movement; seq_movto is not listed, so its value comes from the table, and
     * dt_movto is set by the server's now(), so the value's own date is not used.
     */
    public void inserirMovimentacaoEstoque(MovimentacaoEstoqueValue movimentacaoEstoque)
    throws EntidadeException, BDConnectionException
    {
        String query =      
                    "\nINSERT INTO fc_movto_estoq (id_login, id_produt, " +
                    "\n                            qtd_produt, dt_movto, idc_movto) " +
                    "\n       VALUES(?,?,?,now(),?) ";
        Connection      con = null;
        PreparedStatement pStm = null;
        
        try
        {
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            // The counter i keeps bind order matched to the placeholders: 1 id_login, 2 id_produt,
            // 3 qtd_produt, 4 idc_movto.
            int i = 1;

            pStm.setString(i++, movimentacaoEstoque.getId_Login());
            pStm.setInt(i++, movimentacaoEstoque.getId_Produt());
            pStm.setDouble(i++, movimentacaoEstoque.getQtd_Produt());
            pStm.setString(i++, movimentacaoEstoque.getIdc_Movto());

            // Zero affected rows is reported as MovimentacaoEstoqueException rather than the
            // not-found exception used by update and delete.
            int nins = pStm.executeUpdate();
            
            if (nins == 0)
                throw new MovimentacaoEstoqueException("Não foi possível inserir esta movimentacao de estoque.");
        }
        catch(SQLException sqle)
        { lancarExcecoes(sqle); }
        finally
        { this.freeConnection(con); }
        
    }

    public void inserirMovimentacaoEstoqueSemIdProduto(MovimentacaoEstoqueValue movimentacaoEstoque)
    throws EntidadeException, BDConnectionException
    {
        String query =      
                    "\nINSERT INTO fc_movto_estoq (id_login, id_produt, " +
                    "\n                            qtd_produt, dt_movto, idc_movto) " +
                    "\n       VALUES(?,last_insert_id(),?,now(),?) ";
         Connection      con = null;
        PreparedStatement pStm = null;
        
        try
        {
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);

            // Only three placeholders remain: 1 id_login, 2 qtd_produt, 3 idc_movto.
            int i = 1;

            pStm.setString(i++, movimentacaoEstoque.getId_Login());
            pStm.setDouble(i++, movimentacaoEstoque.getQtd_Produt());
            pStm.setString(i++, movimentacaoEstoque.getIdc_Movto());

            int nins = pStm.executeUpdate();
            
            if (nins == 0)
                throw new MovimentacaoEstoqueException("Não foi possível inserir esta movimentacao de estoque.");
        }
        catch(SQLException sqle)
        { lancarExcecoes(sqle); }
        finally
        { this.freeConnection(con); }
        
    }
    
    /**
     * Rewrites quantity, date and indicator of the row picked by seq_movto; id_login and id_produt
     * are left unchanged.
     */
    public void atualizarMovimentacaoEstoque(MovimentacaoEstoqueValue movimentacaoEstoque)
    throws EntidadeException, BDConnectionException
    {
        Connection      con = null;
        PreparedStatement pStm = null;
        String query =
            "\nUPDATE fc_movto_estoq " +
            "\n    SET qtd_produt = ?," +
            "\n        dt_movto = ?," +
            "\n        idc_movto = ?" +
            "\n    WHERE seq_movto = ?";

        try
        {
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
            
            pStm.setDouble(1, movimentacaoEstoque.getQtd_Produt());
            // The date is bound as the text from getStrAMD rather than as a SQL date, so
            // getDt_Movto must not be null.
            pStm.setString(2, movimentacaoEstoque.getDt_Movto().getStrAMD());
            pStm.setString(3, movimentacaoEstoque.getIdc_Movto());
            pStm.setInt(4, movimentacaoEstoque.getSeq_Movto());

            int nins = pStm.executeUpdate();

            // Zero affected rows is taken to mean no row has this sequence.
            if (nins == 0)
                throw new EntidadeNaoEncontradaException("Não foi possível atualizar esta movimentacao de estoque, verifique se ela já está cadastrada.", this.getEntidade());
        }
        catch(SQLException sqle)
        { lancarExcecoes(sqle); }
        finally
        { this.freeConnection(con); }
        
    }

    /**
     * Deletes the movement keyed by seq_movto; zero deleted rows raises
     * EntidadeNaoEncontradaException with the getEntidade label.
     */
    public void removerMovimentacaoEstoque(Integer sequencia)
    throws EntidadeException, BDConnectionException
    {
        Connection      con = null;
        PreparedStatement pStm = null;
        String query =
            "\nDELETE FROM fc_movto_estoq " +
            "\n    WHERE seq_movto = ?";
            
        try
        {
            con = this.getConnection();
            pStm = this.getPreparedStatement(con, query);
            
            pStm.setInt(1, sequencia.intValue());

            int nins = pStm.executeUpdate();
            
            if (nins == 0)
                throw new EntidadeNaoEncontradaException("Não foi possível remover esta movimentacao de estoque, verifique se ela já está cadastrada.", this.getEntidade());
        }
        catch(SQLException sqle)
        { lancarExcecoes(sqle); }
        finally
        { this.freeConnection(con); }
    }
}
