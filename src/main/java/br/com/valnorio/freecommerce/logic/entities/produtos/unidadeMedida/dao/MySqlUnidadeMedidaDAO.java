/*
 * Maps unit-of-measure rows of table fc_unidade_medida to UnidadeMedidaValue objects and back,
 * using JDBC prepared statements built with the inherited getConnection and getPreparedStatement
 * helpers. Each method opens its own connection and releases it in a finally block through
 * freeConnection, so no connection is kept between calls. SQLExceptions are handed to the
 * inherited lancarExcecoes. A lookup that finds no row, or an update or delete that touches none,
 * raises EntidadeNaoEncontradaException tagged with the label from getEntidade, while an insert
 * that adds no row raises UnidadeMedidaException.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.dao;

import br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.value.UnidadeMedidaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.produtos.unidadeMedida.UnidadeMedidaException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlUnidadeMedidaDAO
	extends br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO
	implements UnidadeMedidaDAO {

	/**
	 * The label returned here is passed with every EntidadeNaoEncontradaException thrown in this
	 * class.
	 */
	public String getEntidade() {

		return "unidadeMedida";
	}

	public Collection selecionarTodasUnidadeMedida()
		throws EntidadeException, BDConnectionException {

		// Filled row by row, so an empty table yields an empty list rather than null.
		ArrayList todos = new ArrayList();
		// All columns are selected, but only cod_unid, des_unid and id_unid are read from each
		// row.
		String query = "\nSELECT * \n" + "    FROM fc_unidade_medida ";
		Connection con = null;
		PreparedStatement pStm = null;
		try {
			con = getConnection();
			pStm = getPreparedStatement(con, query);
			ResultSet rs = pStm.executeQuery();
			while (rs.next()) {
				UnidadeMedidaValue unidadeMedida = new UnidadeMedidaValue();
				unidadeMedida.setCod_Unid(rs.getString("cod_unid"));
				unidadeMedida.setDes_Unid(rs.getString("des_unid"));
				// getInt gives 0 for a SQL NULL, so a row without an id would come back with id 0.
				unidadeMedida.setId_Unid(new Integer(rs.getInt("id_unid")));
				todos.add(unidadeMedida);
			}

		} catch (SQLException sqle) {

			// The finally block below still releases the connection whatever lancarExcecoes does
			// with the error.
			lancarExcecoes(sqle);

		} finally {
			freeConnection(con);
		}
		return todos;
	}

	public UnidadeMedidaValue selecionarUnidadeMedidaPorCodigo(String codigo)
		throws EntidadeException, BDConnectionException {

		Connection con = null;
		PreparedStatement pStm = null;
		String query =
			"\nSELECT * \n" + "    FROM fc_unidade_medida " +
				"    WHERE cod_unid = ?";
		// Created before the try so the else branch can fill it and it can be returned after the
		// finally block.
		UnidadeMedidaValue unidadeMedida = new UnidadeMedidaValue();
		try {

			con = getConnection();
			pStm = getPreparedStatement(con, query);
			pStm.setString(1, codigo);
			ResultSet rs = pStm.executeQuery();
			// Only the first matching row is read; if several rows share the same cod_unid, the
			// rest are ignored.
			if (!rs.next()) {
				throw new br
					.com
					.valnorio
					.freecommerce
					.logic
					.exceptions
					.entidades
					.EntidadeNaoEncontradaException(
					"Unidade de medida não encontrada.",
					getEntidade());
			} else {

				unidadeMedida.setCod_Unid(rs.getString("cod_unid"));
				unidadeMedida.setDes_Unid(rs.getString("des_unid"));
				unidadeMedida.setId_Unid(new Integer(rs.getInt("id_unid")));
			}

		} catch (SQLException sqle) {

			lancarExcecoes(sqle);

		} finally {
			freeConnection(con);
		}
		return unidadeMedida;
	}

	public UnidadeMedidaValue selecionarUnidadeMedidaPorId(Integer id)
		throws EntidadeException, BDConnectionException {

		Connection con = null;
		PreparedStatement pStm = null;
		String query =
			"\nSELECT * \n" + "    FROM fc_unidade_medida " +
				"    WHERE id_unid = ?";
		UnidadeMedidaValue unidadeMedida = new UnidadeMedidaValue();
		try {

			con = getConnection();
			pStm = getPreparedStatement(con, query);
			// The id is unboxed here, so a null id throws NullPointerException before any query
			// runs.
			pStm.setInt(1, id.intValue());
			ResultSet rs = pStm.executeQuery();
			if (!rs.next()) {
				throw new br
					.com
					.valnorio
					.freecommerce
					.logic
					.exceptions
					.entidades
					.EntidadeNaoEncontradaException(
					"Unidade de medida não encontrada.",
					getEntidade());
			} else {
				unidadeMedida.setCod_Unid(rs.getString("cod_unid"));
				unidadeMedida.setDes_Unid(rs.getString("des_unid"));
				unidadeMedida.setId_Unid(new Integer(rs.getInt("id_unid")));
			}
		} catch (SQLException sqle) {

			lancarExcecoes(sqle);

		} finally {
			freeConnection(con);
		}
		return unidadeMedida;
	}

	public void inserirUnidadeMedida(UnidadeMedidaValue unidadeMedida)
		throws EntidadeException, BDConnectionException {

		// id_unid is not in the column list, so its value comes from the database, and the id held
		// by the passed value is neither read nor set here.
		String query =
			"\nINSERT INTO fc_unidade_medida (" +
				"cod_unid,des_unid) " +
				"  VALUES(?,?) ";
		Connection con = null;
		PreparedStatement pStm = null;
		try {
			con = getConnection();
			pStm = getPreparedStatement(con, query);

			pStm.setString(1, unidadeMedida.getCod_Unid());
			pStm.setString(2, unidadeMedida.getDes_Unid());
			int nins = pStm.executeUpdate();
			// executeUpdate returns the number of affected rows, so zero means nothing was
			// inserted.
			if (nins == 0) {
				throw new UnidadeMedidaException(
					"Não foi possível inserir esta unidade de medida.");
			}
		} catch (SQLException sqle) {

			lancarExcecoes(sqle);

		} finally {
			freeConnection(con);
		}
	}
	public void atualizarUnidadeMedida(UnidadeMedidaValue unidadeMedida)
		throws EntidadeException, BDConnectionException {
		Connection con = null;
		PreparedStatement pStm = null;
		// Parameter positions are fixed: des_unid is 1, cod_unid is 2 and id_unid is 3, matching
		// the setter calls below.
		String query =
			"\nUPDATE fc_unidade_medida \n" +
				"    SET des_unid = ?,\n" +
				"        cod_unid = ?\n" +
				"    WHERE id_unid = ?";
		try {
			con = getConnection();
			pStm = getPreparedStatement(con, query);

			pStm.setString(1, unidadeMedida.getDes_Unid());
			pStm.setString(2, unidadeMedida.getCod_Unid());
			// The row is chosen only by id, which must be non-null; both code and description are
			// overwritten with the value's fields.
			pStm.setInt(3, unidadeMedida.getId_Unid().intValue());
			int nins = pStm.executeUpdate();
			// Zero affected rows means no row has this id.
			if (nins == 0) {
				throw new br
					.com
					.valnorio
					.freecommerce
					.logic
					.exceptions
					.entidades
					.EntidadeNaoEncontradaException(
					"Não foi possível atualizar esta unidade de medida, verifique se ela já está cadastrada.",
					getEntidade());
			}
		} catch (SQLException sqle) {

			lancarExcecoes(sqle);

		} finally {
			freeConnection(con);
		}
	}
	public void removerUnidadeMedida(Integer id)
		throws EntidadeException, BDConnectionException {

		String query ="\nDELETE FROM fc_unidade_medida \n" +"    WHERE id_unid = ?";
		Connection con = null;
		PreparedStatement pStm = null;
		try {
			con = getConnection();
			pStm = getPreparedStatement(con, query);

			// Only the id selects the row, so the code of the unit plays no part in the delete.
			pStm.setInt(1, id.intValue());
			int nins = pStm.executeUpdate();
			// Zero affected rows means no row has this id, which is reported as not found.
			if (nins == 0) {
				throw new br
					.com
					.valnorio
					.freecommerce
					.logic
					.exceptions
					.entidades
					.EntidadeNaoEncontradaException(
					"Não foi possível remover esta unidade de medida, verifique se ela já está cadastrada.",
					getEntidade());
			}

		} catch (SQLException sqle) {

			lancarExcecoes(sqle);

		} finally {
			freeConnection(con);
		}
	}
}
