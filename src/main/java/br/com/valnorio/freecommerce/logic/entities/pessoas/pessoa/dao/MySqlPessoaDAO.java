/*
 * Reads and writes rows of the fc_pessoa table as PessoaValue objects through JDBC, with one
 * method for each operation in PessoaDAO. Every method follows the same steps: take a connection
 * from getConnection, prepare the SQL through getPreparedStatement, bind parameters by index, run
 * it, and always call freeConnection in finally. A SQLException is passed to lancarExcecoes from
 * the superclass. Lookups, updates and deletes that match no row throw
 * EntidadeNaoEncontradaException, tagged with the name returned by getEntidade.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.value.PessoaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.pessoas.pessoa.PessoaException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * MySqlPessoaDAO Class
 */
public class MySqlPessoaDAO extends MySqlAbstractFCDAO implements PessoaDAO {



  /**
   * Entity name passed to every EntidadeNaoEncontradaException thrown here.
   */
  public String getEntidade() {
    return "pessoa";
  }


  /**
   * Returns a filled PessoaValue for the given id, or throws when no row matches. The id must not
   * be null, because intValue is called on it.
   */
  public PessoaValue selecionarPessoaPorId( Integer id )
    throws EntidadeException, BDConnectionException {

    Connection con = null;
    PreparedStatement pStm = null;
    // Selects every column, so each getString call below must name a column that exists in
    // fc_pessoa.
    String query =
      "\nSELECT * \n" +
      "    FROM fc_pessoa" +
      "     WHERE id_pessoa = ?";

    PessoaValue pessoa = new PessoaValue();

    try {

      // Each call takes its own connection, and the finally block releases it on every path.
      con = getConnection();
      pStm = getPreparedStatement( con, query );
      pStm.setInt( 1, id.intValue() );
      ResultSet rs = pStm.executeQuery();

      // Reads at most one row. A second row with the same id, if there were one, would be ignored.
      if ( rs.next() ) {


        // The id is read as a string and parsed, so a null or non-numeric id_pessoa makes new
        // Integer throw NumberFormatException.
        pessoa.setId_Pessoa( new Integer( rs.getString( "id_pessoa" ) ) );
        pessoa.setDes_Ender( rs.getString( "Des_Ender" ) );
        pessoa.setDes_Complm( rs.getString( "Des_Complm" ) );
        pessoa.setNom_Bairro( rs.getString( "Nom_Bairro" ) );
        pessoa.setNum_Cep( rs.getString( "Num_Cep" ) );
        pessoa.setNum_Telef1( rs.getString( "Num_Telef1" ) );
        pessoa.setNum_Telef2( rs.getString( "Num_Telef2" ) );
        pessoa.setNum_Telef3( rs.getString( "Num_Telef3" ) );
        pessoa.setNum_Fax( rs.getString( "Num_Fax" ) );
        pessoa.setNom_Cidade( rs.getString( "Nom_Cidade" ) );
        pessoa.setSig_Estado( rs.getString( "Sig_Estado" ) );
        pessoa.setNom_Pais( rs.getString( "Nom_Pais" ) );
        pessoa.setDes_Ender_Cobran( rs.getString( "Des_Ender_Cobran" ) );
        pessoa.setDes_Complm_Cobran( rs.getString( "Des_Complm_Cobran" ) );
        pessoa.setNom_Bairro_Cobran( rs.getString( "Nom_Bairro_Cobran" ) );
        pessoa.setNum_Cep_Cobran( rs.getString( "Num_Cep_Cobran" ) );
        pessoa.setNom_Cidade_Cobran( rs.getString( "Nom_Cidade_Cobran" ) );
        pessoa.setSig_Estado_Cobran( rs.getString( "Sig_Estado_Cobran" ) );
        pessoa.setNom_Pais_Cobran( rs.getString( "Nom_Pais_Cobran" ) );
        pessoa.setDes_Refer_Entreg( rs.getString( "Des_Refer_Entreg" ) );
        pessoa.setDes_Ender_Entreg( rs.getString( "Des_Ender_Entreg" ) );
        pessoa.setDes_Complm_Entreg( rs.getString( "Des_Complm_Entreg" ) );
        pessoa.setNom_Bairro_Entreg( rs.getString( "Nom_Bairro_Entreg" ) );
        pessoa.setNum_Cep_Entreg( rs.getString( "Num_Cep_Entreg" ) );
        pessoa.setNom_Cidade_Entreg( rs.getString( "Nom_Cidade_Entreg" ) );
        pessoa.setSig_Estado_Entreg( rs.getString( "Sig_Estado_Entreg" ) );
        pessoa.setNom_Pais_Entreg( rs.getString( "Nom_Pais_Entreg" ) );

      } else {
        // This is not a SQLException, so the catch below skips it and it reaches the caller, but
        // only after the finally block has freed the connection.
        throw new EntidadeNaoEncontradaException( "Pessoa não encontrada.", getEntidade() );
      }

    } catch ( SQLException sqle ) {

      // The method only reaches its return after this if lancarExcecoes returns instead of
      // throwing.
      lancarExcecoes( sqle );

    } finally {
      freeConnection( con );
    }
    return pessoa;
  }



  /**
   * Builds one PessoaValue for each row of fc_pessoa, in the order the driver returns them.
   */
  public Collection selecionarTodasPessoas()
    throws EntidadeException, BDConnectionException {

    ArrayList todos = new ArrayList();
    String query =
      "\nSELECT * \n" +
      "    FROM fc_pessoa ";

      Connection con = null;
      PreparedStatement pStm = null;

    try {

      con = getConnection();
      pStm = getPreparedStatement( con, query );

      ResultSet rs = pStm.executeQuery();

      // Creates a new PessoaValue on each pass, so every list element is a separate object.
      while ( rs.next() ) {

        PessoaValue pessoa = new PessoaValue();
        pessoa.setId_Pessoa( new Integer( rs.getString( "id_pessoa" ) ) );
        pessoa.setDes_Ender( rs.getString( "Des_Ender" ) );
        pessoa.setDes_Complm( rs.getString( "Des_Complm" ) );
        pessoa.setNom_Bairro( rs.getString( "Nom_Bairro" ) );
        pessoa.setNum_Cep( rs.getString( "Num_Cep" ) );
        pessoa.setNum_Telef1( rs.getString( "Num_Telef1" ) );
        pessoa.setNum_Telef2( rs.getString( "Num_Telef2" ) );
        pessoa.setNum_Telef3( rs.getString( "Num_Telef3" ) );
        pessoa.setNum_Fax( rs.getString( "Num_Fax" ) );
        pessoa.setNom_Cidade( rs.getString( "Nom_Cidade" ) );
        pessoa.setSig_Estado( rs.getString( "Sig_Estado" ) );
        pessoa.setNom_Pais( rs.getString( "Nom_Pais" ) );
        pessoa.setDes_Ender_Cobran( rs.getString( "Des_Ender_Cobran" ) );
        pessoa.setDes_Complm_Cobran( rs.getString( "Des_Complm_Cobran" ) );
        pessoa.setNom_Bairro_Cobran( rs.getString( "Nom_Bairro_Cobran" ) );
        pessoa.setNum_Cep_Cobran( rs.getString( "Num_Cep_Cobran" ) );
        pessoa.setNom_Cidade_Cobran( rs.getString( "Nom_Cidade_Cobran" ) );
        pessoa.setSig_Estado_Cobran( rs.getString( "Sig_Estado_Cobran" ) );
        pessoa.setNom_Pais_Cobran( rs.getString( "Nom_Pais_Cobran" ) );
        pessoa.setDes_Refer_Entreg( rs.getString( "Des_Refer_Entreg" ) );
        pessoa.setDes_Ender_Entreg( rs.getString( "Des_Ender_Entreg" ) );
        pessoa.setDes_Complm_Entreg( rs.getString( "Des_Complm_Entreg" ) );
        pessoa.setNom_Bairro_Entreg( rs.getString( "Nom_Bairro_Entreg" ) );
        pessoa.setNum_Cep_Entreg( rs.getString( "Num_Cep_Entreg" ) );
        pessoa.setNom_Cidade_Entreg( rs.getString( "Nom_Cidade_Entreg" ) );
        pessoa.setSig_Estado_Entreg( rs.getString( "Sig_Estado_Entreg" ) );
        pessoa.setNom_Pais_Entreg( rs.getString( "Nom_Pais_Entreg" ) );

        todos.add( pessoa );
      }

    } catch ( SQLException sqle ) {
      lancarExcecoes( sqle );
    } finally {
      freeConnection( con );
    }
    // An empty table gives an empty list, not null and not an exception.
    return todos;
  }


  /**
   * Inserts one row with a caller-supplied id. The id must be set beforehand, because
   * getId_Pessoa().intValue() is called on it.
   */
  public void inserirPessoa( PessoaValue pessoa )
    throws EntidadeException, BDConnectionException {

    // Lists 27 columns with Num_Telef3 placed last, and the 27 placeholders follow that order, so
    // each parameter index must match this column position, not the order of the setter calls.
    String query =

      "\nINSERT INTO fc_pessoa (" +
      "Id_Pessoa, Des_Ender, Des_Complm, Nom_Bairro, Num_Cep, " +
      "Num_Telef1, Num_Telef2, Num_Fax, Nom_Cidade, Sig_Estado, " +
      "Nom_Pais, Des_Ender_Cobran, Des_Complm_Cobran, Nom_Bairro_Cobran, " +
      "Num_Cep_Cobran, Nom_Cidade_Cobran, Sig_Estado_Cobran, Nom_Pais_Cobran, " +
      "Des_Refer_Entreg, Des_Ender_Entreg, Des_Complm_Entreg, Nom_Bairro_Entreg, " +
      "Num_Cep_Entreg, Nom_Cidade_Entreg, Sig_Estado_Entreg, Nom_Pais_Entreg, " +
      "Num_Telef3) " +
      "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    Connection con = null;
    PreparedStatement pStm = null;

    try {

      con = getConnection();
      pStm = getPreparedStatement( con, query );

      // Parameter 1 is Id_Pessoa and 2 to 26 follow the column list. For example, Num_Fax is the
      // 8th column, so it gets index 8.
      pStm.setInt( 1, pessoa.getId_Pessoa().intValue() );
      pStm.setString( 2, pessoa.getDes_Ender() );
      pStm.setString( 3, pessoa.getDes_Complm() );
      pStm.setString( 4, pessoa.getNom_Bairro() );
      pStm.setString( 5, pessoa.getNum_Cep() );
      pStm.setString( 6, pessoa.getNum_Telef1() );
      pStm.setString( 7, pessoa.getNum_Telef2() );
      // Bound out of sequence on purpose: Num_Telef3 is the 27th and last column, so it takes
      // index 27 even though it is set here between 7 and 8.
      pStm.setString( 27, pessoa.getNum_Telef3() );
      pStm.setString( 8, pessoa.getNum_Fax() );
      pStm.setString( 9, pessoa.getNom_Cidade() );
      pStm.setString( 10, pessoa.getSig_Estado() );
      pStm.setString( 11, pessoa.getNom_Pais() );
      pStm.setString( 12, pessoa.getDes_Ender_Cobran() );
      pStm.setString( 13, pessoa.getDes_Complm_Cobran() );
      pStm.setString( 14, pessoa.getNom_Bairro_Cobran() );
      pStm.setString( 15, pessoa.getNum_Cep_Cobran() );
      pStm.setString( 16, pessoa.getNom_Cidade_Cobran() );
      pStm.setString( 17, pessoa.getSig_Estado_Cobran() );
      pStm.setString( 18, pessoa.getNom_Pais_Cobran() );
      pStm.setString( 19, pessoa.getDes_Refer_Entreg() );
      pStm.setString( 20, pessoa.getDes_Ender_Entreg() );
      pStm.setString( 21, pessoa.getDes_Complm_Entreg() );
      pStm.setString( 22, pessoa.getNom_Bairro_Entreg() );
      pStm.setString( 23, pessoa.getNum_Cep_Entreg() );
      pStm.setString( 24, pessoa.getNom_Cidade_Entreg() );
      pStm.setString( 25, pessoa.getSig_Estado_Entreg() );
      pStm.setString( 26, pessoa.getNom_Pais_Entreg() );

      // Returns the number of rows inserted, normally 1 for a single-row INSERT.
      int nins = pStm.executeUpdate();

      // A zero count is reported as a PessoaException instead of going through lancarExcecoes.
      if ( nins == 0 ) {
        throw new PessoaException( "Não foi possível inserir esta pessoa." );
      }

    } catch ( SQLException sqle ) {
      lancarExcecoes( sqle );
    } finally {
      freeConnection( con );
    }
  }


  /**
   * Overwrites every non-key column of the row whose id matches pessoa's id, so any field left
   * null in pessoa is written as null.
   */
  public void atualizarPessoa( PessoaValue pessoa )
    throws EntidadeException, BDConnectionException {

    Connection con = null;
    PreparedStatement pStm = null;
    // 26 SET placeholders followed by one WHERE placeholder, 27 in all. The binding order below
    // must follow this text exactly.
    String query =
      "\nUPDATE fc_pessoa \n" +
      "    SET Des_Ender = ?, Des_Complm = ?, Nom_Bairro = ?,\n" +
      "        Num_Cep = ?,   Num_Telef1 = ?, Num_Telef2 = ?,\n" +
      "        Num_Fax = ?,   Nom_Cidade = ?, Sig_Estado = ?,\n" +
      "        Nom_Pais = ?,  Des_Ender_Cobran = ?, Des_Complm_Cobran = ?,\n" +
      "        Nom_Bairro_Cobran = ?,   Num_Cep_Cobran = ?,\n" +
      "        Nom_Cidade_Cobran = ?,   Sig_Estado_Cobran = ?,\n" +
      "        Nom_Pais_Cobran =   ?,   Des_Refer_Entreg = ?,\n" +
      "        Des_Ender_Entreg =  ?,   Des_Complm_Entreg = ?,\n" +
      "        Nom_Bairro_Entreg = ?,   Num_Cep_Entreg = ?,\n" +
      "        Nom_Cidade_Entreg = ?,  Sig_Estado_Entreg = ?,\n" +
      "        Nom_Pais_Entreg = ?, Num_Telef3 = ?\n"+
      "    WHERE id_Pessoa = ?\n";

    try {
      con = getConnection();
      pStm = getPreparedStatement( con, query );

      // The counter runs from 1: 26 setString calls use 1 to 26, and the id takes 27 for the WHERE
      // clause.
      int i = 1;

      pStm.setString( i++, pessoa.getDes_Ender() );
      pStm.setString( i++, pessoa.getDes_Complm() );
      pStm.setString( i++, pessoa.getNom_Bairro() );
      pStm.setString( i++, pessoa.getNum_Cep() );
      pStm.setString( i++, pessoa.getNum_Telef1() );
      pStm.setString( i++, pessoa.getNum_Telef2() );
      pStm.setString( i++, pessoa.getNum_Fax() );
      pStm.setString( i++, pessoa.getNom_Cidade() );
      pStm.setString( i++, pessoa.getSig_Estado() );
      pStm.setString( i++, pessoa.getNom_Pais() );
      pStm.setString( i++, pessoa.getDes_Ender_Cobran() );
      pStm.setString( i++, pessoa.getDes_Complm_Cobran() );
      pStm.setString( i++, pessoa.getNom_Bairro_Cobran() );
      pStm.setString( i++, pessoa.getNum_Cep_Cobran() );
      pStm.setString( i++, pessoa.getNom_Cidade_Cobran() );
      pStm.setString( i++, pessoa.getSig_Estado_Cobran() );
      pStm.setString( i++, pessoa.getNom_Pais_Cobran() );
      pStm.setString( i++, pessoa.getDes_Refer_Entreg() );
      pStm.setString( i++, pessoa.getDes_Ender_Entreg() );
      pStm.setString( i++, pessoa.getDes_Complm_Entreg() );
      pStm.setString( i++, pessoa.getNom_Bairro_Entreg() );
      pStm.setString( i++, pessoa.getNum_Cep_Entreg() );
      pStm.setString( i++, pessoa.getNom_Cidade_Entreg() );
      pStm.setString( i++, pessoa.getSig_Estado_Entreg() );
      pStm.setString( i++, pessoa.getNom_Pais_Entreg() );
      pStm.setString( i++, pessoa.getNum_Telef3() );
      // The last i++ leaves i at 28 and that value is not used again.
      pStm.setInt( i++, pessoa.getId_Pessoa().intValue() );


      int nins = pStm.executeUpdate();

      // Zero affected rows means no row has this id, and it is reported as not found. A row that
      // matches but keeps the same values may still count as affected, depending on the driver.
      if ( nins == 0 ) {
        throw new EntidadeNaoEncontradaException( "Não foi possível atualizar esta pessoa, verifique se ela já está cadastrada.",
                                                  getEntidade() );
      }

    } catch ( SQLException sqle ) {
      lancarExcecoes( sqle );
    } finally {
      freeConnection( con );
    }
  }



  /**
   * Deletes by id. A null id throws before any SQL runs, though the connection has already been
   * taken and is still freed in finally.
   */
  public void removerPessoa(Integer id)
      throws EntidadeException, BDConnectionException {
    Connection con = null;
    PreparedStatement pStm = null;

    String query =
      "\nDELETE FROM fc_pessoa \n"+
      "    WHERE id_pessoa = ?" ;

    try {
      con = getConnection();
      pStm = getPreparedStatement( con, query );
      pStm.setInt( 1, id.intValue() );

      int nins = pStm.executeUpdate();

      // Zero deleted rows is treated as not found, so deleting the same id twice fails the second
      // time.
      if ( nins == 0 ) {
        throw new EntidadeNaoEncontradaException( "Não foi possível remover esta pessoa, verifique se ela já está cadastrada.",
                                                  getEntidade() );
      }

    } catch ( SQLException sqle ) {
      lancarExcecoes( sqle );
    } finally {
      freeConnection( con );
    }
  }
}
