/*
 * Reads, inserts and deletes rows of the fc_log_comprador table over JDBC for the LogComprador
 * entity. Every method follows the same path: it takes a connection from the inherited
 * getConnection, prepares the query with bound parameters, maps rows into LogCompradorValue
 * objects, passes any SQLException to lancarExcecoes and releases the connection in a finally
 * block. No state is kept between calls. Dates are written and matched as the text from
 * TDate.getStrAMD, and come back through ResultSet.getDate wrapped in a new TDate.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.logComprador.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.logComprador.value.LogCompradorValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.pessoas.comprador.logComprador.LogCompradorException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlLogCompradorDAO extends MySqlAbstractFCDAO
	implements LogCompradorDAO {

        /**
         * Entity name passed to the not-found exceptions thrown below, so callers can tell which
         * entity was missing.
         */
        public String getEntidade(){
            return "logComprador";
        }

	public LogCompradorValue selecionarLogCompradorPorIdLoginDatAcao(String idLogin, TDate datAcao) throws EntidadeException, BDConnectionException {

		Connection       con  = null;
		PreparedStatement pStm = null;
		// Only the first matching row is read; if several rows share the same login and date, the
		// rest are ignored.
		String query = "\n" +
                               "SELECT * " +
                              "\n    FROM fc_log_comprador " +
                              "    WHERE id_login = ? AND dat_acao = ?\n";
		// Created up front and returned filled in; only id_login and dat_acao are copied from the
		// row, so id_comprador stays null in the result.
		LogCompradorValue logComprador = new LogCompradorValue();

		try {
			//conecta na base de dados
			con = getConnection();
			//faz a busca dos dados
			pStm = getPreparedStatement(con, query);
			pStm.setString(1, idLogin);
			// The date is matched against the getStrAMD text, so a null datAcao fails here with a
			// NullPointerException, and finally still releases the connection.
			pStm.setString(2, datAcao.getStrAMD());
			// With no matching row an EntidadeNaoEncontradaException is thrown; it is not an
			// SQLException, so it skips the catch and reaches the caller after finally frees the
			// connection.
			ResultSet rs = pStm.executeQuery();
			//coloca os dados num objeto LogCompradorValue a ser retornado
			if (rs.next()) {
                            logComprador.setId_Login(rs.getString("id_login"));
                            logComprador.setDat_Acao(new TDate(rs.getDate("dat_acao")));
			} else
				throw new EntidadeNaoEncontradaException("Log do comprador não encontrado.", getEntidade());
		} catch (SQLException sqle) {
			lancarExcecoes(sqle);
		} finally {
			freeConnection(con);
		}
		return logComprador;

	}

        /**
         * Returns one value per row for the login, in the order the database yields them, and an
         * empty list rather than null when none match; as in the single lookup, only id_login and
         * dat_acao are filled.
         */
        public Collection selecionarLogCompradorPorIdLogin(String idLogin) throws EntidadeException, BDConnectionException {
		ArrayList  todos 		= new ArrayList();
                String query = "\n" +
                               "SELECT * " +
                              "\n    FROM fc_log_comprador "+
                              "\n    WHERE id_login = ?";

                Connection        con = null;
                PreparedStatement pStm = null;

                try{
                    con = getConnection();
                    pStm = getPreparedStatement(con, query);
                    pStm.setString(1, idLogin);
                    ResultSet rs = pStm.executeQuery();
                    while(rs.next()){
                       LogCompradorValue logComprador = new LogCompradorValue();
                       logComprador.setId_Login(rs.getString("id_login"));
                       logComprador.setDat_Acao(new TDate(rs.getDate("dat_acao")));
                       todos.add(logComprador);
                    }
                } catch (SQLException sqle){
                    this.lancarExcecoes(sqle);
                } finally {
                    this.freeConnection(con);
                }

                return todos;

        }


	/**
	* Selects information regarding all Logcomprador records in database
	* @return ArrayList of All Logcomprador
	*/
	public Collection selecionarTodosLogComprador() throws EntidadeException, BDConnectionException {

		// Unlike the lookups by login, each row here fills id_comprador and dat_acao and leaves
		// id_login unset.
		ArrayList  todos 		= new ArrayList();
		String query = "\n" +
                               "SELECT * " +
                              "\n    FROM fc_log_comprador ";
		Connection        con = null;
		PreparedStatement pStm = null;

		try{
			con = getConnection();
			pStm = getPreparedStatement(con, query);
			ResultSet rs = pStm.executeQuery();
			//busca todos os dados na base e adiciona uma linha (LogCompradorValue) para cada um dos registros
			while(rs.next()){
				LogCompradorValue logComprador = new LogCompradorValue();
				logComprador.setId_Comprador(new Integer(rs.getInt("id_comprador")));
				logComprador.setDat_Acao(new TDate(rs.getDate("dat_acao")));
				todos.add(logComprador);
			}
		} catch (SQLException sqle){
			this.lancarExcecoes(sqle);
		} finally {
			this.freeConnection(con);
		}
		return todos;

	}

	/**
	 * Inserts an LogCompradorValue into data base
	 *
	 * @param logComprador LogCompradorValue to be inserted
	 */
	public void inserirLogComprador(LogCompradorValue logComprador) throws EntidadeException, BDConnectionException {

		// No column list is given, so the two bound values must match the table's column order:
		// first the comprador id, then the date as getStrAMD text.
		String  query = "\n" +
                                "INSERT INTO fc_log_comprador VALUES(?,?) ";


		Connection        con = null;
		PreparedStatement pStm = null;

		try {
			con = getConnection();
			pStm = getPreparedStatement(con, query);
			System.out.println("\n\n\n*************************************");
			System.out.println("LOGIN:"+logComprador.getId_Login());
			System.out.println("ID   :"+logComprador.getId_Comprador());
			System.out.println("DATA :"+logComprador.getDat_Acao().getStrAMD());
			// setInt unboxes getId_Comprador, so a value with a null comprador id fails here with
			// a NullPointerException.
			pStm.setInt(1, logComprador.getId_Comprador());
			pStm.setString(2, logComprador.getDat_Acao().getStrAMD());
			int nins = pStm.executeUpdate();
			// A zero row count is turned into a LogCompradorException rather than passing
			// silently.
			if (nins == 0)
				throw new LogCompradorException("Não foi possível inserir este log do comprador.");
		} catch (SQLException sqle) {
			sqle.printStackTrace();
			lancarExcecoes(sqle);
		} finally {
			freeConnection(con);
		}

	}

	/**
	 * Remove all logs associated to an Identification Number from data base
	 *
         * @param idLogin - Identification Number associated to the logs, int value
	 */
	public void removerLogComprador(Integer idLogin) throws EntidadeException, BDConnectionException {
            
		Connection       con  = null;
		PreparedStatement pStm = null;
		// Deletes every log row with this comprador id at once; zero deleted rows, for example an
		// id with no logs, is reported as EntidadeNaoEncontradaException.
		String query = "\n" +
                               "DELETE FROM fc_log_comprador " +
                              "\n    WHERE id_comprador = ?";
		try {
			//conecta na base de dados
			con = getConnection();
			//remove os dados
			pStm = getPreparedStatement(con, query);
			pStm.setInt(1, idLogin.intValue());
			int nins = pStm.executeUpdate();
			if (nins == 0)
				throw new EntidadeNaoEncontradaException("Não foi possível remover este log do comprador, verifique se ele já está cadastrado.", getEntidade());
		} catch (SQLException sqle) {
			lancarExcecoes(sqle);
		} finally {
			freeConnection(con);
		}
	}
}
