/*
 * Implements the class data access against the fc_classe_produto table over plain JDBC. Each call
 * takes a connection with getConnection and releases it in finally with freeConnection. Class
 * codes form a hierarchy of four-character segments: the children of a code are that code plus
 * exactly four more characters, which the child listing and geraProximoCodigo both match with a
 * LIKE pattern of four underscores. Every SQLException goes to the inherited lancarExcecoes. An
 * empty lookup, or zero rows touched by an update or delete, raises
 * EntidadeNaoEncontradaException. An insert numbers the new child code from the highest existing
 * sibling.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.classe.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.classe.value.ClasseValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.produtos.classe.ClasseException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlClasseDAO extends MySqlAbstractFCDAO implements ClasseDAO {

  /**
   * Entity name attached to every EntidadeNaoEncontradaException raised in this class.
   */
  public String getEntidade() {
    return "classe";
  }

  /**
   * Reads only the first matching row and leaves the sub-class null. If no row matches,
   * EntidadeNaoEncontradaException is thrown; it is not an SQLException, so it passes the handler
   * below untouched, while finally still frees the connection.
   */
  public ClasseValue selecionarClassePorCodigo(String codigo)
  throws EntidadeException, BDConnectionException {
    
    Connection con = null;
    PreparedStatement pStm = null;
    
    String query =  "\n" + "SELECT * " +
                    "\n" + "    FROM fc_classe_produto " +
                    "    WHERE cod_classe = ?";

    ClasseValue classe = new ClasseValue();

    try{
      //abre conexão
      con = getConnection();
      
      //prepara o statement
      pStm = (PreparedStatement) getPreparedStatement(con,query);
      pStm.setString(1,codigo);

      //executa o select
      ResultSet rs = pStm.executeQuery();

      if (rs.next()) {
        classe.setCod_Classe(rs.getString("cod_classe"));
        classe.setDes_Classe(rs.getString("des_classe"));
        classe.setSub_Classe(null);
      }else{
        throw new EntidadeNaoEncontradaException("Classe não encontrado.",
                                                getEntidade());
      }
      
    }catch(SQLException sqle){
      this.lancarExcecoes(sqle);
      // Reached only if lancarExcecoes returns instead of throwing; the caller then gets the
      // ClasseValue as far as it was filled before the failure.
      return classe;
    }finally{
      freeConnection(con);
    }

    return classe;
    
  }

  /**
   * Same flow as the code lookup but matched on exact description; if several classes share a
   * description, whichever row the database returns first is used.
   */
  public ClasseValue selecionarClassePorDescricao(String descricao)
  throws EntidadeException, BDConnectionException {
    
    Connection con = null;
    PreparedStatement pStm = null;
    
    String query =  "\n" + "SELECT * " +
                    "\n" + "    FROM fc_classe_produto " +
                    "    WHERE des_classe = ?";

    ClasseValue classe = new ClasseValue();

    try{
      //abre conexão
      con = getConnection();
      
      //prepara o statement
      pStm = (PreparedStatement) getPreparedStatement(con,query);
      pStm.setString(1,descricao);

      //executa o select
      ResultSet rs = pStm.executeQuery();

      if (rs.next()) {
        classe.setCod_Classe(rs.getString("cod_classe"));
        classe.setDes_Classe(rs.getString("des_classe"));
        classe.setSub_Classe(null);
      }else{
        throw new EntidadeNaoEncontradaException("Classe não encontrada.",
                                                getEntidade());
      }
      
    }catch(SQLException sqle){
      this.lancarExcecoes(sqle);
      return classe;
    }finally{
      freeConnection(con);
    }

    return classe;
    
  }

  /**
   * Lists classes from every hierarchy level, sorted by description; an empty table gives an empty
   * list rather than an exception, and the sub-class is not set on these values.
   */
  public Collection selecionarTodasClasses()
  throws EntidadeException, BDConnectionException {
    
    ArrayList todos = new ArrayList();

    String query =  "\n" + "SELECT * " +
                    "\n" + "    FROM fc_classe_produto " +
                    "\n" + "    ORDER BY des_classe"; 
    
    //variaveis para controle de acesso 
    //ao banco
    Connection con = null;
    PreparedStatement pStm = null;
    
    try{
      //abre conexão
      con = getConnection();

      //prepara query
      pStm = (PreparedStatement) getPreparedStatement(con,query);       
      
      //executa select
      ResultSet rs = pStm.executeQuery();
      while (rs.next()) {
        ClasseValue classe = new ClasseValue();
        classe.setCod_Classe(rs.getString("cod_classe"));
        classe.setDes_Classe(rs.getString("des_classe"));
        todos.add(classe);
      }

    }catch(SQLException sqle){
      this.lancarExcecoes(sqle);
      return todos;
    }finally{
      freeConnection(con);
    }
    
    return todos;
    
  }

  /**
   * recebe o código pai da classe e retorna uma
   * lista com todas as classes derivadas dela
   */
	public Collection selecionarTodasClassesPorCodigo(String codigo)
  throws EntidadeException, BDConnectionException {
          
    ArrayList todos = new ArrayList();

    String query =  "\n" + "SELECT * " +
                    "\n" + "    FROM fc_classe_produto " +
                    "    WHERE cod_classe like ? " +
                    "    ORDER BY cod_classe, des_classe";
    
    Connection con = null;
    PreparedStatement pStm = null;
    
    try{
      con = getConnection();
      pStm = (PreparedStatement) getPreparedStatement(con,query);
      // Each underscore matches exactly one character, so only direct children come back. For
      // codigo "0001" the pattern "0001____" matches "00010003" but neither "0001" itself nor the
      // grandchild "000100030002". Ordering by code keeps siblings in numbering order.
      pStm.setString(1,codigo+"____");
      ResultSet rs = pStm.executeQuery();
      while (rs.next()) {
        ClasseValue classe = new ClasseValue();
        classe.setCod_Classe(rs.getString("cod_classe"));
        classe.setDes_Classe(rs.getString("des_classe"));
        classe.setSub_Classe(null);
        todos.add(classe);
      }
    }catch(SQLException sqle){
      this.lancarExcecoes(sqle);
      return todos;
    }finally{
      freeConnection(con);
    }

    return todos;
  
  }

  /**
   * Returns the classes, at any level, that have at least one product flagged available.
   */
  public Collection selecionarTodasClassesDisponiveis()
  throws EntidadeException, BDConnectionException {

    ArrayList todos = new ArrayList();

      // Each OR branch handles one code length: a 4-character class matches the first 4 characters
      // of a product's class code, an 8-character class its first 8, and a 12-character class the
      // full code. A product in "000100020003" therefore brings in "0001", "00010002" and
      // "000100020003", and DISTINCT collapses the repeats when many products share a class.
      String query =  "\n" + "SELECT DISTINCT c.* " +
                      "\n" + "    FROM fc_classe_produto c, fc_produto p " +
                      "\n" + "    WHERE (c.cod_classe = left(p.cod_classe,?) " +
                      "\n" + "    AND p.idc_dispon = ? " +
                      "\n" + "    AND length(c.cod_classe) = ?)" +
                      "\n" + "    OR  (c.cod_classe = left(p.cod_classe,?) " +
                      "\n" + "    AND p.idc_dispon = ? " +
                      "\n" + "    AND length(c.cod_classe) = ?)" +
                      "\n" + "    OR  (c.cod_classe = p.cod_classe " +
                      "\n" + "    AND p.idc_dispon = ? " +
                      "\n" + "    AND length(c.cod_classe) = ?)" +
                      "\n" + "    ORDER BY des_classe";
    
    Connection con = null;
    PreparedStatement pStm = null;

    try{

      con = getConnection();

      //prepara query
      pStm = (PreparedStatement) getPreparedStatement(con,query);
      // Parameters bind, per branch, the prefix length and the required class-code length as the
      // pair 4/4, 8/8 and 12, with "s" as the availability flag each time; the two lengths of a
      // branch must change together.
      pStm.setInt(1,4);
      pStm.setString(2,"s");
      pStm.setInt(3,4);
      pStm.setInt(4,8);
      pStm.setString(5,"s");
      pStm.setInt(6,8);
      pStm.setString(7,"s");
      pStm.setInt(8,12);
      
      //executa select
      ResultSet rs = pStm.executeQuery();
      while (rs.next()) {
        ClasseValue classe = new ClasseValue();
        classe.setCod_Classe(rs.getString("cod_classe"));
        classe.setDes_Classe(rs.getString("des_classe"));
        todos.add(classe);
      }

    }catch(SQLException sqle){
      this.lancarExcecoes(sqle);
      return todos;
    }finally{
      freeConnection(con);
    }

    return todos;
    
  }

  /**
   * Reads classe.getCod_Classe() as the parent code and stores a freshly generated child code with
   * the given description. The generated code is only bound to the statement, so the passed
   * ClasseValue still holds the parent code afterwards.
   */
  public void inserirClasse(ClasseValue classe)
  throws EntidadeException, BDConnectionException{
    
    // VALUES without a column list binds by table column order, taken here to be code then
    // description.
    String query =  "\n" + "INSERT INTO fc_classe_produto " +
                    "VALUES(?,?) ";
    
    //variaveis para controle de acesso 
    //ao banco
    Connection con = null;
    PreparedStatement pStm = null;
    
    try{
      //abre conexão
      con = getConnection();

      //prepara query
      pStm = (PreparedStatement) getPreparedStatement(con,query); 
      
      //pega o proximo numero do codigo
      //a ser inserido
      pStm.setString(1,geraProximoCodigo(classe.getCod_Classe()));
      pStm.setString(2,classe.getDes_Classe());
      
      //executa insert
      int nins = pStm.executeUpdate();
      // Zero inserted rows is reported as ClasseException rather than as a missing entity.
      if(nins == 0){
        throw new ClasseException("Não foi possível inserir esta classe.");
      }
    
    }catch(SQLException sqle){
      this.lancarExcecoes(sqle);
    }finally{
      freeConnection(con);
    }
    
  }

  /**
   * Only the description can change; the code is the key and is never rewritten, so a class cannot
   * be moved in the hierarchy through this method.
   */
  public void atualizarClasse(ClasseValue classe)
    throws EntidadeException, BDConnectionException {
    
    Connection con = null;
    PreparedStatement pStm = null;
    
    String query1 = "\n" + "UPDATE fc_classe_produto " +
                    "\n" + "    SET des_classe = ?" +
                    "\n" + "    WHERE cod_classe = ?";

    try{
      //abre conexão
      con = getConnection();

      //preparar query
      pStm = (PreparedStatement) getPreparedStatement(con,query1);
      pStm.setString(1,classe.getDes_Classe());
      pStm.setString(2,classe.getCod_Classe());
      //executa query
      int nins = pStm.executeUpdate();
      // No row matched means the code is not stored, reported as EntidadeNaoEncontradaException.
      if(nins==0)
        throw new EntidadeNaoEncontradaException("Não foi possível " +
                                                "atualizar esta classe, "+
                                                "verifique se ela já " +
                                                "está cadastrada.",
                                                getEntidade());
    }catch(SQLException sqle){
      this.lancarExcecoes(sqle);
    }finally{
      freeConnection(con);
    }
    
  }
  
  /**
   * Deletes only the exact code; child rows, whose codes merely start with it, are not touched by
   * this statement.
   */
  public void removerClasse(String codigo)
  throws EntidadeException, BDConnectionException {
    
    Connection con = null;
    PreparedStatement pStm = null;
    
    String query =  "\n" + "DELETE FROM fc_classe_produto " +
                    "\n" + "    WHERE cod_classe = ?";

    try{
      //abre conexão
      con = getConnection();
    
      //preparar query
      pStm = (PreparedStatement) getPreparedStatement(con,query);
      pStm.setString(1,codigo);
    
      //executar query
      int nins = pStm.executeUpdate();
      if(nins==0)
        throw new EntidadeNaoEncontradaException("Não foi possível " +
                                                "remover esta classe, " +
                                                "verifique se ela já está " +
                                                "cadastrada.",getEntidade());
    
    }catch(SQLException sqle){
      this.lancarExcecoes(sqle);
    }finally{
      freeConnection(con);
    }
    
  }

  //gera codigo unico para classe
  private String geraProximoCodigo(String codigoOrigem)
  throws EntidadeException, BDConnectionException {
    
    // Uses its own connection, separate from the one inserirClasse holds open while it calls this
    // method.
    Connection con = null;
    PreparedStatement pStm = null;

    // MAX on a text column compares strings; since all matches have the same length, the
    // zero-padded numbering makes this equal to the numeric maximum.
    String query =  "\n" + "SELECT MAX(cod_classe) as cod_classe " +
                    "\n" + "    FROM fc_classe_produto " +
                    "    WHERE cod_classe like ?";

    String codigoGerado = new String();
    
    try{
      //abre conexao
      con = getConnection();

      //preparar query
      pStm = (PreparedStatement) getPreparedStatement(con,query);
      pStm.setString(1,codigoOrigem+"____");
            
      //executa select
      ResultSet rs = pStm.executeQuery();
      
      if(rs.next()){
        // An aggregate without GROUP BY yields one row even when nothing matches, so a parent
        // without children shows up as a NULL maximum, and the first child is numbered 0001.
        if(rs.getString("cod_classe")==null){
          codigoGerado = codigoOrigem+"0001";
          return codigoGerado;
        }
        String codigo = rs.getString("cod_classe");
        // The last four characters are the sibling number. For the maximum "00010007" this gives
        // 7, which is incremented to 8, padded to "0008" and yields "00010008".
        long ultimoCodigoGerado = new Long(codigo.substring(
                                                     codigo.length()-4,
                                                     codigo.length())
                                                     ).longValue();
        // Four digits cap a parent at 9999 children. Past that, ClasseException is thrown instead
        // of building a five-digit segment that the four-underscore patterns could not match.
        if(ultimoCodigoGerado < 9999){
          ultimoCodigoGerado++;
          codigo = String.valueOf(ultimoCodigoGerado);
          //enche o codigo com 0 para ficar com 4 digitos
          while(codigo.length() < 4){
            codigo = "0"+codigo;
          }
          codigoGerado = codigoOrigem+codigo;
        }else{
          throw new ClasseException("Não foi possível inserir esta classe." +
                                      "Limite maximo estourado!");
        }
      }else{
        // A result with no rows is numbered like the NULL case.
        codigoGerado = codigoOrigem+"0001";
      }
      
    }catch(SQLException sqle){
      this.lancarExcecoes(sqle);
      return codigoGerado;
    }finally{
      freeConnection(con);
    }
      
    return codigoGerado;

  }

}
