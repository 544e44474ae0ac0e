/*
 * Reads and writes rows of the fc_usuario table over JDBC, mapping login, name and e-mail into
 * UsuarioValue objects. Each data method takes a connection from the inherited getConnection and
 * binds its arguments to a prepared statement. It returns the connection with freeConnection in a
 * finally block and passes SQL errors to the inherited lancarExcecoes. Passwords are never read
 * back into a value: inserts and updates hash them in the database with md5, and validarLoginSenha
 * compares the stored hash with one the database computes for the supplied password. The name
 * returned by getEntidade is passed into every not-found exception.
 */
package br.com.valnorio.freecommerce.logic.entities.usuario.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.value.UsuarioValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.usuario.UsuarioException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlUsuarioDAO extends MySqlAbstractFCDAO implements UsuarioDAO {

    /**
     * @see br.com.valnorio.freecommerce.logic.entities.FCDAO#getEntidade()
     */
    public String getEntidade() {
        // This name is attached to the EntidadeNaoEncontradaException raised when a login has no
        // row.
        return "usuario";
    }

    /**
     * @see br.com.valnorio.freecommerce.logic.entities.usuario.dao.UsuarioDAO#selecionarUsuarioPorLogin(java.lang.String)
     */
    public UsuarioValue selecionarUsuarioPorLogin(String login)
        throws BDConnectionException, EntidadeException {

        // The password column is not selected, so the returned value never carries it.
        String query =
            new StringBuffer()
                    .append("select id_login, nom_usuar , des_email  ")
                    .append("from fc_usuario")
                    .append(" where id_login = ?")
                    .toString();

        Connection con = getConnection();
        UsuarioValue user = null;
        try {
            PreparedStatement stm = getPreparedStatement(con, query);
            stm.setString(1, login);
            ResultSet rst = stm.executeQuery();
            // Only the first row is read; JDBC looks up column names without regard to case, so
            // the upper-case labels match the lower-case select list.
            if (rst.next()) {
                user = new UsuarioValue(rst.getString("ID_LOGIN"));
                user.setNom_Usuar(rst.getString("NOM_USUAR"));
                user.setDes_EMail(rst.getString("DES_EMAIL"));
            } else {
                // The statement is closed before throwing, and the finally block still frees the
                // connection.
                stm.close();
                throw new EntidadeNaoEncontradaException(
                    "Login não encontrado.",
                    getEntidade());
            }
            stm.close();
        } catch (SQLException e) {
            lancarExcecoes(e);
        } finally {
            freeConnection(con);
        }

        return user;
    }

    /**
     * @see br.com.valnorio.freecommerce.logic.entities.usuario.dao.UsuarioDAO#selecionarTodosUsuarios()
     */
    public Collection selecionarTodosUsuarios()
        throws BDConnectionException, EntidadeException {

        // An empty table yields an empty list rather than an exception.
        ArrayList todos = new ArrayList();

        String query =
            "select id_login, nom_usuar, des_email "
                + " from fc_usuario ";

        Connection con = getConnection();
        UsuarioValue user = null;
        try {
            PreparedStatement stm = getPreparedStatement(con, query);
            ResultSet rst = stm.executeQuery();
            while (rst.next()) {
                user = new UsuarioValue(rst.getString("ID_LOGIN"));
                user.setNom_Usuar(rst.getString("NOM_USUAR"));
                user.setDes_EMail(rst.getString("DES_EMAIL"));
                todos.add(user);
            }
            stm.close();
        } catch (SQLException e) {
            lancarExcecoes(e);
        } finally {
            freeConnection(con);
        }

        return todos;
    }

    /**
     * @see br.com.valnorio.freecommerce.logic.entities.usuario.dao.UsuarioDAO#validarLoginSenha(java.lang.String, java.lang.String)
     */
    public boolean validarLoginSenha(String login, String senha)
        throws BDConnectionException, EntidadeException {

        String query =
            new StringBuffer()
                .append("select id_login, id_senha ")
                .append("from fc_usuario")
                .append(" where id_login = ?")
                .toString();
                
        Connection con = getConnection();
        try {
            PreparedStatement stm = getPreparedStatement(con, query);
            stm.setString(1, login);
            ResultSet rst = stm.executeQuery();
            if (rst.next()) {
                // Holds the hash stored by inserirUsuario or atualizarUsuario, both of which write
                // md5 of the plain password.
                String senhaUsuario = rst.getString("ID_SENHA");
                String senhaCrypt = "";
                
                // The supplied password is hashed by the same database md5 function on the same
                // connection, so both sides of the comparison come from one hashing routine.
                query = "SELECT md5(?) as senha";
                
                PreparedStatement stmSenha = getPreparedStatement(con, query);
                stmSenha.setString(1, senha);
                rst = stmSenha.executeQuery();
                if( rst.next() ) {
                    senhaCrypt = rst.getString("senha");
                }
                stmSenha.close();
                stm.close();
                
                // equals is called on the computed hash, so a null stored hash gives false instead
                // of an exception.
                return senhaCrypt.equals(senhaUsuario);
                
            }
            stm.close();    
        } catch (SQLException sqle) {
            lancarExcecoes(sqle);
        } finally {
            freeConnection(con);
        }
        
        // Reached when the login has no row, so an unknown login and a wrong password both give
        // false.
        return false;
    }

    public UsuarioValue inserirUsuario(String login, String nome, String eMail, String senha) 
        throws EntidadeException, BDConnectionException {
        
        // The fourth placeholder passes the plain password into md5, so only its hash is stored.
        String insertSQL =
            "insert into  fc_usuario (id_login, nom_usuar, des_email, id_senha) values (?,?,?, md5(?))";
        
        Connection con = getConnection();
        PreparedStatement stm = null;
        try {
            stm = getPreparedStatement(con, insertSQL);
            stm.setString(1, login);
            stm.setString(2, nome);
            stm.setString(3, eMail);
            stm.setString(4, senha);
            int nins = stm.executeUpdate();
            // Zero affected rows is reported as UsuarioException rather than returning a value.
            if (nins == 0)
                throw new UsuarioException("Não foi possível inserir este usuário.");
            // The returned value is built from the arguments, not re-read from the table, and
            // holds no password.
            UsuarioValue um = new UsuarioValue(login);
            um.setNom_Usuar(nome);
            um.setDes_EMail(eMail);
            return um; 
        } catch (SQLException sqle) {
          lancarExcecoes(sqle);
        } finally {
          fecharStatement(stm);
          freeConnection(con);
        }
        return null;
    }

    public void atualizarUsuario(UsuarioValue usuario)
        throws BDConnectionException, EntidadeException {

            Connection    con  = null;
            PreparedStatement pStm = null;
            
            String query = "\nUPDATE fc_usuario \n    "
                         + "SET nom_usuar = ?, des_email = ?";
            
            //Atualizar senha do usuario(se necessario)
            query += ((usuario.getId_Senha() != null) && !(usuario.getId_Senha().equals(""))) ?
                        ",id_senha = md5(?) \n" : "\n";
                         
            query += "    WHERE id_login = ?";
            
            // Prints the login, e-mail and generated SQL to standard output before executing.
            System.out.println("MySqlUsuarioDAO::atualizaUsuario->\n usuario:\n"
                            +  "login =" + usuario.getId_Login() + ", "
                            +  "email =" + usuario.getDes_EMail() + ","
                            +  "\n" + query);
            try {
                con = getConnection();
                pStm = getPreparedStatement(con, query);
                // Positions are counted rather than fixed because the login's position depends on
                // the password clause: with a password, name=1, e-mail=2, password=3, login=4;
                // without one, login is 3.
                int posicao = 1;
                pStm.setString(posicao++, usuario.getNom_Usuar());
                pStm.setString(posicao++, usuario.getDes_EMail());
                
                if( ((usuario.getId_Senha() != null) && !(usuario.getId_Senha().equals(""))) ) {
                    pStm.setString(posicao++, usuario.getId_Senha());
                }
                pStm.setString(posicao++, usuario.getId_Login());
                
                int nins = pStm.executeUpdate();
                // No updated row means no user has this login, which is reported as not found.
                if (nins == 0)
                   throw new EntidadeNaoEncontradaException(
                                "Não foi possível atualizar este usuário, verifique se ele já está cadastrado.",
                                getEntidade());
                System.out.println("ATUALIZOU DE USUARIO");

            } catch (SQLException sqle) {
                System.out.println("ATUALIZACAO DE USUARIO");
                sqle.printStackTrace();
                lancarExcecoes(sqle);
            } finally {
                fecharStatement(pStm);
                freeConnection(con);              
            }
    }

    public void removerUsuario(String login)
        throws BDConnectionException, EntidadeException {

            Connection    con  = null;
            PreparedStatement pStm = null;
            
            String query = "\nDELETE from fc_usuario \n    "
            + "WHERE id_login = ?";
            
            try {
                con = getConnection();
                pStm = getPreparedStatement(con, query);
                pStm.setString(1, login);
                // Zero deleted rows is reported as not found, so removing an absent login is an
                // error, not a no-op.
                int nins = pStm.executeUpdate();
                if (nins == 0)
                   throw new EntidadeNaoEncontradaException(
                                "Não foi possível remover este usuário, verifique se ele já está cadastrado.",
                                getEntidade());                               
               
            } catch (SQLException sqle) {
                lancarExcecoes(sqle);
            } finally {
                fecharStatement(pStm);
                freeConnection(con);              
            }
    }
}
