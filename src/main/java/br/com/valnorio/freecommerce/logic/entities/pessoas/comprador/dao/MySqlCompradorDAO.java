/*
 * Implements the buyer data access over JDBC against the fc_comprador table, whose columns are
 * id_login, id_comprador and id_senha. Each method gets a connection from the base class, runs one
 * prepared statement and releases the connection in a finally block. Most methods pass
 * SQLException to lancarExcecoes, while update and delete wrap it in SQLError. Password checking
 * asks the database to compute md5 of the supplied password and compares the result with the
 * stored hash.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.value.CompradorValue;
import br.com.valnorio.freecommerce.logic.errors.SQLError;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.pessoas.comprador.CompradorException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>Description: Data Access Object para a entidade Comprador</p>
 */
public class MySqlCompradorDAO extends MySqlAbstractFCDAO implements CompradorDAO {

  /**
   * Entity name passed to the not-found exceptions thrown by this DAO.
   */
  public String getEntidade() {
       return "comprador";
  }

  /**
   * Fills a CompradorValue from the first matching row only. If there is no row, it throws
   * EntidadeNaoEncontradaException, which is not an SQLException and so skips the catch; the
   * finally block still frees the connection.
   */
  public CompradorValue selecionarCompradorPorIdLogin(String idLogin)
                                                     throws EntidadeException
                                                          , BDConnectionException {
      Connection con = null;
      PreparedStatement pStm = null;
      String query = "\n"+
                     "SELECT * \n"+
                     "    FROM fc_comprador "+
                     "    WHERE id_login = ?";

      CompradorValue comprador = new CompradorValue();
        try{
          con = getConnection();
          pStm = getPreparedStatement(con, query);
          pStm.setString(1, idLogin);

          ResultSet rs = pStm.executeQuery();
          if( rs.next() ) {
            comprador.setId_Login(rs.getString("id_login"));
            comprador.setId_Comprador(new Integer(rs.getInt("id_comprador")));
            comprador.setId_Senha(rs.getString("id_senha"));
          } else {
            throw new EntidadeNaoEncontradaException("Comprador não encontrado."
                                                    ,getEntidade());
          }
        } catch(SQLException sqle) {
            this.lancarExcecoes(sqle);
        } finally {
           this.freeConnection(con);
        }
        // Reached with an unfilled CompradorValue only if lancarExcecoes returns without throwing.
        return comprador;
  }	
		
	/**
	 * Same mapping and not-found handling as the login lookup, but the number is bound as a long
	 * against the id_comprador column.
	 */
	public CompradorValue selecionarCompradorPorNumCpf(Long numCpf) throws EntidadeException, BDConnectionException{
		Connection con = null;
		PreparedStatement pStm = null;
		String query = "\n"+
					   "SELECT * \n"+
					   "    FROM fc_comprador "+
					   "    WHERE id_comprador = ?";
		
		CompradorValue comprador = new CompradorValue();
		  try{
			con = getConnection();
			pStm = getPreparedStatement(con, query);
			// numCpf is unboxed here, so a null argument throws NullPointerException before the
			// query runs.
			pStm.setLong(1, numCpf.longValue());
			
			ResultSet rs = pStm.executeQuery();
			if( rs.next() ) {
			  comprador.setId_Login(rs.getString("id_login"));
			  comprador.setId_Comprador(new Integer(rs.getInt("id_comprador")));
			  comprador.setId_Senha(rs.getString("id_senha"));
			} else {
			  throw new EntidadeNaoEncontradaException("Comprador não encontrado."
													  ,getEntidade());
			}
		  } catch(SQLException sqle) {
			  this.lancarExcecoes(sqle);
		  } finally {
			 this.freeConnection(con);
		  }
		  return comprador;
	}

  /**
   * Maps every row of fc_comprador to a new CompradorValue. An empty table gives an empty list,
   * and so does an SQLException if lancarExcecoes returns.
   */
  public Collection selecionarTodosComprador() throws EntidadeException, BDConnectionException {
      ArrayList todos = new ArrayList();
      String query = "\n"+
                     "SELECT * \n"+
                     "    FROM fc_comprador ";

      Connection con = null;
      PreparedStatement pStm = null;
      try{
          con = this.getConnection();
          pStm = this.getPreparedStatement(con, query);
          ResultSet rs = pStm.executeQuery();
          while( rs.next() ) {
            CompradorValue comprador = new CompradorValue();
            comprador.setId_Login(rs.getString("id_login"));
            comprador.setId_Comprador(new Integer(rs.getInt("id_comprador")));
            comprador.setId_Senha(rs.getString("id_senha"));
            todos.add(comprador);
        }
      } catch(SQLException sqle) {
          this.lancarExcecoes(sqle);
      } finally {
          this.freeConnection(con);
      }
      return todos;
  }

  /**
   * The INSERT has no column list, so the three placeholders must follow the table's column order:
   * login, buyer id, password.
   */
  public void inserirComprador(CompradorValue comprador) throws EntidadeException, BDConnectionException {
    String query = "\n"+
      "INSERT INTO fc_comprador VALUES(?,?,?) ";

    Connection con = null;
    PreparedStatement pStm = null;
    try{
        con = this.getConnection();

        pStm = this.getPreparedStatement(con, query);

        pStm.setString(1,comprador.getId_Login());
        // A null buyer id throws NullPointerException here, while the connection is still freed by
        // the finally block.
        pStm.setLong(2,comprador.getId_Comprador().longValue());
        pStm.setString(3, comprador.getId_Senha());

        //exec
        int nins = pStm.executeUpdate();
        // A zero update count is turned into a CompradorException instead of being ignored.
        if( nins == 0 ) {
            throw new CompradorException("Não foi possível inserir este comprador.");
        }
    } catch ( SQLException sqle ) {
        this.lancarExcecoes(sqle);
    } finally {
        this.freeConnection(con);
    }
  }

  /**
   * Changes only the stored password, keyed by login; the buyer id is never updated. If no row
   * matches the login, EntidadeNaoEncontradaException is thrown.
   */
  public void atualizarComprador(CompradorValue comprador) throws EntidadeException, BDConnectionException {
    Connection con = null;
    PreparedStatement pStm = null;
    String query = "\n"+
                   "UPDATE fc_comprador \n"+
                   "    SET id_senha = ?\n"+
                   "    WHERE id_login = ?";
    try{
      con = getConnection();
      pStm = getPreparedStatement(con, query);

      pStm.setString(1, comprador.getId_Senha()    );
      pStm.setString(2, comprador.getId_Login()    );
      //exec
      int nins = pStm.executeUpdate();
      if( nins == 0 ) {
          throw new EntidadeNaoEncontradaException("Não foi possível atualizar este comprador, verifique se ele já está cadastrado."
                                                   , this.getEntidade()
                                                   );
      }

    } catch( SQLException sqle ) {
        // Unlike the query methods, an SQL failure here is wrapped in SQLError with the driver's
        // message appended.
        throw new SQLError("FreeCommerce: paiva.fc.DAO.mysql.CompradorDAO."+
                           "atualizarComprador : Não foi possível atualizar este comprador."+
                           " Causa:"+sqle.getMessage()
                           );
    } finally {
        this.freeConnection(con);
    }

  }

  /**
   * Deletes by login. If no row was removed, EntidadeNaoEncontradaException is thrown; SQL
   * failures become SQLError.
   */
  public void removerComprador(String idLogin) throws EntidadeException, BDConnectionException {
      Connection con = null;
      PreparedStatement pStm = null;
      String query = "\n"+
                     "DELETE FROM fc_comprador \n"+
                     "    WHERE id_login = ?";
      try{
        con = getConnection();
        pStm = getPreparedStatement(con, query);
        pStm.setString(1, idLogin);
        //exec
        int nins = pStm.executeUpdate();
        if( nins == 0 ) {
            throw new EntidadeNaoEncontradaException("Não foi possível remover este comprador, verifique se ele já está cadastrado."
                                                    , this.getEntidade()
                                                    );
        }

      } catch( SQLException sqle ) {
          throw new SQLError("FreeCommerce: paiva.fc.DAO.mysql.CompradorDAO."+
                             "removerComprador : Não foi possível remover este comprador."+
                             " Causa:"+sqle.getMessage()
                             );
      } finally {
          this.freeConnection(con);
      }
  }

  /**
   * First reads the stored hash for the login and returns false when there is no such buyer. It
   * then runs SELECT md5(?) on the same connection and compares the database's hash of the
   * supplied password with the stored value.
   */
  public boolean validarLoginSenha(String login, String senha) throws BDConnectionException, EntidadeException {
       String query =   "select id_login, id_senha from fc_comprador where id_login = ?";
       String senhaComprador;
       // The connection is taken before the try, so a failure here propagates without reaching the
       // finally block.
       Connection con = this.getConnection();
       try {

         PreparedStatement pStm = this.getPreparedStatement(con, query);
         // String.valueOf turns a null login into the text "null", which is then searched as a
         // literal login.
         pStm.setString(1, String.valueOf(login));
         ResultSet rst = pStm.executeQuery();
         if(rst.next()){
            // JDBC column labels are matched case-insensitively, so ID_SENHA finds the id_senha
            // column.
            senhaComprador = rst.getString("ID_SENHA");
         }else{
            pStm.close();
             return false;
         }

         String senhaCrypt = "";

         rst.getString("id_login");
         // a senha informada é cifrada pelo próprio banco para comparar com a armazenada
         query = "SELECT md5(?) as senha";
         PreparedStatement pStmMd5 = this.getPreparedStatement(con, query);
         pStmMd5.setString(1, String.valueOf(senha));
         rst = pStmMd5.executeQuery();
         if(rst.next()) senhaCrypt = rst.getString("senha");
         
         pStmMd5.close();
         pStm.close();
         // Exact, case-sensitive string comparison. If the md5 query returned no row, senhaCrypt
         // stays empty and the check fails unless the stored value is also empty.
         return senhaCrypt.equals(senhaComprador);

       } catch(SQLException falha) {
  	     lancarExcecoes(falha);
       } finally {
           this.freeConnection(con);
       }
       // Reached only when an SQLException was passed to lancarExcecoes and that call returned.
       return false;
  }

  /**
   * Returns true as soon as one row with the login exists. It returns false when there is none, or
   * when lancarExcecoes returns after an SQL failure.
   */
  public boolean validarLogin(String login) throws BDConnectionException, EntidadeException {
      String query =   "select id_login from fc_comprador where id_login = ?";

      Connection con = this.getConnection();
      String loginBanco = "";
      try {
          PreparedStatement pStm = this.getPreparedStatement(con, query);
          pStm.setString(1, String.valueOf(login));
          ResultSet rst = pStm.executeQuery();
          if(rst.next()) return true;
      } catch(SQLException falha) {
          this.lancarExcecoes(falha);
      } finally {
          this.freeConnection(con);
      }
    return false;
  }
}
