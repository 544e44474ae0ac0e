/*
 * Implements LinkPessoaJuridicaDAO on the fc_link_pessoa_juridica table with JDBC prepared
 * statements, mapping id_pessoa_fc, id_pessoa_bu and id_endereco_bu to and from
 * LinkPessoaJuridicaValue. Each method takes a connection from getConnection, prepares its query
 * with getPreparedStatement, and hands the connection back to freeConnection in a finally block.
 * The connection is therefore released on success, on a thrown entity exception and on SQL failure
 * alike. SQLExceptions go to lancarExcecoes. A lookup or removal that matches no row throws
 * EntidadeNaoEncontradaException, and an insert that changes no row throws
 * LinkPessoaJuridicaException.
 */
package br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaJuridica.dao;

import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaJuridica.value.LinkPessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.interfaces.business.linkPessoaJuridica.LinkPessoaJuridicaException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlLinkPessoaJuridicaDAO extends MySqlAbstractFCDAO implements LinkPessoaJuridicaDAO{
    
    /**
     * This is the entity name passed with EntidadeNaoEncontradaException when a lookup or removal
     * finds no row.
     */
    public String getEntidade(){
        return "linkPessoaJuridica";
    }
    
    public Collection selecionarTodosLinksPessoaJuridica() throws EntidadeException, BDConnectionException{
        Collection todos = new ArrayList();

        String query = new StringBuffer()
            .append("\nSELECT * \n")
            .append("    FROM fc_link_pessoa_juridica  \n ")
            .toString();

        Connection con = null;
        PreparedStatement pStm = null;
        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);

            ResultSet rs = pStm.executeQuery();
            LinkPessoaJuridicaValue linkPessoaJuridica = null;
            while (rs.next()) {
                // A new value is created for every row, so the list entries never share one
                // object.
                linkPessoaJuridica = new LinkPessoaJuridicaValue();
                // ResultSet.getInt returns 0 for a SQL NULL, so a null column ends up as Integer
                // 0, not null.
                linkPessoaJuridica.setId_Pessoa_Fc(new Integer(rs.getInt("id_pessoa_fc")));
                linkPessoaJuridica.setId_Pessoa_Bu(new Integer(rs.getInt("id_pessoa_bu")));
                linkPessoaJuridica.setId_Endereco_Bu(new Integer(rs.getInt("id_endereco_bu")));
                
                todos.add(linkPessoaJuridica);
            }
            return todos;
        } catch (SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
        // This is reached only if lancarExcecoes returns without throwing; the rows gathered
        // before the failure, possibly none, are then returned.
        return todos;
    }
    public LinkPessoaJuridicaValue selecionarLinkPessoaJuridicaFreecommerce(Integer id) throws EntidadeException, BDConnectionException{
        Connection con = null;
        PreparedStatement pStm = null;

        String query = new StringBuffer()
            .append("\nSELECT * \n")
            .append("    FROM fc_link_pessoa_juridica \n ")
            .append("    WHERE id_pessoa_fc = ?")
            .toString();

        // It is created before the query, so it is returned with its default contents if
        // lancarExcecoes returns without throwing.
        LinkPessoaJuridicaValue linkPessoaJuridica = new LinkPessoaJuridicaValue();
        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);

            // A null id throws NullPointerException here, before any query runs.
            pStm.setInt(1, id.intValue());

            ResultSet rs = pStm.executeQuery();

            // Only the first matching row is read, and any further rows are ignored.
            if(rs.next()){
                linkPessoaJuridica.setId_Pessoa_Fc(new Integer(rs.getInt("id_pessoa_fc")));
                linkPessoaJuridica.setId_Pessoa_Bu(new Integer(rs.getInt("id_pessoa_bu")));
                linkPessoaJuridica.setId_Endereco_Bu(new Integer(rs.getInt("id_endereco_bu")));
            }else{
                // This exception is not an SQLException, so it skips the catch and propagates once
                // finally has freed the connection.
                throw new EntidadeNaoEncontradaException(
                    "LinkPessoaJuridica não encontrado.",
                    this.getEntidade());
            }
            
        } catch (SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
        return linkPessoaJuridica;
    }
    public LinkPessoaJuridicaValue selecionarLinkPessoaJuridicaBusiness(Integer id, Integer end) throws EntidadeException, BDConnectionException{
        Connection con = null;
        PreparedStatement pStm = null;

        String query = new StringBuffer()
            .append("\nSELECT * \n")
            .append("    FROM fc_link_pessoa_juridica \n ")
            .append("    WHERE id_pessoa_bu = ? AND id_endereco_bu = ?")
            .toString();

        LinkPessoaJuridicaValue linkPessoaJuridica = new LinkPessoaJuridicaValue();
        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);

            // Both keys must match; for example, id 7 and end 3 find only a row with id_pessoa_bu
            // 7 and id_endereco_bu 3.
            pStm.setInt(1, id.intValue());
            pStm.setInt(2, end.intValue());

            ResultSet rs = pStm.executeQuery();

            if(rs.next()){
                linkPessoaJuridica.setId_Pessoa_Fc(new Integer(rs.getInt("id_pessoa_fc")));
                linkPessoaJuridica.setId_Pessoa_Bu(new Integer(rs.getInt("id_pessoa_bu")));
                linkPessoaJuridica.setId_Endereco_Bu(new Integer(rs.getInt("id_endereco_bu")));
            }else{
                throw new EntidadeNaoEncontradaException(
                    "LinkPessoaJuridica não encontrado.",
                    this.getEntidade());
            }
            
        } catch (SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
        return linkPessoaJuridica;
    }
    public void inserirLinkPessoaJuridica(LinkPessoaJuridicaValue linkPessoaJuridica) throws EntidadeException, BDConnectionException{

        String query = new StringBuffer()
            .append("\nINSERT INTO fc_link_pessoa_juridica(id_pessoa_fc, \n")
            .append("                            id_pessoa_bu, id_endereco_bu) ")
            .append("       VALUES(?,?,?) ")
            .toString();

        Connection con = null;
        PreparedStatement pStm = null;
        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);
            // The counter fills placeholders 1 to 3 in the INSERT's column order, so reordering
            // these calls would store ids in the wrong columns.
            int i = 1;
            // All three ids must be non-null, since intValue() on null throws
            // NullPointerException.
            pStm.setInt(i++, linkPessoaJuridica.getId_Pessoa_Fc().intValue());
            pStm.setInt(i++, linkPessoaJuridica.getId_Pessoa_Bu().intValue());
            pStm.setInt(i++, linkPessoaJuridica.getId_Endereco_Bu().intValue());

            int nins = pStm.executeUpdate();
            // executeUpdate returns the affected row count; 0 means nothing was stored.
            if(nins == 0){
                throw new LinkPessoaJuridicaException(
                    "Não foi possível gerar esse link entre pessoas.");
            }
        } catch (SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
    }
    public void removerLinkPessoaJuridica(LinkPessoaJuridicaValue linkPessoaJuridica) throws EntidadeException, BDConnectionException{
        Connection con = null;
        PreparedStatement pStm = null;

        String query = new StringBuffer()
            .append("\nDELETE FROM fc_link_pessoa_juridica \n")
            .append("    WHERE id_pessoa_fc = ? AND id_pessoa_bu = ? AND id_endereco_bu = ?")
            .toString();

        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);

            // The DELETE needs all three columns to match, so a value with any field differing
            // from the stored row removes nothing.
            pStm.setInt(1, linkPessoaJuridica.getId_Pessoa_Fc().intValue());
            pStm.setInt(2, linkPessoaJuridica.getId_Pessoa_Bu().intValue());
            pStm.setInt(3, linkPessoaJuridica.getId_Endereco_Bu().intValue());

            int nins = pStm.executeUpdate();
            // A count of 0 is reported as not found; any positive count is accepted.
            if (nins == 0){
                throw new EntidadeNaoEncontradaException(
                    "Não foi possível remover este link de pessoas juridicas, verifique se ela já está cadastrada.",
                    this.getEntidade());
            }
        } catch (SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
    }
}
