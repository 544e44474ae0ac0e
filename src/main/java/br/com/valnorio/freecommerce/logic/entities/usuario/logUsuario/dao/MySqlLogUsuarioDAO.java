/*
 * Reads, inserts and deletes rows of fc_log_usuario, each pairing a user login with an action
 * date, and maps them to LogUsuarioValue objects. Dates go into queries as the string from
 * TDate.getStrAMD and come back through ResultSet.getDate wrapped in a new TDate. Each data method
 * gets a connection from the inherited getConnection, returns it through freeConnection in a
 * finally block, and hands SQL errors to lancarExcecoes. The lookup by login and date raises a
 * not-found error when nothing matches, while the list methods return an empty collection.
 */
package br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.value.LogUsuarioValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.usuario.logUsuario.LogUsuarioException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlLogUsuarioDAO extends MySqlAbstractFCDAO implements LogUsuarioDAO {

    /**
     * @see br.com.valnorio.freecommerce.logic.entities.FCDAO#getEntidade()
     */
    public String getEntidade() {
        // Passed as the entity name to the not-found exceptions raised by the single-log lookup
        // and by removal.
        return "logUsuario";
    }
    
    /**
     * @see br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.dao.LogUsuarioDAO#selecionarLogUsuarioPorIdLoginDatAcao(java.lang.String, br.com.valnorio.freecommerce.logic.util.TDate)
    */
    public LogUsuarioValue selecionarLogUsuarioPorIdLoginDatAcao(
                        String     idLogin,
                        TDate      datAcao)
        throws EntidadeException, BDConnectionException {

            Connection         con   = null;
            PreparedStatement  pStm  = null;
            // Selects all columns, but only id_login and dat_acao are copied into the value.
            String              query = "\nSELECT * " 
                                      + "\n    FROM fc_log_usuario "
                                      + "    WHERE id_login = ? AND dat_acao = ?\n";
            // The value is created before the query and filled only when a row is found; otherwise
            // the method throws instead of returning the empty object.
            LogUsuarioValue    logUsuario = new LogUsuarioValue();
            try {
                con = getConnection();
                pStm = getPreparedStatement(con, query);
                pStm.setString(1, idLogin);
                // The date is matched as the string produced by getStrAMD, the same form
                // inserirLogUsuario writes.
                pStm.setString(2, datAcao.getStrAMD());
                ResultSet rs = pStm.executeQuery();
                // Only the first matching row is read.
                if (rs.next()) {
                    logUsuario.setId_Login(rs.getString("id_login"));
                    logUsuario.setDat_Acao(new TDate(rs.getDate("dat_acao")));
                } else throw new EntidadeNaoEncontradaException(
                                "Log do usuario não encontrado.",
                                getEntidade());
            } catch (SQLException sqle) {
                lancarExcecoes(sqle);
            } finally {
                freeConnection(con);              
            }
            return logUsuario; 
    }

    /**
   * @see br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.dao.LogUsuarioDAO#selecionarLogUsuarioPorIdLogin(java.lang.String)
   */
    public Collection selecionarLogUsuarioPorIdLogin(String idLogin)
        throws EntidadeException, BDConnectionException {

            // Stays empty when the login has no logs; no not-found exception is raised here.
            ArrayList       todos = new ArrayList();
            String          query = "\nSELECT * "
                        + "\n    FROM fc_log_usuario "
                        + "\n    WHERE id_login = ?";

            Connection        con = null;
            PreparedStatement pStm = null;
            try {
                con   = getConnection();
                pStm  = getPreparedStatement(con, query);
                pStm.setString(1, idLogin);
                ResultSet rs  = pStm.executeQuery();
                while( rs.next() ) {
                    // A new value is created per row, so the list never holds the same object
                    // twice.
                    LogUsuarioValue logUsuario = new LogUsuarioValue();
                    logUsuario.setId_Login(rs.getString("id_login"));
                    logUsuario.setDat_Acao(new TDate(rs.getDate("dat_acao")));
                    todos.add(logUsuario);
                }
            } catch (SQLException sqle) {
                lancarExcecoes(sqle);
            } finally {
                // The connection is freed even when the mapping or lancarExcecoes throws.
                freeConnection(con);              
            }
            return todos;    
    }
    
      /**
   * @see br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.dao.LogUsuarioDAO#selecionarTodosLogUsuario()
   */
    public Collection selecionarTodosLogUsuario()
        throws EntidadeException, BDConnectionException {

            // Same mapping as selecionarLogUsuarioPorIdLogin, without the login filter.
            ArrayList       todos = new ArrayList();
            String          query = "\nSELECT * "
                        + "\n    FROM fc_log_usuario ";
            Connection        con = null;
            PreparedStatement pStm = null;
            try {
                con   = getConnection();
                pStm  = getPreparedStatement(con, query);
                ResultSet rs  = pStm.executeQuery();
                while( rs.next() ) {
                    LogUsuarioValue logUsuario = new LogUsuarioValue();
                    logUsuario.setId_Login(rs.getString("id_login"));
                    logUsuario.setDat_Acao(new TDate(rs.getDate("dat_acao")));
                    todos.add(logUsuario);
                }
            } catch (SQLException sqle) {
                lancarExcecoes(sqle);
            } finally {
                freeConnection(con);              
            }
            return todos;
      }
    
      /**
   * @see br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.dao.LogUsuarioDAO#inserirLogUsuario(br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.value.LogUsuarioValue)
   */
    public void inserirLogUsuario(LogUsuarioValue logUsuario)
        throws EntidadeException, BDConnectionException {

            // No column list is given, so the two placeholders fill the table's columns in
            // declared order, login first and then date; adding or reordering columns changes
            // which columns receive these values or makes the insert fail.
            String          query = "\nINSERT INTO fc_log_usuario VALUES(?,?) ";
            Connection        con = null;
            PreparedStatement pStm = null;
            String            strQuery  = query;

            try {
                con = getConnection();
                pStm = getPreparedStatement(con, strQuery); 
                pStm.setString(1, logUsuario.getId_Login());
                // The date is written as getStrAMD text, the same form the lookup by login and
                // date uses to match it.
                pStm.setString(2, logUsuario.getDat_Acao().getStrAMD());
                int nins = pStm.executeUpdate();
                // An insert that affects no row is reported as LogUsuarioException.
                if (nins == 0)
                   throw new LogUsuarioException(
                                "Não foi possível inserir este log do usuario.");
                            
            } catch (SQLException sqle) {
                  lancarExcecoes(sqle);
            } finally {
                  freeConnection(con);              
            }
    }

      /**
   * @see br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.dao.LogUsuarioDAO#removerLogUsuario(java.lang.String)
   */
    public void removerLogUsuario(String idLogin)
        throws EntidadeException, BDConnectionException {

            Connection        con  = null;
            PreparedStatement pStm = null;
            
            // Deletes every log of the login in one statement, not a single dated entry.
            String query = "\nDELETE FROM fc_log_usuario \n    "
            + "WHERE id_login = ?";
            
            try {
                con = getConnection();
                pStm = getPreparedStatement(con, query);
                pStm.setString(1, idLogin);
                int nins = pStm.executeUpdate();
                // Zero deleted rows raises not found, so clearing a login that has no logs is
                // reported as an error.
                if (nins == 0)
                   throw new EntidadeNaoEncontradaException(
                                "Não foi possível remover este log do usuario, verifique se ele já está cadastrado.",
                                getEntidade());                               
               
            } catch (SQLException sqle) {
                lancarExcecoes(sqle);
            } finally {
                freeConnection(con);              
            }  
  }
}
