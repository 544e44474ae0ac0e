/*
 * Reads and writes payment conditions in a MySQL database through JDBC, every method following one
 * pattern: get a connection with getConnection, prepare the SQL with getPreparedStatement, bind
 * parameters, execute, and release the connection in finally through freeConnection. The read
 * methods join the condition table with the financial entity, payment form and installment tables
 * and copy each row into a CondicaoValue, treating the text S as available. Write methods store
 * the flag back as S or N and treat zero affected rows as an error. SQLExceptions go to
 * lancarExcecoes from the superclass.
 */
package br.com.valnorio.freecommerce.logic.entities.financas.condicao.dao;

import br.com.valnorio.freecommerce.logic.entities.financas.condicao.value.CondicaoValue;
import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.financas.condicao.CondicaoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlCondicaoDAO extends MySqlAbstractFCDAO implements CondicaoDAO {

    public MySqlCondicaoDAO() {
            super();
    }

    /**
     * Entity name passed to EntidadeNaoEncontradaException so the error names which kind of record
     * was missing.
     */
    public String getEntidade() {
            return "condicao";
    }
    /**
     * Este metodo eh utilizado para se obter uma objeto Condicao utilizando a sua chave de identificacao.
     * 
     * @param id - A chave de identificacao da condicao dada pela tabela fc_condicao (coluna id_condic)
     * @exception EntidadeNaoEncontradaException - Caso a chave de identificacao de condicao nao seja encontrada.
     * @return CondicaoValue - Objeto do tipo CondicaoValue
     */
     public CondicaoValue selecionarCondicaoPorId(Integer id) throws EntidadeException, BDConnectionException {
                    Connection con = null;
                    PreparedStatement pStm = null;
                    // The four tables are joined by their id columns in the WHERE clause, so a
                    // condition whose entity, payment form or installment row is missing yields no
                    // row and is reported as not found.
                    String query = "\nSELECT c.*, e.*, f.*, p.* \n" +
                                   "    FROM fc_condicao AS c, fc_entidade_financeira AS e, \n " +
                                   "         fc_forma_pagamento AS f, fc_parcelamento AS p  \n" +
                                   "     WHERE c.id_entid_financ = e.id_entid_financ AND \n" +
                                   "          c.id_forma_pagto = f.id_forma_pagto AND \n" +
                                   "           c.id_parcel = p.id_parcel AND \n" +
                                   "          c.id_condic = ?";
                                   
                    // Created before the query, so if lancarExcecoes returns without throwing,
                    // this empty value is what the caller gets.
                    CondicaoValue condicao = new CondicaoValue();
                    try {
                            con = getConnection();
                            pStm = getPreparedStatement(con,query);

                            pStm.setInt(1,id.intValue());
                            ResultSet rs = pStm.executeQuery();
                            // Only the first row is mapped; any further rows for the same id are
                            // ignored.
                            if (rs.next()) {

                                    // getInt gives 0 for a SQL NULL, so a null column arrives here
                                    // as Integer 0.
                                    condicao.setId_Condic(new Integer(rs.getInt("id_condic")));
                                    
                                    // With several joined tables selected by *, the label
                                    // idc_dispon resolves to the first matching column, which is
                                    // the one from c.* as it is listed first. Only S or s gives
                                    // true and any other text false; a SQL NULL makes getString
                                    // return null, and then equalsIgnoreCase throws
                                    // NullPointerException.
                                    Boolean flag = new Boolean(rs.getString("idc_dispon").equalsIgnoreCase("S"));
                                    condicao.setIdc_Dispon(flag);
                                    
                                    condicao.setId_Entid_Financ(new Integer(rs.getInt("id_entid_financ")));
                                    condicao.setNom_Entid_Financ(rs.getString("nom_entid"));
                                    
                                    condicao.setId_Forma_Pagto(new Integer(rs.getInt("id_forma_pagto")));
                                    condicao.setNom_Forma_Pagto(rs.getString("des_forma_pagto"));
                                    condicao.setIdc_Forma_Pagto(rs.getString("idc_forma_pagto"));
                                    
                                    condicao.setId_Parcel(new Integer(rs.getInt("id_parcel")));
                                    condicao.setDes_Parcel(rs.getString("des_parcel"));
                                    
                            } else {
                                    // finally still frees the connection before this exception
                                    // leaves the method.
                                    throw new EntidadeNaoEncontradaException("Condicao não encontrada.",getEntidade());
                            }
                    } catch (SQLException sqle) {
                            lancarExcecoes(sqle);
                    } finally {
                            freeConnection(con);
                    }
                    return condicao;
    }
    
    public Collection selecionarTodasCondicoes() throws EntidadeException, BDConnectionException {
                    
                    ArrayList todos = new ArrayList();
                    
                    // Takes only nom_entid and des_parcel from the entity and installment tables,
                    // which is all the mapping below reads; rows are ordered by entity name, and
                    // conditions without matching rows in the joined tables are left out.
                    String query = "\nSELECT c.*, e.nom_entid, f.*, p.des_parcel \n" +
                                   "    FROM fc_condicao AS c, fc_entidade_financeira AS e, \n" +
                                   "          fc_forma_pagamento AS f, fc_parcelamento AS p  \n" +
                                   "     WHERE c.id_entid_financ = e.id_entid_financ AND \n" +
                                   "          c.id_forma_pagto = f.id_forma_pagto AND \n" +
                                   "           c.id_parcel = p.id_parcel \n" +
                                   "    ORDER BY nom_entid";

                    Connection con = null;
                    PreparedStatement pStm = null;
                    try {
                            con = getConnection();
                            pStm = getPreparedStatement(con,query);

                            ResultSet rs = pStm.executeQuery();
                            while (rs.next()) {
                                    
                                CondicaoValue condicao = new CondicaoValue();
                                    
                                condicao.setId_Condic(new Integer(rs.getInt("id_condic")));
                                
                                // The label idc_dispon resolves to the column from c.*, the first
                                // table listed, so the flag is the condition's own availability.
                                Boolean flag = new Boolean(rs.getString("idc_dispon").equalsIgnoreCase("S"));
                                condicao.setIdc_Dispon(flag);
                                
                                condicao.setId_Entid_Financ(new Integer(rs.getInt("id_entid_financ")));
                                condicao.setNom_Entid_Financ(rs.getString("nom_entid"));
                                
                                condicao.setId_Forma_Pagto(new Integer(rs.getInt("id_forma_pagto")));
                                condicao.setNom_Forma_Pagto(rs.getString("des_forma_pagto"));
                                condicao.setIdc_Forma_Pagto(rs.getString("idc_forma_pagto"));
                                
                                condicao.setId_Parcel(new Integer(rs.getInt("id_parcel")));
                                condicao.setDes_Parcel(rs.getString("des_parcel"));
                                
                                // An empty table, or no rows surviving the join, leaves the list
                                // empty rather than null.
                                todos.add(condicao);
                                    
                            }

                    } catch (SQLException sqle) {
                            lancarExcecoes(sqle);
                    } finally {
                            freeConnection(con);
                    }
                    return todos;
    }
    
    public Collection selecionarTodasCondicoesDisponiveis() throws EntidadeException, BDConnectionException {
                    
                    ArrayList todos = new ArrayList();
                    
                    // Both the condition and its installment plan must be marked available; the
                    // two placeholders are bound to S below. Results are ordered by payment-form
                    // description, then entity name.
                    String query = "\nSELECT c.*, e.*, f.*, p.* \n" +
                                   "    FROM fc_condicao AS c, fc_entidade_financeira AS e, \n" +
                                   "          fc_forma_pagamento AS f, fc_parcelamento AS p  \n" +
                                   "     WHERE c.id_entid_financ = e.id_entid_financ AND \n" +
                                   "          c.id_forma_pagto = f.id_forma_pagto AND \n" +
                                   "           c.id_parcel = p.id_parcel AND " +
                                   " c.idc_dispon = ?\n" +
                                   "          AND  p.idc_dispon = ?\n" +
                                   "    ORDER BY des_forma_pagto, nom_entid";

                    Connection con = null;
                    PreparedStatement pStm = null;
                    try {
                            con = getConnection();
                            pStm = getPreparedStatement(con,query);
                            
                            // Positions 1 and 2 match the c.idc_dispon and p.idc_dispon
                            // placeholders in the order they appear in the query.
                            pStm.setString(1,"S");
                            pStm.setString(2,"S");

                            ResultSet rs = pStm.executeQuery();
                            while (rs.next()) {
                                    
                                CondicaoValue condicao = new CondicaoValue();
                                    
                                condicao.setId_Condic(new Integer(rs.getInt("id_condic")));
                                
                                // Here p.* also has an idc_dispon column, but c.* comes first in
                                // the select list, so the label reads the condition's flag and not
                                // the installment plan's.
                                Boolean flag = new Boolean(rs.getString("idc_dispon").equalsIgnoreCase("S"));
                                condicao.setIdc_Dispon(flag);
                                
                                condicao.setId_Entid_Financ(new Integer(rs.getInt("id_entid_financ")));
                                condicao.setNom_Entid_Financ(rs.getString("nom_entid"));
                                
                                condicao.setId_Forma_Pagto(new Integer(rs.getInt("id_forma_pagto")));
                                condicao.setNom_Forma_Pagto(rs.getString("des_forma_pagto"));
                                condicao.setIdc_Forma_Pagto(rs.getString("idc_forma_pagto"));
                                
                                condicao.setId_Parcel(new Integer(rs.getInt("id_parcel")));
                                condicao.setDes_Parcel(rs.getString("des_parcel"));
                                
                                todos.add(condicao);
                                    
                            }

                    } catch (SQLException sqle) {
                            // Writes a marker to standard output and the stack trace to standard
                            // error before handing the exception to lancarExcecoes.
                            System.out.println("SELECIONA TODAS AS CONDICOES DISPONIVEIS.");
                            sqle.printStackTrace();
                            lancarExcecoes(sqle);
                    } finally {
                            freeConnection(con);
                    }
                    return todos;
    }
    
    public void inserirCondicao(CondicaoValue condicao) throws EntidadeException, BDConnectionException {
                    
                    // id_condic is not in the column list, so its value is left to the database
                    // and any id already set on condicao is not used.
                    String query = "\nINSERT INTO fc_condicao (id_entid_financ, id_forma_pagto, \n" +
                                   "                         id_parcel, idc_dispon)        VALUES(?,?,?,?) ";
                         

                    Connection con = null;
                    PreparedStatement pStm = null;
                    try {
                            con = getConnection();
                            pStm = getPreparedStatement(con,query);

                            // The Integer getters are unboxed for setInt, so a null id on the
                            // value throws NullPointerException before the statement runs.
                            pStm.setInt(1,condicao.getId_Entid_Financ());
                            pStm.setInt(2,condicao.getId_Forma_Pagto());
                            pStm.setInt(3,condicao.getId_Parcel());                            
                            
                            // True is stored as S and false as N, the text the read methods test
                            // with equalsIgnoreCase; a null flag throws NullPointerException when
                            // unboxed.
                            pStm.setString(4,(condicao.getIdc_Dispon().booleanValue()? "S" : "N"));

                            int nins = pStm.executeUpdate();
                            // executeUpdate returns the affected row count; zero means nothing was
                            // inserted and is reported as CondicaoException, after which finally
                            // still frees the connection.
                            if (nins == 0) {
                                    throw new CondicaoException("Não foi possível inserir esta condição.");
                            }
                    } catch (SQLException sqle) {
                            System.out.println("INSERE CONDICAO");
                            sqle.printStackTrace();
                            lancarExcecoes(sqle);
                    } finally {
                            freeConnection(con);
                    }
    }
    
    public void atualizarCondicao(CondicaoValue condicao) throws EntidadeException, BDConnectionException {
                    Connection con = null;
                    PreparedStatement pStm = null;
                    // Only the availability flag is written; entity, payment form and installment
                    // on the value are ignored, and the row is found by id_condic.
                    String query = "\nUPDATE fc_condicao \n" +
                                   "    SET idc_dispon = ?\n" +
                                   "    WHERE id_condic = ?";
                                   
                    try {
                            con = getConnection();
                            pStm = getPreparedStatement(con,query);

                            pStm.setString(1,(condicao.getIdc_Dispon().booleanValue()? "S" : "N"));
                            pStm.setInt(2,condicao.getId_Condic());
                            
                            int nins = pStm.executeUpdate();
                            // When no row has the given id the count is 0, so for example updating
                            // id 42 with no such row raises EntidadeNaoEncontradaException.
                            if (nins == 0) {
                                    throw new EntidadeNaoEncontradaException("Não foi possível atualizar esta condição, verifique se ela já está cadastrada.",getEntidade());
                            }
                    } catch (SQLException sqle) {
                            lancarExcecoes(sqle);
                    } finally {
                            freeConnection(con);
                    }
    }
    
    public void removerCondicao(Integer id) throws EntidadeException, BDConnectionException {
                    Connection con = null;
                    PreparedStatement pStm = null;
                    String query = "\nDELETE FROM fc_condicao \n" +
                                   "    WHERE id_condic = ?";
                                   
                    try {
                            con = getConnection();
                            pStm = getPreparedStatement(con,query);
                            
                            // id is unboxed with intValue, so it must not be null.
                            pStm.setInt(1,id.intValue());
                            
                            int nins = pStm.executeUpdate();
                            // Deleting an id that does not exist affects zero rows and is reported
                            // as not found instead of being ignored; removing id 7 twice fails on
                            // the second call.
                            if (nins == 0) {
                                    throw new EntidadeNaoEncontradaException("Não foi possível remover esta condição, verifique se ela já está cadastrada.",getEntidade());
                            }
                    } catch (SQLException sqle) {
                            lancarExcecoes(sqle);
                    } finally {
                            freeConnection(con);
                    }
    }
}
