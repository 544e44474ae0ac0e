/*
 * Implements MoedaDAO with JDBC against the fc_moeda table. Each method follows one pattern: take
 * a connection from getConnection, prepare the SQL through getPreparedStatement, bind parameters,
 * execute, then either map rows into MoedaValue or check the affected-row count. SQLExceptions go
 * to the inherited lancarExcecoes, and freeConnection sits in every finally block so it is called
 * whether the method returns or throws. The three single-row lookups and the listing repeat the
 * same column mapping, so a schema change must be applied to all four readers.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.moeda.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.moeda.value.MoedaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.produtos.moeda.MoedaException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlMoedaDAO extends MySqlAbstractFCDAO implements MoedaDAO {
    
    public MySqlMoedaDAO(){
    }
    
    /**
     * Entity label passed to EntidadeNaoEncontradaException, so not-found errors name which entity
     * was missing.
     */
    public String getEntidade(){
        return "moeda";
    }
    
    /**
     * Looks up one currency by primary key; codigo is unboxed before binding, so it must not be
     * null.
     */
    public MoedaValue selecionarMoedaPorId(Integer codigo) throws EntidadeException, BDConnectionException{
        
        Connection     con           = null;
        PreparedStatement pStm       = null;
        String query = "\nSELECT * \n"+
                       "    FROM fc_moeda     WHERE id_moeda = ?";
        MoedaValue moeda = new MoedaValue();
                
        
        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);
            pStm.setInt(1, codigo.intValue());
            
            ResultSet rs = pStm.executeQuery();
            // An empty result becomes EntidadeNaoEncontradaException instead of a default-filled
            // MoedaValue; the finally block still calls freeConnection before the exception
            // reaches the caller.
            if(rs.next()){
                
                moeda.setId_Moeda(new Integer(rs.getInt("id_moeda")));
                moeda.setTip_Moeda(rs.getString("tip_moeda"));
                moeda.setSim_Moeda(rs.getString("sim_moeda"));
                // JDBC getDouble returns 0 for an SQL NULL, so a row without a quote comes back
                // with cotação 0.0, not null.
                moeda.setCot_Moeda(new Double(rs.getDouble("cot_moeda")));
                moeda.setDt_Cotacao(new TDate(rs.getDate("dt_cotacao")));
            } else {
                throw new EntidadeNaoEncontradaException("Moeda não encontrada.", getEntidade());
            }
            
            
        } catch(SQLException sqle){
            // Every SQLException from connecting, preparing or querying is routed here rather than
            // thrown directly, keeping the declared exception types to the two entity-layer ones.
            lancarExcecoes(sqle);
        } finally {
            // Runs after success, after the not-found throw and after SQL errors, so
            // freeConnection is called on every exit path.
            freeConnection(con);
        }
        return moeda;
    }
    
    /**
     * Same lookup as by id but matched on tip_moeda; the query has no ORDER BY, so if several rows
     * share a tipo, the one read is whichever the database returns first.
     */
    public MoedaValue selecionarMoedaPorTipo(String name) throws EntidadeException, BDConnectionException{
        
        Connection     con           = null;
        PreparedStatement pStm       = null;
        String query = "\nSELECT * \n"+
                       "    FROM fc_moeda     WHERE tip_moeda = ?";
        MoedaValue moeda = new MoedaValue();
        
        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);
            pStm.setString(1, name);
            
            ResultSet rs = pStm.executeQuery();
            if(rs.next()){
                
                moeda.setId_Moeda(new Integer(rs.getInt("id_moeda")));
                moeda.setTip_Moeda(rs.getString("tip_moeda"));
                moeda.setSim_Moeda(rs.getString("sim_moeda"));
                moeda.setCot_Moeda(new Double(rs.getDouble("cot_moeda")));
                moeda.setDt_Cotacao(new TDate(rs.getDate("dt_cotacao")));
            } else {
                throw new EntidadeNaoEncontradaException("Moeda não encontrada.", getEntidade());
            }
            
        } catch(SQLException sqle){
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
        return moeda;
    }
    
    /**
     * Matches on sim_moeda with the same first-row rule and not-found handling as the tipo lookup.
     */
    public MoedaValue selecionarMoedaPorSimbolo(String Simbolo) throws EntidadeException, BDConnectionException{
        
        Connection     con           = null;
        PreparedStatement pStm       = null;
        String query = "\nSELECT * \n"+
                       "    FROM fc_moeda     WHERE sim_moeda = ?";
        
        MoedaValue moeda = new MoedaValue();
        
        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);
            pStm.setString(1, Simbolo);
            
            ResultSet rs = pStm.executeQuery();
            if(rs.next()){
                
                moeda.setId_Moeda(new Integer(rs.getInt("id_moeda")));
                moeda.setTip_Moeda(rs.getString("tip_moeda"));
                moeda.setSim_Moeda(rs.getString("sim_moeda"));
                moeda.setCot_Moeda(new Double(rs.getDouble("cot_moeda")));
                moeda.setDt_Cotacao(new TDate(rs.getDate("dt_cotacao")));
            } else {
                throw new EntidadeNaoEncontradaException("Moeda não encontrada.", getEntidade());
            }
            
        } catch(SQLException sqle){
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
        return moeda;
    }
    
    /**
     * Returns every row of fc_moeda as MoedaValue objects in the order the database returns them;
     * an empty table yields an empty list, not an exception.
     */
    public Collection selecionarTodasMoedas() throws EntidadeException, BDConnectionException{
        
        ArrayList todos        = new ArrayList();
        String query = "\nSELECT * \n"+
                       "    FROM fc_moeda ";
        Connection     con           = null;
        PreparedStatement pStm       = null;
        
        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);
            
            ResultSet rs = pStm.executeQuery();
            
            while(rs.next())    {
                
                MoedaValue moeda = new MoedaValue();
                // Here the id is read as text and parsed by the Integer constructor: for a stored
                // id 12 the string "12" becomes Integer 12.
                moeda.setId_Moeda(new Integer(rs.getString("id_moeda")));
                moeda.setTip_Moeda(rs.getString("tip_moeda"));
                moeda.setSim_Moeda(rs.getString("sim_moeda"));
                moeda.setCot_Moeda(new Double(rs.getDouble("cot_moeda")));
                moeda.setDt_Cotacao(new TDate(rs.getDate("dt_cotacao")));
                todos.add(moeda);
                
            }
            
        } catch(SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
        return todos;
    }
    
    
    /**
     * Inserts a new currency row; the key is sent as a literal null, so any id set on moeda is
     * ignored, and the value object is not given an id afterwards.
     */
    public void inserirMoeda(MoedaValue moeda) throws EntidadeException, BDConnectionException{
        
        String query = "\nINSERT INTO fc_moeda(id_moeda, tip_moeda, sim_moeda,"+
                       "                      cot_moeda, dt_cotacao) \n"+
                       "   VALUES(null,?,?,?,?) ";
        
        Connection          con = null;
        PreparedStatement pStm = null;
        
        try {
            
            con   = getConnection();
            pStm = getPreparedStatement(con, query);
            
            pStm.setString(1,moeda.getTip_Moeda());
            pStm.setString(2, moeda.getSim_Moeda());
            
            // A missing cotação or date is bound with setString(index, null), which sends SQL
            // NULL, instead of being unboxed.
            if(moeda.getCot_Moeda() != null){
                pStm.setDouble(3, moeda.getCot_Moeda());
            } else {
                pStm.setString(3, null);
            }
            if(moeda.getDt_Cotacao() != null){
                // Dates are bound as text from the TDate's getStrAMD, not as a java.sql.Date.
                pStm.setString(4, moeda.getDt_Cotacao().getStrAMD());
            } else {
                pStm.setString(4, null);
            }
            
            int nins = pStm.executeUpdate();
            
            
            // executeUpdate returns the number of inserted rows; a count of zero is reported as
            // MoedaException.
            if(nins == 0) throw new MoedaException(
                                       "Não foi possível inserir esta moeda.");
        } catch(SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
    }
    
    /**
     * Rewrites tipo, símbolo, cotação and date of the row whose id_moeda matches; getCot_Moeda()
     * and getId_Moeda() are unboxed, so both must be set.
     */
    public void atualizarMoeda(MoedaValue moeda) throws EntidadeException, BDConnectionException{
        
        Connection          con = null;
        PreparedStatement pStm = null;
        
        String query           = "\nUPDATE fc_moeda \n"+
                                 "    SET tip_moeda = ?,\n"+
                                 "        sim_moeda = ?,\n"+
                                 "        cot_moeda = ?,\n"+
                                 "        dt_cotacao = ?\n"+
                                 "    WHERE id_moeda = ?";
        
        try {
            con   = getConnection();
            pStm = getPreparedStatement(con, query);
            pStm.setString(1,moeda.getTip_Moeda());
            pStm.setString(2,moeda.getSim_Moeda());
            pStm.setDouble(3,moeda.getCot_Moeda().doubleValue());
            // A null date clears dt_cotacao by writing SQL NULL.
            if(moeda.getDt_Cotacao() != null){
                pStm.setString(4,moeda.getDt_Cotacao().getStrAMD());
            } else {
                pStm.setString(4, null);
            }
            pStm.setInt(5, moeda.getId_Moeda().intValue());
            
            int nins = pStm.executeUpdate();
            
            // Zero affected rows is reported as not-found, with a message asking the caller to
            // check that the currency is registered.
            if(nins == 0) throw new EntidadeNaoEncontradaException(
                    "Não foi possível atualizar esta moeda, verifique se ela já está cadastrada.",
                    getEntidade());
        } catch(SQLException sqle){
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
    }
    
    /**
     * Deletes by primary key; codigo must be non-null, and zero deleted rows becomes
     * EntidadeNaoEncontradaException, so deleting the same id twice fails the second time.
     */
    public void removerMoeda(Integer codigo) throws EntidadeException, BDConnectionException{
        
        Connection          con = null;
        PreparedStatement pStm = null;
        
        String query           = "\nDELETE FROM fc_moeda \n"+
                                 "    WHERE id_moeda = ?";
        
        try {
            con   = getConnection();
            pStm = getPreparedStatement(con, query);
            pStm.setInt(1, codigo.intValue());
            
            int nins = pStm.executeUpdate();
            
            if(nins == 0) throw new EntidadeNaoEncontradaException(
                    "Não foi possível remover esta moeda, verifique se ela já está cadastrada.",
                    getEntidade());
                    
        } catch(SQLException sqle){
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
        
    }
}
