/*
 * Reads and writes physical-person customer records in MySQL. One customer is spread over
 * fc_pessoa (addresses and phones), fc_pessoa_fisica (personal data and flags), fc_comprador
 * (login and md5 password) and fc_aut_compra, all keyed by the same id. The select methods join
 * the first three tables on that id and copy each row into a PessoaFisicaValue, turning the "M"
 * and "S" character flags into Booleans; the insert, update and delete methods turn the Booleans
 * back into characters. Each data method gets a connection from the inherited getConnection,
 * prepares statements through getPreparedStatement, hands any SQLException to lancarExcecoes and
 * frees the connection in a finally block. The insert depends on MySQL's last_insert_id(), so its
 * statements must run in the order fc_pessoa, fc_pessoa_fisica, fc_comprador, fc_aut_compra.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.pessoas.pessoa.pessoaFisica.PessoaFisicaException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Implements PessoaFisicaDAO on top of MySqlAbstractFCDAO, whose connection and statement helpers
 * every query method uses; the class has no fields, so each call obtains and frees its own
 * connection and calls share no state.
 */
public class MySqlPessoaFisicaDAO extends MySqlAbstractFCDAO implements PessoaFisicaDAO {

	// Métodos Públicos

	public String getEntidade() {
		return "pessoaFisica";
	}
	
	/**
	 * Loads one customer by id; when the join returns no row an EntidadeNaoEncontradaException is
	 * thrown instead of returning an empty value.
	 */
	public PessoaFisicaValue selecionarPessoaFisicaPorId(Integer id) throws EntidadeException, BDConnectionException {
		Connection con = null;
		PreparedStatement pStm = null;
		
		// The comma joins tie fc_pessoa and fc_comprador to fc_pessoa_fisica through the shared
		// id, so a person missing a row in any of the three tables is reported as not found even
		// if the other rows exist.
		String query = "\n" +
			"SELECT pf.*, p.*, c.* \n" +
			"    FROM fc_pessoa_fisica AS pf, fc_pessoa AS p, fc_comprador AS c" +
			"    WHERE pf.id_pessoa = ? and           pf.id_pessoa = p.id_pessoa and \n" +
			"          c.id_comprador = pf.id_pessoa \n";
			
			
		// Created before the try so the same object can be returned after it; it is filled only
		// when a row is found.
		PessoaFisicaValue pessoaFisica = new PessoaFisicaValue();
		
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);
			// The Integer id is unboxed for setInt, so a null id throws NullPointerException
			// before any query is sent.
			pStm.setInt(1, id);
			
			ResultSet rs = pStm.executeQuery();
			
			// Only the first matching row is copied into the value object.
			if (rs.next()) {
				// getInt yields 0 for a NULL column, so the wrapped id is never null here.
				pessoaFisica.setId_Pessoa   (new Integer(rs.getInt("id_pessoa")));
				pessoaFisica.setNum_Cpf     (rs.getString("num_cpf"));
				pessoaFisica.setNom_Client  (rs.getString("nom_client"));
				pessoaFisica.setNum_Ident   (rs.getString("num_ident"));
				pessoaFisica.setDt_Nascim   (new TDate(rs.getDate("dt_nascim")));
				// A NULL tip_sexo stays null; otherwise "M" or "m" gives TRUE and any other text,
				// for example "F", gives FALSE. inserirPessoaFisica writes the reverse mapping.
				pessoaFisica.setTip_Sexo    (rs.getString("tip_sexo") == null ? null : new Boolean(rs.getString("tip_sexo").equalsIgnoreCase("M")));
				pessoaFisica.setStt_Estado_Civil (rs.getString("stt_estado_civil"));
				// Flag columns use "S" for true: "S" or "s" gives TRUE, "N" gives FALSE.
				pessoaFisica.setIdc_Recebt_Mail  (new Boolean(rs.getString("idc_recebt_mail").equalsIgnoreCase("S")));
				pessoaFisica.setNum_Celula  (rs.getString("num_celula"));
				pessoaFisica.setIdc_Acesso  (new Boolean(rs.getString("idc_acesso").equalsIgnoreCase("S")));
				pessoaFisica.setId_Login    (rs.getString("id_login"));
				pessoaFisica.setId_Senha    (rs.getString("id_senha"));
				// The fc_pessoa columns are requested in mixed case; they still resolve because
				// JDBC column-label lookup is case-insensitive.
				pessoaFisica.setDes_Ender   (rs.getString("Des_Ender"));
				pessoaFisica.setDes_Complm  (rs.getString("Des_Complm"));
				pessoaFisica.setNom_Bairro  (rs.getString("Nom_Bairro"));
				pessoaFisica.setNum_Cep     (rs.getString("Num_Cep"));
				pessoaFisica.setNum_Telef1  (rs.getString("Num_Telef1"));
				pessoaFisica.setNum_Telef2  (rs.getString("Num_Telef2"));
				pessoaFisica.setNum_Telef3  (rs.getString("Num_Telef3"));
				pessoaFisica.setNum_Fax     (rs.getString("Num_Fax"));
				pessoaFisica.setNom_Cidade  (rs.getString("Nom_Cidade"));
				pessoaFisica.setSig_Estado  (rs.getString("Sig_Estado"));
				pessoaFisica.setNom_Pais    (rs.getString("Nom_Pais"));
				pessoaFisica.setDes_Ender_Cobran   (rs.getString("Des_Ender_Cobran"));
				pessoaFisica.setDes_Complm_Cobran  (rs.getString("Des_Complm_Cobran"));
				pessoaFisica.setNom_Bairro_Cobran  (rs.getString("Nom_Bairro_Cobran"));
				pessoaFisica.setNum_Cep_Cobran     (rs.getString("Num_Cep_Cobran"));
				pessoaFisica.setNom_Cidade_Cobran  (rs.getString("Nom_Cidade_Cobran"));
				pessoaFisica.setSig_Estado_Cobran  (rs.getString("Sig_Estado_Cobran"));
				pessoaFisica.setNom_Pais_Cobran    (rs.getString("Nom_Pais_Cobran"));
				pessoaFisica.setDes_Refer_Entreg   (rs.getString("Des_Refer_Entreg"));
				pessoaFisica.setDes_Ender_Entreg   (rs.getString("Des_Ender_Entreg"));
				pessoaFisica.setDes_Complm_Entreg  (rs.getString("Des_Complm_Entreg"));
				pessoaFisica.setNom_Bairro_Entreg  (rs.getString("Nom_Bairro_Entreg"));
				pessoaFisica.setNum_Cep_Entreg     (rs.getString("Num_Cep_Entreg"));
				pessoaFisica.setNom_Cidade_Entreg  (rs.getString("Nom_Cidade_Entreg"));
				pessoaFisica.setSig_Estado_Entreg  (rs.getString("Sig_Estado_Entreg"));
				pessoaFisica.setNom_Pais_Entreg    (rs.getString("Nom_Pais_Entreg"));
			} else {
				// Thrown inside the try but not a SQLException, so it bypasses the catch while the
				// finally still frees the connection.
				throw new EntidadeNaoEncontradaException("Pessoa fisica não encontrada.", this.getEntidade());
			}
		} catch (SQLException sqle) {
			// Database errors are passed to the inherited lancarExcecoes instead of being rethrown
			// directly here.
			lancarExcecoes(sqle);
		} finally {
			// Runs on every exit from the try, so freeConnection also receives a null con when
			// getConnection itself failed.
			this.freeConnection(con);
		}
		return pessoaFisica;
	}

	/**
	 * Same lookup as selecionarPessoaFisicaPorId, but keyed on fc_comprador.id_login; if several
	 * buyers shared a login, only the first returned row would be used.
	 */
	public PessoaFisicaValue selecionarPessoaFisicaPorLogin(String login) throws EntidadeException, BDConnectionException {
		Connection con = null;
		PreparedStatement pStm = null;
		
		// The login test sits in the WHERE clause of the three-table join, so only customers with
		// rows in all three tables can be found.
		String query = "\n" +
			"SELECT pf.*, p.*, c.* \n" +
			"    FROM fc_pessoa_fisica AS pf, fc_pessoa AS p, fc_comprador AS c" +
			"    WHERE c.id_login = ? and           pf.id_pessoa = p.id_pessoa and \n" +
			"          c.id_comprador = pf.id_pessoa \n";
			
		PessoaFisicaValue pessoaFisica = new PessoaFisicaValue();
		
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);
			// The login is bound as a parameter, so its text is never spliced into the SQL string.
			pStm.setString(1, login);
			
			ResultSet rs = pStm.executeQuery();
			
			if (rs.next()) {
				// The column mapping repeats selecionarPessoaFisicaPorId line for line; a column
				// change has to be made in every copy of this block.
				pessoaFisica.setId_Pessoa   (new Integer(rs.getInt("id_pessoa")));
				pessoaFisica.setNum_Cpf     (rs.getString("num_cpf"));
				pessoaFisica.setNom_Client  (rs.getString("nom_client"));
				pessoaFisica.setNum_Ident   (rs.getString("num_ident"));
				pessoaFisica.setDt_Nascim   (new TDate(rs.getDate("dt_nascim")));
				pessoaFisica.setTip_Sexo    (rs.getString("tip_sexo") == null ? null : new Boolean(rs.getString("tip_sexo").equalsIgnoreCase("M")));
				pessoaFisica.setStt_Estado_Civil (rs.getString("stt_estado_civil"));
				pessoaFisica.setIdc_Recebt_Mail  (new Boolean(rs.getString("idc_recebt_mail").equalsIgnoreCase("S")));
				pessoaFisica.setNum_Celula  (rs.getString("num_celula"));
				pessoaFisica.setIdc_Acesso  (new Boolean(rs.getString("idc_acesso").equalsIgnoreCase("S")));
				pessoaFisica.setId_Login    (rs.getString("id_login"));
				pessoaFisica.setId_Senha    (rs.getString("id_senha"));
				pessoaFisica.setDes_Ender   (rs.getString("Des_Ender"));
				pessoaFisica.setDes_Complm  (rs.getString("Des_Complm"));
				pessoaFisica.setNom_Bairro  (rs.getString("Nom_Bairro"));
				pessoaFisica.setNum_Cep     (rs.getString("Num_Cep"));
				pessoaFisica.setNum_Telef1  (rs.getString("Num_Telef1"));
				pessoaFisica.setNum_Telef2  (rs.getString("Num_Telef2"));
				pessoaFisica.setNum_Telef3  (rs.getString("Num_Telef3"));
				pessoaFisica.setNum_Fax     (rs.getString("Num_Fax"));
				pessoaFisica.setNom_Cidade  (rs.getString("Nom_Cidade"));
				pessoaFisica.setSig_Estado  (rs.getString("Sig_Estado"));
				pessoaFisica.setNom_Pais    (rs.getString("Nom_Pais"));
				pessoaFisica.setDes_Ender_Cobran   (rs.getString("Des_Ender_Cobran"));
				pessoaFisica.setDes_Complm_Cobran  (rs.getString("Des_Complm_Cobran"));
				pessoaFisica.setNom_Bairro_Cobran  (rs.getString("Nom_Bairro_Cobran"));
				pessoaFisica.setNum_Cep_Cobran     (rs.getString("Num_Cep_Cobran"));
				pessoaFisica.setNom_Cidade_Cobran  (rs.getString("Nom_Cidade_Cobran"));
				pessoaFisica.setSig_Estado_Cobran  (rs.getString("Sig_Estado_Cobran"));
				pessoaFisica.setNom_Pais_Cobran    (rs.getString("Nom_Pais_Cobran"));
				pessoaFisica.setDes_Refer_Entreg   (rs.getString("Des_Refer_Entreg"));
				pessoaFisica.setDes_Ender_Entreg   (rs.getString("Des_Ender_Entreg"));
				pessoaFisica.setDes_Complm_Entreg  (rs.getString("Des_Complm_Entreg"));
				pessoaFisica.setNom_Bairro_Entreg  (rs.getString("Nom_Bairro_Entreg"));
				pessoaFisica.setNum_Cep_Entreg     (rs.getString("Num_Cep_Entreg"));
				pessoaFisica.setNom_Cidade_Entreg  (rs.getString("Nom_Cidade_Entreg"));
				pessoaFisica.setSig_Estado_Entreg  (rs.getString("Sig_Estado_Entreg"));
				pessoaFisica.setNom_Pais_Entreg    (rs.getString("Nom_Pais_Entreg"));
			} else {
				throw new EntidadeNaoEncontradaException("Pessoa fisica não encontrada.", this.getEntidade());
			}
		} catch (SQLException sqle) {
			lancarExcecoes(sqle);
		} finally {
			this.freeConnection(con);
		}
		return pessoaFisica;
	}

	/**
	 * Lookup on pf.num_cpf, compared exactly as passed. The value must be formatted the same way
	 * it was stored, and inserts store it as given.
	 */
	public PessoaFisicaValue selecionarPessoaFisicaPorNum_Cpf(String num_Cpf) throws EntidadeException, BDConnectionException {
		Connection con = null;
		PreparedStatement pStm = null;
		
		String query = "\n" +
			"SELECT pf.*, p.*, c.* \n" +
			"    FROM fc_pessoa_fisica AS pf, fc_pessoa AS p, fc_comprador AS c" +
			"    WHERE pf.num_cpf= ? and           pf.id_pessoa = p.id_pessoa and \n" +
			"          c.id_comprador = pf.id_pessoa \n";
			
			
		PessoaFisicaValue pessoaFisica = new PessoaFisicaValue();
		
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);
			pStm.setString(1, num_Cpf);
			
			ResultSet rs = pStm.executeQuery();
			
			// Only the first matching row is used; no row raises the same not-found exception as
			// the other lookups.
			if (rs.next()) {
				pessoaFisica.setId_Pessoa   (new Integer(rs.getInt("id_pessoa")));
				pessoaFisica.setNum_Cpf     (rs.getString("num_cpf"));
				pessoaFisica.setNom_Client  (rs.getString("nom_client"));
				pessoaFisica.setNum_Ident   (rs.getString("num_ident"));
				pessoaFisica.setDt_Nascim   (new TDate(rs.getDate("dt_nascim")));
				pessoaFisica.setTip_Sexo    (rs.getString("tip_sexo") == null ? null : new Boolean(rs.getString("tip_sexo").equalsIgnoreCase("M")));
				pessoaFisica.setStt_Estado_Civil (rs.getString("stt_estado_civil"));
				pessoaFisica.setIdc_Recebt_Mail  (new Boolean(rs.getString("idc_recebt_mail").equalsIgnoreCase("S")));
				pessoaFisica.setNum_Celula  (rs.getString("num_celula"));
				pessoaFisica.setIdc_Acesso  (new Boolean(rs.getString("idc_acesso").equalsIgnoreCase("S")));
				pessoaFisica.setId_Login    (rs.getString("id_login"));
				pessoaFisica.setId_Senha    (rs.getString("id_senha"));
				pessoaFisica.setDes_Ender   (rs.getString("Des_Ender"));
				pessoaFisica.setDes_Complm  (rs.getString("Des_Complm"));
				pessoaFisica.setNom_Bairro  (rs.getString("Nom_Bairro"));
				pessoaFisica.setNum_Cep     (rs.getString("Num_Cep"));
				pessoaFisica.setNum_Telef1  (rs.getString("Num_Telef1"));
				pessoaFisica.setNum_Telef2  (rs.getString("Num_Telef2"));
				pessoaFisica.setNum_Telef3  (rs.getString("Num_Telef3"));
				pessoaFisica.setNum_Fax     (rs.getString("Num_Fax"));
				pessoaFisica.setNom_Cidade  (rs.getString("Nom_Cidade"));
				pessoaFisica.setSig_Estado  (rs.getString("Sig_Estado"));
				pessoaFisica.setNom_Pais    (rs.getString("Nom_Pais"));
				pessoaFisica.setDes_Ender_Cobran   (rs.getString("Des_Ender_Cobran"));
				pessoaFisica.setDes_Complm_Cobran  (rs.getString("Des_Complm_Cobran"));
				pessoaFisica.setNom_Bairro_Cobran  (rs.getString("Nom_Bairro_Cobran"));
				pessoaFisica.setNum_Cep_Cobran     (rs.getString("Num_Cep_Cobran"));
				pessoaFisica.setNom_Cidade_Cobran  (rs.getString("Nom_Cidade_Cobran"));
				pessoaFisica.setSig_Estado_Cobran  (rs.getString("Sig_Estado_Cobran"));
				pessoaFisica.setNom_Pais_Cobran    (rs.getString("Nom_Pais_Cobran"));
				pessoaFisica.setDes_Refer_Entreg   (rs.getString("Des_Refer_Entreg"));
				pessoaFisica.setDes_Ender_Entreg   (rs.getString("Des_Ender_Entreg"));
				pessoaFisica.setDes_Complm_Entreg  (rs.getString("Des_Complm_Entreg"));
				pessoaFisica.setNom_Bairro_Entreg  (rs.getString("Nom_Bairro_Entreg"));
				pessoaFisica.setNum_Cep_Entreg     (rs.getString("Num_Cep_Entreg"));
				pessoaFisica.setNom_Cidade_Entreg  (rs.getString("Nom_Cidade_Entreg"));
				pessoaFisica.setSig_Estado_Entreg  (rs.getString("Sig_Estado_Entreg"));
				pessoaFisica.setNom_Pais_Entreg    (rs.getString("Nom_Pais_Entreg"));
			} else {
				throw new EntidadeNaoEncontradaException("Pessoa fisica não encontrada.", this.getEntidade());
			}
		} catch (SQLException sqle) {
			lancarExcecoes(sqle);
		} finally {
			this.freeConnection(con);
		}
		return pessoaFisica;
	}

	/**
	 * Lists every customer that has rows in all three tables, sorted by nom_client; an empty
	 * result gives an empty collection rather than an exception.
	 */
	public Collection selecionarTodasPessoasFisica() throws EntidadeException, BDConnectionException {
		// Raw ArrayList of PessoaFisicaValue objects kept in result-set order, which here is
		// nom_client order.
		ArrayList todos = new ArrayList();

		String query = "\n" +
			"SELECT pf.*, p.*, c.* \n" +
			"    FROM fc_pessoa_fisica AS pf, fc_pessoa AS p, fc_comprador AS c" +
			"    WHERE pf.id_pessoa = p.id_pessoa and \n" +
			"          c.id_comprador = pf.id_pessoa \n" + 
			"    ORDER BY nom_client";

		Connection con = null;
		PreparedStatement pStm = null;
		
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);
			ResultSet rs = pStm.executeQuery();
			// A fresh value object is created per row, so entries in the returned list never share
			// state.
			while (rs.next()) {
				PessoaFisicaValue pessoaFisica = new PessoaFisicaValue();
				pessoaFisica.setId_Pessoa   (new Integer(rs.getInt("id_pessoa")));
				pessoaFisica.setNum_Cpf     (rs.getString("num_cpf"));
				pessoaFisica.setNom_Client  (rs.getString("nom_client"));
				pessoaFisica.setNum_Ident   (rs.getString("num_ident"));
				pessoaFisica.setDt_Nascim   (new TDate(rs.getDate("dt_nascim")));
				pessoaFisica.setTip_Sexo    (rs.getString("tip_sexo") == null ? null : new Boolean(rs.getString("tip_sexo").equalsIgnoreCase("M")));
				pessoaFisica.setStt_Estado_Civil (rs.getString("stt_estado_civil"));
				pessoaFisica.setIdc_Recebt_Mail  (new Boolean(rs.getString("idc_recebt_mail").equalsIgnoreCase("S")));
				pessoaFisica.setNum_Celula  (rs.getString("num_celula"));
				pessoaFisica.setIdc_Acesso  (new Boolean(rs.getString("idc_acesso").equalsIgnoreCase("S")));
				pessoaFisica.setId_Login    (rs.getString("id_login"));
				pessoaFisica.setId_Senha    (rs.getString("id_senha"));
				pessoaFisica.setId_Pessoa   (new Integer(rs.getString("id_pessoa")));
				pessoaFisica.setDes_Ender   (rs.getString("Des_Ender"));
				pessoaFisica.setDes_Complm  (rs.getString("Des_Complm"));
				pessoaFisica.setNom_Bairro  (rs.getString("Nom_Bairro"));
				pessoaFisica.setNum_Cep     (rs.getString("Num_Cep"));
				pessoaFisica.setNum_Telef1  (rs.getString("Num_Telef1"));
				pessoaFisica.setNum_Telef2  (rs.getString("Num_Telef2"));
				pessoaFisica.setNum_Telef3  (rs.getString("Num_Telef3"));
				pessoaFisica.setNum_Fax     (rs.getString("Num_Fax"));
				pessoaFisica.setNom_Cidade  (rs.getString("Nom_Cidade"));
				pessoaFisica.setSig_Estado  (rs.getString("Sig_Estado"));
				pessoaFisica.setNom_Pais    (rs.getString("Nom_Pais"));
				pessoaFisica.setDes_Ender_Cobran   (rs.getString("Des_Ender_Cobran"));
				pessoaFisica.setDes_Complm_Cobran  (rs.getString("Des_Complm_Cobran"));
				pessoaFisica.setNom_Bairro_Cobran  (rs.getString("Nom_Bairro_Cobran"));
				pessoaFisica.setNum_Cep_Cobran     (rs.getString("Num_Cep_Cobran"));
				pessoaFisica.setNom_Cidade_Cobran  (rs.getString("Nom_Cidade_Cobran"));
				pessoaFisica.setSig_Estado_Cobran  (rs.getString("Sig_Estado_Cobran"));
				pessoaFisica.setNom_Pais_Cobran    (rs.getString("Nom_Pais_Cobran"));
				pessoaFisica.setDes_Refer_Entreg   (rs.getString("Des_Refer_Entreg"));
				pessoaFisica.setDes_Ender_Entreg   (rs.getString("Des_Ender_Entreg"));
				pessoaFisica.setDes_Complm_Entreg  (rs.getString("Des_Complm_Entreg"));
				pessoaFisica.setNom_Bairro_Entreg  (rs.getString("Nom_Bairro_Entreg"));
				pessoaFisica.setNum_Cep_Entreg     (rs.getString("Num_Cep_Entreg"));
				pessoaFisica.setNom_Cidade_Entreg  (rs.getString("Nom_Cidade_Entreg"));
				pessoaFisica.setSig_Estado_Entreg  (rs.getString("Sig_Estado_Entreg"));
				pessoaFisica.setNom_Pais_Entreg    (rs.getString("Nom_Pais_Entreg"));
				// Added only after every column is copied, so a failure while reading a row leaves
				// that row out of the list.
				todos.add(pessoaFisica);
			}
		} catch (SQLException sqle) {
			lancarExcecoes(sqle);
		} finally {
			this.freeConnection(con);
		}
		return todos;
	}

	/**
	 * Substring search on nom_client. The name is wrapped in % wildcards, so nome "Sil" becomes
	 * "%Sil%" and matches "Silva" as well as "Da Silveira". The query has no ORDER BY, so the
	 * result order is not fixed.
	 */
	public Collection selecionarTodasPessoasFisicaPorNome(String nome) throws EntidadeException, BDConnectionException {
		ArrayList todos = new ArrayList();

		String query = "\n" +
		"SELECT pf.*, p.*, c.* \n" +
		"    FROM fc_pessoa_fisica AS pf, fc_pessoa AS p, fc_comprador AS c" +
		"    WHERE pf.id_pessoa = p.id_pessoa AND \n" +
		"          c.id_comprador = pf.id_pessoa AND \n" + 
		"          pf.nom_client LIKE ? \n";
		
		Connection con = null;
		PreparedStatement pStm = null;
		
		try {
			con = this.getConnection();			
			pStm = this.getPreparedStatement(con, query);
			// StringBuffer.append(null) appends the text "null", so a null nome searches for
			// "%null%"; an empty nome gives "%%", which matches every non-null name.
			pStm.setString(1, new StringBuffer().append("%").append(nome).append("%").toString());
			ResultSet rs = pStm.executeQuery();
			while (rs.next()) {
				PessoaFisicaValue pessoaFisica = new PessoaFisicaValue();
				pessoaFisica.setId_Pessoa   (new Integer(rs.getInt("id_pessoa")));
				pessoaFisica.setNum_Cpf     (rs.getString("num_cpf"));
				pessoaFisica.setNom_Client  (rs.getString("nom_client"));
				pessoaFisica.setNum_Ident   (rs.getString("num_ident"));
				pessoaFisica.setDt_Nascim   (new TDate(rs.getDate("dt_nascim")));
				pessoaFisica.setTip_Sexo    (rs.getString("tip_sexo") == null ? null : new Boolean(rs.getString("tip_sexo").equalsIgnoreCase("M")));
				pessoaFisica.setStt_Estado_Civil (rs.getString("stt_estado_civil"));
				pessoaFisica.setIdc_Recebt_Mail  (new Boolean(rs.getString("idc_recebt_mail").equalsIgnoreCase("S")));
				pessoaFisica.setNum_Celula  (rs.getString("num_celula"));
				pessoaFisica.setIdc_Acesso  (new Boolean(rs.getString("idc_acesso").equalsIgnoreCase("S")));
				pessoaFisica.setId_Login    (rs.getString("id_login"));
				pessoaFisica.setId_Senha    (rs.getString("id_senha"));
				pessoaFisica.setId_Pessoa   (new Integer(rs.getString("id_pessoa")));
				pessoaFisica.setDes_Ender   (rs.getString("Des_Ender"));
				pessoaFisica.setDes_Complm  (rs.getString("Des_Complm"));
				pessoaFisica.setNom_Bairro  (rs.getString("Nom_Bairro"));
				pessoaFisica.setNum_Cep     (rs.getString("Num_Cep"));
				pessoaFisica.setNum_Telef1  (rs.getString("Num_Telef1"));
				pessoaFisica.setNum_Telef2  (rs.getString("Num_Telef2"));
				pessoaFisica.setNum_Telef3  (rs.getString("Num_Telef3"));
				pessoaFisica.setNum_Fax     (rs.getString("Num_Fax"));
				pessoaFisica.setNom_Cidade  (rs.getString("Nom_Cidade"));
				pessoaFisica.setSig_Estado  (rs.getString("Sig_Estado"));
				pessoaFisica.setNom_Pais    (rs.getString("Nom_Pais"));
				pessoaFisica.setDes_Ender_Cobran   (rs.getString("Des_Ender_Cobran"));
				pessoaFisica.setDes_Complm_Cobran  (rs.getString("Des_Complm_Cobran"));
				pessoaFisica.setNom_Bairro_Cobran  (rs.getString("Nom_Bairro_Cobran"));
				pessoaFisica.setNum_Cep_Cobran     (rs.getString("Num_Cep_Cobran"));
				pessoaFisica.setNom_Cidade_Cobran  (rs.getString("Nom_Cidade_Cobran"));
				pessoaFisica.setSig_Estado_Cobran  (rs.getString("Sig_Estado_Cobran"));
				pessoaFisica.setNom_Pais_Cobran    (rs.getString("Nom_Pais_Cobran"));
				pessoaFisica.setDes_Refer_Entreg   (rs.getString("Des_Refer_Entreg"));
				pessoaFisica.setDes_Ender_Entreg   (rs.getString("Des_Ender_Entreg"));
				pessoaFisica.setDes_Complm_Entreg  (rs.getString("Des_Complm_Entreg"));
				pessoaFisica.setNom_Bairro_Entreg  (rs.getString("Nom_Bairro_Entreg"));
				pessoaFisica.setNum_Cep_Entreg     (rs.getString("Num_Cep_Entreg"));
				pessoaFisica.setNom_Cidade_Entreg  (rs.getString("Nom_Cidade_Entreg"));
				pessoaFisica.setSig_Estado_Entreg  (rs.getString("Sig_Estado_Entreg"));
				pessoaFisica.setNom_Pais_Entreg    (rs.getString("Nom_Pais_Entreg"));
				// Same per-row mapping as selecionarTodasPessoasFisica, collected in the order
				// MySQL returns the rows.
				todos.add(pessoaFisica);
			}
		} catch (SQLException sqle) {
			lancarExcecoes(sqle);
		} finally {
			this.freeConnection(con);
		}
		return todos;
	}

	/**
	 * Lists customers whose buyer id has exactly one joined row in fc_aut_compra, sorted by
	 * nom_client.
	 */
	public Collection selecionarTodasPessoasFisicaSemAutorizacaoCompra() throws EntidadeException, BDConnectionException {
		ArrayList todos = new ArrayList();

		// The join with fc_aut_compra produces one row per authorization of the buyer. GROUP BY
		// p.id_pessoa collapses those rows, and HAVING count = 1 keeps buyers with a single row,
		// such as the one inserirPessoaFisica creates. A buyer with three rows is dropped, and a
		// buyer with none never reaches the grouping because the inner join removes it.
		String query = "\n" +
		"SELECT pf.*, p.*, c.*, ac.* \n" +
		"    FROM fc_pessoa_fisica AS pf, fc_pessoa AS p, \n" +
		"         fc_comprador AS c, fc_aut_compra AS ac\n" +
		"    WHERE p.id_pessoa = pf.id_pessoa AND \n" + 
		"          pf.id_pessoa = c.id_comprador AND \n" + 
		"          c.id_comprador = ac.id_comprador \n" + 
		"    GROUP BY p.id_pessoa \n" + 
		"    HAVING count(p.id_pessoa) = 1" +
		"    ORDER BY nom_client \n";
		
		Connection con = null;
		PreparedStatement pStm = null;
		
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);
			ResultSet rs = pStm.executeQuery();
			// The columns added by ac.* are selected but not read; each value object is filled
			// exactly as in the other list methods.
			while (rs.next()) {
				PessoaFisicaValue pessoaFisica = new PessoaFisicaValue();
				pessoaFisica.setId_Pessoa   (new Integer(rs.getInt("id_pessoa")));
				pessoaFisica.setNum_Cpf     (rs.getString("num_cpf"));
				pessoaFisica.setNom_Client  (rs.getString("nom_client"));
				pessoaFisica.setNum_Ident   (rs.getString("num_ident"));
				pessoaFisica.setDt_Nascim   (new TDate(rs.getDate("dt_nascim")));
				pessoaFisica.setTip_Sexo    (rs.getString("tip_sexo") == null ? null : new Boolean(rs.getString("tip_sexo").equalsIgnoreCase("M")));
				pessoaFisica.setStt_Estado_Civil (rs.getString("stt_estado_civil"));
				pessoaFisica.setIdc_Recebt_Mail  (new Boolean(rs.getString("idc_recebt_mail").equalsIgnoreCase("S")));
				pessoaFisica.setNum_Celula  (rs.getString("num_celula"));
				pessoaFisica.setIdc_Acesso  (new Boolean(rs.getString("idc_acesso").equalsIgnoreCase("S")));
				pessoaFisica.setId_Login    (rs.getString("id_login"));
				pessoaFisica.setId_Senha    (rs.getString("id_senha"));
				pessoaFisica.setId_Pessoa   (new Integer(rs.getString("id_pessoa")));
				pessoaFisica.setDes_Ender   (rs.getString("Des_Ender"));
				pessoaFisica.setDes_Complm  (rs.getString("Des_Complm"));
				pessoaFisica.setNom_Bairro  (rs.getString("Nom_Bairro"));
				pessoaFisica.setNum_Cep     (rs.getString("Num_Cep"));
				pessoaFisica.setNum_Telef1  (rs.getString("Num_Telef1"));
				pessoaFisica.setNum_Telef2  (rs.getString("Num_Telef2"));
				pessoaFisica.setNum_Telef3  (rs.getString("Num_Telef3"));
				pessoaFisica.setNum_Fax     (rs.getString("Num_Fax"));
				pessoaFisica.setNom_Cidade  (rs.getString("Nom_Cidade"));
				pessoaFisica.setSig_Estado  (rs.getString("Sig_Estado"));
				pessoaFisica.setNom_Pais    (rs.getString("Nom_Pais"));
				pessoaFisica.setDes_Ender_Cobran   (rs.getString("Des_Ender_Cobran"));
				pessoaFisica.setDes_Complm_Cobran  (rs.getString("Des_Complm_Cobran"));
				pessoaFisica.setNom_Bairro_Cobran  (rs.getString("Nom_Bairro_Cobran"));
				pessoaFisica.setNum_Cep_Cobran     (rs.getString("Num_Cep_Cobran"));
				pessoaFisica.setNom_Cidade_Cobran  (rs.getString("Nom_Cidade_Cobran"));
				pessoaFisica.setSig_Estado_Cobran  (rs.getString("Sig_Estado_Cobran"));
				pessoaFisica.setNom_Pais_Cobran    (rs.getString("Nom_Pais_Cobran"));
				pessoaFisica.setDes_Refer_Entreg   (rs.getString("Des_Refer_Entreg"));
				pessoaFisica.setDes_Ender_Entreg   (rs.getString("Des_Ender_Entreg"));
				pessoaFisica.setDes_Complm_Entreg  (rs.getString("Des_Complm_Entreg"));
				pessoaFisica.setNom_Bairro_Entreg  (rs.getString("Nom_Bairro_Entreg"));
				pessoaFisica.setNum_Cep_Entreg     (rs.getString("Num_Cep_Entreg"));
				pessoaFisica.setNom_Cidade_Entreg  (rs.getString("Nom_Cidade_Entreg"));
				pessoaFisica.setSig_Estado_Entreg  (rs.getString("Sig_Estado_Entreg"));
				pessoaFisica.setNom_Pais_Entreg    (rs.getString("Nom_Pais_Entreg"));
				todos.add(pessoaFisica);
			}
		} catch (SQLException sqle) {
			lancarExcecoes(sqle);
		} finally {
			this.freeConnection(con);
		}
		return todos;
	}

	/**
	 * Creates a customer across four tables in one transaction. fc_pessoa is inserted first;
	 * fc_pessoa_fisica, fc_comprador and fc_aut_compra then take their ids from last_insert_id().
	 */
	public void inserirPessoaFisica(PessoaFisicaValue pessoaFisica) throws EntidadeException, BDConnectionException {
		// Lists 26 columns with 26 placeholders, bound below in the same order; id_pessoa is not
		// listed, so the database supplies it.
		String queryPessoa = "\n" + 
			"INSERT INTO fc_pessoa (des_ender, des_complm, " +
			"                       nom_bairro, num_cep, " +
			"                       num_telef1, num_telef2, " +
			"                       num_telef3, num_fax, " +
			"                       nom_cidade, sig_estado, " +
			"                       nom_pais, des_ender_cobran, " +
			"                       des_complm_cobran, nom_bairro_cobran, " +
			"                       num_cep_cobran, nom_cidade_cobran, " +
			"                       sig_estado_cobran, nom_pais_cobran, " +
			"                       des_refer_entreg, des_ender_entreg, " +
			"                       des_complm_entreg, nom_bairro_entreg, " +
			"                       num_cep_entreg, nom_cidade_entreg, " +
			"                       sig_estado_entreg, nom_pais_entreg) " +
			"   VALUES(?,?,?,?,?,?,?,?,?,?, " +
			"          ?,?,?,?,?,?,?,?,?,?, " +
			"          ?,?,?,?,?,?)\n";
		
		// id_pessoa relies on last_insert_id() still holding the id produced by the fc_pessoa
		// insert. The nine placeholders take num_cpf through idc_acesso in the listed order.
		String queryPessoaFisica = "\n" +
			"INSERT INTO fc_pessoa_fisica (id_pessoa, num_cpf, " +
			"                              nom_client, num_ident, " +
			"                              dt_nascim, tip_sexo, " +
			"                              stt_estado_civil, idc_recebt_mail, " +
			"                              num_celula, idc_acesso) " +
			"   VALUES(last_insert_id(),?,?,?,?,?,?,?,?,?) ";


		
		// The stored password is the md5() digest of the text passed in, not the text itself.
		String queryComprador = "\n" +
			"INSERT INTO fc_comprador (id_comprador, id_login, id_senha) " +
			"  VALUES (last_insert_id(),?,md5(?))";

		// Both columns take the same last_insert_id(), so each new customer gets one fc_aut_compra
		// row that pairs its id with itself; removerPessoaFisica deletes exactly this pairing.
		String queryAutorizacao = "\n" +
			"INSERT INTO fc_aut_compra (id_pessoa, id_comprador) \n" +
			"  VALUES (last_insert_id(), last_insert_id())";

		Connection con = null;
		PreparedStatement pStmPessoa = null;
		PreparedStatement pStmId = null;
		PreparedStatement pStmPessoaFisica = null;
		PreparedStatement pStmComprador = null;
		PreparedStatement pStmAutorizacao = null;
		// Holds the connection's original auto-commit mode so it can be restored before the
		// connection is freed.
		boolean commitValue = false;
		
		try {
			con = this.getConnection();
			commitValue = con.getAutoCommit();
			// Auto-commit is switched off so the four inserts commit or roll back as one unit.
			con.setAutoCommit(false);

			pStmPessoa = this.getPreparedStatement(con, queryPessoa);
			int i = 1; // apontador de parametros

			pStmPessoa.setString(i++, pessoaFisica.getDes_Ender());
			pStmPessoa.setString(i++, pessoaFisica.getDes_Complm());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Bairro());
			pStmPessoa.setString(i++, pessoaFisica.getNum_Cep());
			pStmPessoa.setString(i++, pessoaFisica.getNum_Telef1());
			pStmPessoa.setString(i++, pessoaFisica.getNum_Telef2());
			pStmPessoa.setString(i++, pessoaFisica.getNum_Telef3());
			pStmPessoa.setString(i++, pessoaFisica.getNum_Fax());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Cidade());
			pStmPessoa.setString(i++, pessoaFisica.getSig_Estado());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Pais());
			pStmPessoa.setString(i++, pessoaFisica.getDes_Ender_Cobran());
			pStmPessoa.setString(i++, pessoaFisica.getDes_Complm_Cobran());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Bairro_Cobran());
			pStmPessoa.setString(i++, pessoaFisica.getNum_Cep_Cobran());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Cidade_Cobran());
			pStmPessoa.setString(i++, pessoaFisica.getSig_Estado_Cobran());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Pais_Cobran());
			pStmPessoa.setString(i++, pessoaFisica.getDes_Refer_Entreg());
			pStmPessoa.setString(i++, pessoaFisica.getDes_Ender_Entreg());
			pStmPessoa.setString(i++, pessoaFisica.getDes_Complm_Entreg());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Bairro_Entreg());
			pStmPessoa.setString(i++, pessoaFisica.getNum_Cep_Entreg());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Cidade_Entreg());
			pStmPessoa.setString(i++, pessoaFisica.getSig_Estado_Entreg());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Pais_Entreg());

			// Executed before the remaining statements are even prepared, because their
			// last_insert_id() calls depend on this insert having run first on the same
			// connection.
			int nins = pStmPessoa.executeUpdate();
			
			pStmPessoaFisica = this.getPreparedStatement(con, queryPessoaFisica);
			i = 1;
			// An empty CPF is stored as NULL rather than as an empty string: "" and null both
			// become NULL, while any other text is stored unchanged.
			if (pessoaFisica.getNum_Cpf() != null && !pessoaFisica.getNum_Cpf().equals(""))
				pStmPessoaFisica.setString(i++, pessoaFisica.getNum_Cpf());
			else
				pStmPessoaFisica.setString(i++, null);
			pStmPessoaFisica.setString(i++, pessoaFisica.getNom_Client());
			pStmPessoaFisica.setString(i++, pessoaFisica.getNum_Ident());
			
			// A null getDt_Nascim() throws NullPointerException, which is caught here to bind
			// NULL. i is advanced after the try so the next value lands on the right placeholder
			// in both branches.
			try {
				pStmPessoaFisica.setString(i, pessoaFisica.getDt_Nascim().getStrAMD());
			} catch (NullPointerException ex) {
				pStmPessoaFisica.setString(i, null);
			}
			i++;
			
			// TRUE is written as "M", FALSE as "F" and null as NULL, the reverse of the mapping in
			// the select methods.
			if (pessoaFisica.getTip_Sexo() == null)
				pStmPessoaFisica.setString(i++, null);
			else
				pStmPessoaFisica.setString(i++, pessoaFisica.getTip_Sexo().booleanValue() ? "M" : "F");
				
			pStmPessoaFisica.setString(i++, pessoaFisica.getStt_Estado_Civil());
			// Booleans are written as "S" or "N", the encoding the selects decode back into TRUE
			// or FALSE.
			pStmPessoaFisica.setString(i++, pessoaFisica.getIdc_Recebt_Mail().booleanValue() ? "S" : "N");
			pStmPessoaFisica.setString(i++, pessoaFisica.getNum_Celula());
			pStmPessoaFisica.setString(i++, pessoaFisica.getIdc_Acesso().booleanValue() ? "S" : "N");
	
			// Prepared and bound now but executed only after the fc_pessoa_fisica insert, keeping
			// the last_insert_id() chain in order.
			pStmComprador = this.getPreparedStatement(con, queryComprador);
			i = 1;
			pStmComprador.setString(i++, pessoaFisica.getId_Login());
			pStmComprador.setString(i++, pessoaFisica.getId_Senha());

			pStmAutorizacao = this.getPreparedStatement(con, queryAutorizacao);
			
			// The three dependent inserts run only after fc_pessoa, so each last_insert_id() call
			// can refer to the id that insert produced.
			int pf   = pStmPessoaFisica.executeUpdate();
			int comp = pStmComprador.executeUpdate();
			int aut  = pStmAutorizacao.executeUpdate();

			if ((nins == 0 || pf == 0 || comp == 0 || aut == 0) && !con.getAutoCommit()) {
				con.rollback();
			}
			
			if (nins == 0 && pf == 0 && comp == 0 && aut == 0)
				throw new PessoaFisicaException("Não foi possível inserir esta pessoa fisica.");

			// On the normal path the transaction is committed and the caller's auto-commit mode is
			// put back before the connection is freed.
			con.commit();
			con.setAutoCommit(commitValue);
			
		} catch (SQLException sqle) {
			// On a database error the partial inserts are rolled back and auto-commit is restored.
			// A failure in this cleanup is only printed, so the original SQLException still
			// reaches lancarExcecoes.
			try {
				con.rollback();
				con.setAutoCommit(commitValue);
			} catch (Exception e) { e.printStackTrace(); }
			
			lancarExcecoes(sqle);
		} finally {
			this.freeConnection(con);
		}
	}

	/**
	 * Rewrites all three tables for the customer identified by getId_Pessoa() in one transaction;
	 * the fc_comprador password is changed only when a non-empty one is supplied.
	 */
	public void atualizarPessoaFisica(PessoaFisicaValue pessoaFisica) throws EntidadeException, BDConnectionException {
		Connection con = null;
		PreparedStatement pStmPessoaFisica = null;
		PreparedStatement pStmPessoa = null;
		PreparedStatement pStmComprador = null;
		

		// Nine SET placeholders plus the id in the WHERE clause, ten parameters in total, bound in
		// this order below.
		String queryPessoaFisica = "\n" + 
			"UPDATE fc_pessoa_fisica \n" +
			"    SET num_cpf = ?,\n" +
			"        nom_client = ?,\n" +
			"        num_ident = ?,\n" +
			"        dt_nascim = ?,\n" +
			"        tip_sexo = ?,\n" +
			"        stt_estado_civil = ?,\n" +
			"        idc_recebt_mail = ?,\n" +
			"        num_celula = ?,\n" +
			"        idc_acesso = ?\n" +
			"    WHERE id_pessoa = ?";
			
		// The column order differs from the insert: Num_Telef3 comes last among the 26 SET
		// columns. Its value is therefore bound just before the id, which is the 27th parameter.
		String queryPessoa = "\n" + 
			"UPDATE fc_pessoa \n" +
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
			"        Nom_Pais_Entreg = ?, Num_Telef3 = ?\n" +
			"    WHERE id_pessoa = ?\n";

		String queryComprador = "\n" + 
			"UPDATE fc_comprador \n" +
			"    SET id_login = ?";
		
		// The password clause is added only for a non-empty password. With "abc" the SQL becomes
		// SET id_login = ?, id_senha = md5(?) WHERE id_comprador = ?, with three parameters; with
		// null or "" it becomes SET id_login = ? WHERE id_comprador = ?, with two. The binding
		// below tests the same condition, so the two checks must stay identical.
		queryComprador = new StringBuffer()
				.append(queryComprador)
				.append((pessoaFisica.getId_Senha() != null && !pessoaFisica.getId_Senha().equals("")) ? 
						", id_senha = md5(?)\n" :
						"\n"
						)
				.toString();
		
		queryComprador = new StringBuffer().append(queryComprador).append("    WHERE id_comprador = ?").toString();
		// Overwritten with the connection's real auto-commit mode as soon as a connection is
		// obtained.
		boolean commitValue = true;

		try {
			con = this.getConnection();

			commitValue = con.getAutoCommit();
			con.setAutoCommit(false);
			// All three statements are prepared and bound before any of them runs, so an error
			// during preparation or binding leaves the stored data untouched.
			pStmPessoaFisica = this.getPreparedStatement(con, queryPessoaFisica);
			pStmPessoa       = this.getPreparedStatement(con, queryPessoa);
			pStmComprador    = this.getPreparedStatement(con, queryComprador);
			
			int i = 1; // apontador de parametros

			if (pessoaFisica.getNum_Cpf() != null && !pessoaFisica.getNum_Cpf().equals(""))
				pStmPessoaFisica.setString(i++, pessoaFisica.getNum_Cpf());
			else
				pStmPessoaFisica.setString(i++, null);
				
			pStmPessoaFisica.setString(i++, pessoaFisica.getNom_Client());
			pStmPessoaFisica.setString(i++, pessoaFisica.getNum_Ident());
			// Same NullPointerException fallback as in the insert: a missing birth date is written
			// as NULL, and i moves on after the try.
			try {
				pStmPessoaFisica.setString(i, pessoaFisica.getDt_Nascim().getStrAMD());
			} catch (NullPointerException ex) {
				pStmPessoaFisica.setString(i, null);
			}
			i++;
			pStmPessoaFisica.setString(i++, pessoaFisica.getTip_Sexo().booleanValue() ? "M" : "F");
			pStmPessoaFisica.setString(i++, pessoaFisica.getStt_Estado_Civil());
			// Flags are written as "S" or "N", the same encoding the selects decode.
			pStmPessoaFisica.setString(i++, pessoaFisica.getIdc_Recebt_Mail().booleanValue() ? "S" : "N");
			pStmPessoaFisica.setString(i++, pessoaFisica.getNum_Celula());
			pStmPessoaFisica.setString(i++, pessoaFisica.getIdc_Acesso().booleanValue() ? "S" : "N");
			// The customer id fills the WHERE placeholder; the same id identifies the fc_pessoa
			// row and the fc_comprador row below.
			pStmPessoaFisica.setInt(i++, pessoaFisica.getId_Pessoa());
	
			i = 1;
			pStmPessoa.setString(i++, pessoaFisica.getDes_Ender());
			pStmPessoa.setString(i++, pessoaFisica.getDes_Complm());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Bairro());
			pStmPessoa.setString(i++, pessoaFisica.getNum_Cep());
			pStmPessoa.setString(i++, pessoaFisica.getNum_Telef1());
			pStmPessoa.setString(i++, pessoaFisica.getNum_Telef2());
			pStmPessoa.setString(i++, pessoaFisica.getNum_Fax());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Cidade());
			pStmPessoa.setString(i++, pessoaFisica.getSig_Estado());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Pais());
			pStmPessoa.setString(i++, pessoaFisica.getDes_Ender_Cobran());
			pStmPessoa.setString(i++, pessoaFisica.getDes_Complm_Cobran());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Bairro_Cobran());
			pStmPessoa.setString(i++, pessoaFisica.getNum_Cep_Cobran());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Cidade_Cobran());
			pStmPessoa.setString(i++, pessoaFisica.getSig_Estado_Cobran());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Pais_Cobran());
			pStmPessoa.setString(i++, pessoaFisica.getDes_Refer_Entreg());
			pStmPessoa.setString(i++, pessoaFisica.getDes_Ender_Entreg());
			pStmPessoa.setString(i++, pessoaFisica.getDes_Complm_Entreg());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Bairro_Entreg());
			pStmPessoa.setString(i++, pessoaFisica.getNum_Cep_Entreg());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Cidade_Entreg());
			pStmPessoa.setString(i++, pessoaFisica.getSig_Estado_Entreg());
			pStmPessoa.setString(i++, pessoaFisica.getNom_Pais_Entreg());
			pStmPessoa.setString(i++, pessoaFisica.getNum_Telef3());
			pStmPessoa.setInt(i++, pessoaFisica.getId_Pessoa());

			// The id lands at index 2 or 3 depending on whether a password was supplied, following
			// the same test used to build queryComprador.
			i = 1;
			pStmComprador.setString(i++, pessoaFisica.getId_Login());
			if ((pessoaFisica.getId_Senha() != null && !pessoaFisica.getId_Senha().equals("")))
				pStmComprador.setString(i++, pessoaFisica.getId_Senha());
			pStmComprador.setInt(i++, pessoaFisica.getId_Pessoa());

			System.out.println("\nMySqlPessoaFisicaDAO:atualizaPessoa->\tATUALIZANDO PESSOA FISICA . . .");
			// The updates run in the order fc_pessoa_fisica, fc_pessoa, fc_comprador; each count
			// is checked after all three have run.
			int nins = pStmPessoaFisica.executeUpdate();
			System.out.println("\nMySqlPessoaFisicaDAO:atualizaPessoa->\tATUALIZANDO PESSOA . . .");
			int p = pStmPessoa.executeUpdate();
			System.out.println("\nMySqlPessoaFisicaDAO:atualizaPessoa->\tATUALIZANDO COMPRADOR . . .");
			int c = pStmComprador.executeUpdate();

			if ((nins == 0 || p == 0 || c == 0) && !con.getAutoCommit()) {
				con.rollback();
			}
			
			con.commit();
			con.setAutoCommit(commitValue);
			// If any of the three updates reported zero rows, for example when the id has no
			// fc_comprador row, EntidadeNaoEncontradaException is raised after the transaction has
			// been closed and auto-commit restored.
			if (nins == 0 || p == 0 || c == 0)
				throw new EntidadeNaoEncontradaException(
					"Não foi possível atualizar esta pessoa fisica, verifique se ela já está cadastrada." , this.getEntidade());
		} catch (SQLException sqle) {
			// Same cleanup as in the insert: roll back, restore auto-commit, print any cleanup
			// failure, then pass the original SQLException on.
			try {
				con.rollback();
				con.setAutoCommit(commitValue);
			} catch (Exception e) { e.printStackTrace(); }
			System.out.println("\nMySqlPessoaFisicaDAO:atualizaPessoa->\tATUALIZA PESSOA FISICA . . .");
			sqle.printStackTrace();
			lancarExcecoes(sqle);
		} finally {
			this.freeConnection(con);
		}
	}
	
	/**
	 * Changes only the stored password of the buyer whose id_comprador equals getId_Pessoa(). It
	 * is a single statement, so it runs under the connection's current auto-commit mode without
	 * opening a transaction of its own.
	 */
	public void atualizarSenhaPessoaFisica(PessoaFisicaValue pessoaFisica) throws EntidadeException, BDConnectionException {
		Connection con = null;
		PreparedStatement pStmPessoaFisica = null;
		PreparedStatement pStmPessoa = null;
		PreparedStatement pStmComprador = null;
		

		// The new password is stored as the md5() digest of the given text, the same encoding
		// inserirPessoaFisica uses.
		String queryComprador = "\n" + 
			"UPDATE fc_comprador \n" +
			"    SET id_senha = md5(?)\n" +
			"    WHERE id_comprador = ?";
		
		try {
			con = this.getConnection();
			pStmComprador    = this.getPreparedStatement(con, queryComprador);
			
			int i = 1; // apontador de parametros

			pStmComprador.setString(i++, pessoaFisica.getId_Senha());
			pStmComprador.setInt(i++, pessoaFisica.getId_Pessoa());

			int c = pStmComprador.executeUpdate();

			// A zero row count means no fc_comprador row exists for the id, and the method reports
			// it as not found.
			if (c == 0)
				throw new EntidadeNaoEncontradaException(
					"Não foi possível atualizar esta pessoa fisica, verifique se ela já está cadastrada." , this.getEntidade());
		} catch (SQLException sqle) {
			System.out.println("\nMySqlPessoaFisicaDAO:atualizaPessoa->\tATUALIZA PESSOA FISICA . . .");
			sqle.printStackTrace();
			lancarExcecoes(sqle);
		} finally {
			// The connection is freed on success, on the not-found exception and on database
			// errors alike.
			this.freeConnection(con);
		}
	}
	

	/**
	 * Deletes a customer's rows in the reverse of the order inserirPessoaFisica creates them:
	 * fc_aut_compra, fc_comprador, fc_pessoa_fisica, then fc_pessoa, all in one transaction.
	 */
	public void removerPessoaFisica(Integer id) throws EntidadeException, BDConnectionException {
		Connection con = null;
		PreparedStatement pStmPessoaFisica = null;
		PreparedStatement pStmPessoa = null;
		PreparedStatement pStmComprador = null;
		PreparedStatement pStmAutorizacao = null;
		boolean commitValue = true;
		
		// Both placeholders receive the same id, so only the self-pairing authorization row
		// created at insert is removed; fc_aut_compra rows that pair this id with a different one
		// stay in place.
		String queryAutorizacao = "\n" + 
			"DELETE FROM fc_aut_compra \n" +
			"    WHERE id_pessoa = ? and id_comprador = ?";
		
		String queryComprador = "\n" + 
			"DELETE FROM fc_comprador \n" +
			"    WHERE id_comprador = ?";

		String queryPessoaFisica = "\n" +
			"DELETE FROM fc_pessoa_fisica \n" +
			"    WHERE id_pessoa = ?";

		String queryPessoa = "\n" + 
			"DELETE FROM fc_pessoa \n" +
			"    WHERE id_pessoa = ?";

		try {
			con = this.getConnection();

			pStmAutorizacao = this.getPreparedStatement(con, queryAutorizacao);
			pStmComprador   = this.getPreparedStatement(con, queryComprador);
			pStmPessoaFisica= this.getPreparedStatement(con, queryPessoaFisica);
			pStmPessoa      = this.getPreparedStatement(con, queryPessoa);
	
			// A null id fails here with NullPointerException from intValue(), before auto-commit
			// is changed or any delete runs.
			pStmAutorizacao.setInt(1, id.intValue());
			pStmAutorizacao.setInt(2, id.intValue());
			pStmComprador.setInt(1, id.intValue());
			pStmPessoaFisica.setInt(1, id.intValue());
			pStmPessoa.setInt(1, id.intValue());
			// Auto-commit is switched off only after all four statements are prepared and bound,
			// right before the first delete.
			commitValue = con.getAutoCommit();
			con.setAutoCommit(false);

			// The deletes execute in the order they were prepared, so the fc_pessoa row is removed
			// last, after every row that shares its id.
			int aut  = pStmAutorizacao.executeUpdate();
			int nins = pStmComprador.executeUpdate();
			int pf   = pStmPessoaFisica.executeUpdate();
			int p    = pStmPessoa.executeUpdate();

			if ((nins == 0 || pf == 0 || p == 0) && !con.getAutoCommit()) {
				con.rollback();
			}
			
			con.commit();
			con.setAutoCommit(commitValue);
			
			// The exception is raised only when all four deletes report zero rows, after the
			// commit and the auto-commit restore.
			if (nins == 0 && pf == 0 && p == 0 && aut == 0)
				throw new EntidadeNaoEncontradaException(
					"Não foi possível remover esta pessoa fisica, verifique se ela já está cadastrada." , this.getEntidade());
		} catch (SQLException sqle) {
			// Rolls back any deletes already done, restores auto-commit and passes the
			// SQLException on, as the insert and update do.
			try {
				con.rollback();
				con.setAutoCommit(commitValue);
			} catch (Exception e) { e.printStackTrace(); }
			
			lancarExcecoes(sqle);
		} finally {
			this.freeConnection(con);
		}
	}
}
