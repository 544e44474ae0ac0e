/*
 * Reads and writes installment plans in MySQL. Each plan is a header row in fc_parcelamento with
 * its installments in fc_parcela. Both selects join the two tables, so each result row carries one
 * installment: the header fields come from the first row of a plan, and every row adds one
 * ParcelaValue. Each method takes a connection from getConnection, releases it with freeConnection
 * in a finally block, and passes any SQLException to lancarExcecoes. An insert writes the header
 * first, then reads its generated id on the same connection, then writes the installments.
 */
package br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.dao;

import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.parcela.value.ParcelaValue;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.financas.parcelamento.ParcelamentoException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class MySqlParcelamentoDAO extends MySqlAbstractFCDAO implements
		ParcelamentoDAO {
	
	/**
	 * This entity name is passed to EntidadeNaoEncontradaException when a lookup by id finds
	 * nothing.
	 */
	public String getEntidade() {
		return "parcelamento";
	}
	
	public ParcelamentoValue selecionarParcelamentoPorId( Integer id ) 
		throws EntidadeException, BDConnectionException {
		
		Connection con = null;
		PreparedStatement pStm = null;
		// The inner join returns no rows for a plan that has no fc_parcela rows, so such a plan is
		// reported as not found.
		String query = ""
		+ "\n" + "SELECT parcelamento.*, parc.id_parcel as id_parcelamento, parc.num_Dias, parc.val_Perc_Parcel "
		+ "\n" + "    FROM fc_parcelamento parcelamento, fc_parcela parc "
		+ "\n" + "    WHERE parcelamento.id_Parcel = ? "
		+ "\n" + "      AND parcelamento.id_Parcel = parc.id_Parcel "
		+ "\n" ;
		
		ParcelamentoValue parcelamento = new ParcelamentoValue();
		try {
			con = getConnection();
			pStm = getPreparedStatement(con, query);
			pStm.setInt(1, id.intValue());
			
			ResultSet rs = pStm.executeQuery();
			
			// The header is read only from the first row; all rows share it because every row has
			// the same id_Parcel.
			if (rs.next()) {
				
				parcelamento.setId_Parcel(new Integer(rs.getInt("id_Parcel")));
				parcelamento.setDes_Parcel(rs.getString("des_Parcel"));
				parcelamento.setVal_Juros(new Double(rs.getDouble("val_Juros")));
				// The value "s" in either case maps to true; any other text maps to false.
				boolean disponivel = rs.getString("idc_Dispon").equalsIgnoreCase("s");
				parcelamento.setIdc_Dispon(new Boolean(disponivel));
				
				// A do-while is used because the cursor already sits on the first row, and that
				// row's installment must be kept too.
				do {
					ParcelaValue parcela = new ParcelaValue ();
					parcela.setId_Parcel(new Integer(rs.getInt("id_parcelamento")));
					parcela.setNum_Dias(new Integer(rs.getInt("num_Dias")));
					parcela.setVal_Perc_Parcel(new Double(rs.getDouble("val_Perc_Parcel")));
					parcelamento.setParcelas(parcela);
					
				} while (rs.next());
				
			} else {
				// This is not an SQLException, so the catch below does not handle it; it
				// propagates to the caller, and the finally block still frees the connection.
				throw new EntidadeNaoEncontradaException("Parcelamento não encontrado.", getEntidade());
			}
			
		} catch (java.sql.SQLException sqle) {
			lancarExcecoes(sqle);			
		} finally {
			freeConnection(con);
		}
		return parcelamento;
	}

	public Collection selecionarTodosParcelamentos()
			throws EntidadeException, BDConnectionException {
		
		Collection todos = new ArrayList();
		
		// The ORDER BY is required, because the grouping loop below only merges rows with the same
		// id when they are adjacent.
		String query = ""
			+ "\n" + "SELECT parcelamento.*, parc.id_parcel as id_parcelamento, parc.num_Dias, parc.val_Perc_Parcel "
			+ "\n" + "    FROM fc_parcelamento parcelamento, fc_parcela parc "
			+ "\n" + "    WHERE parcelamento.id_Parcel = parc.id_Parcel "
			+ "\n" + "    ORDER BY parcelamento.id_Parcel "
			+ "\n" ;
		
		Connection con = null;
		PreparedStatement pStm = null;
		
		try {
			con = getConnection();
			pStm = getPreparedStatement(con, query);			
			ResultSet rs = pStm.executeQuery();
			
			boolean hasNext = rs.next();
			
			// Worked example: rows with ids 1, 1, 2. The first pass builds plan 1 with two
			// installments and stops on the row with id 2. The next pass starts plan 2 from that
			// same row without advancing the cursor.
			while (hasNext) {
				
				/* Linhas consecutivas com o mesmo id_Parcel formam um unico parcelamento */
				ParcelamentoValue parcelamento = new ParcelamentoValue();
				parcelamento.setId_Parcel(new Integer(rs.getInt("id_Parcel")));
				parcelamento.setDes_Parcel(rs.getString("des_Parcel"));
				parcelamento.setVal_Juros(new Double(rs.getDouble("val_Juros")));
				boolean disponivel = rs.getString("idc_Dispon").equalsIgnoreCase("s");
				parcelamento.setIdc_Dispon(new Boolean(disponivel));
				
				do {
					ParcelaValue parcela = new ParcelaValue ();
					parcela.setId_Parcel(new Integer(rs.getInt("id_parcelamento")));
					parcela.setNum_Dias(new Integer(rs.getInt("num_Dias")));
					parcela.setVal_Perc_Parcel(new Double(rs.getDouble("val_Perc_Parcel")));
					parcelamento.setParcelas(parcela);
					// The cursor is advanced here, so the loop condition compares the id of the
					// next row against the plan being built.
					hasNext = rs.next();

				} while (hasNext && ( parcelamento.getId_Parcel().intValue() == rs.getInt("id_Parcel") ) );
				
				todos.add(parcelamento);
				
			} /* end While (hasNext) */
			
		} catch (java.sql.SQLException sqle) {	
			lancarExcecoes(sqle);
		} finally {	
			freeConnection(con);
		}
		
		return todos;
	}

	public void inserirParcelamento(ParcelamentoValue parcelamento)
			throws EntidadeException, BDConnectionException {
		
		Connection con = null;
		PreparedStatement pStm = null;
		PreparedStatement pStmAux = null;
		ResultSet rs = null;
		int nins;
		
		try {			
			con = getConnection();
			
			String query = ""
					+ "\n" + "INSERT INTO fc_parcelamento (des_Parcel,val_Juros,idc_Dispon)"
					+ "\n" + "    VALUES(?,?,?) ";
			
			System.out.println("MySqlParcelamentoDAO::inserirParcelamento -> " + "1");
			
			pStm = getPreparedStatement(con, query);
			
			pStm.setString(1, parcelamento.getDes_Parcel());
			pStm.setDouble(2, parcelamento.getVal_Juros().doubleValue());
			// The boolean is stored as "S" or "N", matching the case-insensitive check used when
			// reading.
			String disponivel = parcelamento.getIdc_Dispon().booleanValue() ? "S" : "N" ;
			pStm.setString(3, disponivel );
			
			nins = pStm.executeUpdate();
			
			// When the insert affects zero rows, the installments are skipped and a
			// ParcelamentoException is thrown instead.
			if (nins != 0) {
				
				/* Recupera o id do parcelamento recem inserido */
				query = ""
					+ "\n" + "SELECT LAST_INSERT_ID() AS id_Parcel "
					+ "\n" ; 
				
				System.out.println("MySqlParcelamentoDAO::inserirParcelamento -> " + "2");
				
				// LAST_INSERT_ID is scoped to the connection, so this query must run on the same
				// con before it is freed.
				pStm = getPreparedStatement(con, query);
				
				rs = pStm.executeQuery();
				// If the query returns no row, the installments are written with id 0.
				int id_Parcel = 0;
				
				// The id is the one generated by the insert above on this same connection.
				if (rs.next()) {
					id_Parcel = rs.getInt("id_Parcel");
				}
				
				ArrayList parcelas = parcelamento.getParcelas();
				// The unnamed column list relies on fc_parcela columns being in the order
				// id_Parcel, num_Dias, val_Perc_Parcel.
				query = ""
					+ "\n" + "INSERT INTO fc_parcela VALUES(?,?,?)";
				
				for (int i = 0; i < parcelas.size(); i++) {
					
					System.out.println("MySqlParcelamentoDAO::inserirParcelamento -> " + String.valueOf(i + 3) );
					
					// A new statement is prepared for each installment. Each insert that affects
					// zero rows aborts the loop, and installments inserted before it remain.
					pStm = getPreparedStatement(con, query);
					pStm.setInt(1, id_Parcel);
					pStm.setInt(2, ( (ParcelaValue) parcelas.get(i) ).getNum_Dias());
					pStm.setDouble(3, ( (ParcelaValue) parcelas.get(i) ).getVal_Perc_Parcel());					
					nins = pStm.executeUpdate();
					
					if (nins == 0) {
						throw new ParcelamentoException("Não foi possível inserir esta parcela." );
					}
				}
				
			} else { 
				throw new ParcelamentoException("Não foi possível inserir este parcelamento.");
			}
			
		} catch (java.sql.SQLException sqle) {
			lancarExcecoes(sqle);			
		} finally {
			freeConnection(con);
		}
	}

	/**
	 * Only the header columns are rewritten; the installments in fc_parcela are not touched by
	 * this method.
	 */
	public void atualizarParcelamento(ParcelamentoValue parcelamento)
			throws EntidadeException, BDConnectionException {
		
		Connection con = null;
		PreparedStatement pStm = null;
		int nins;
		
		try {
			con = getConnection();
			
			String query = ""
					+ "\n" + "UPDATE fc_parcelamento"
					+ "\n" + "    SET des_Parcel = ?,"
					+ "\n" + "        val_Juros = ?,"
					+ "\n" + "        idc_Dispon =?"
					+ "\n" + "    WHERE id_Parcel = ?";
			
			pStm = getPreparedStatement(con, query);
			
			pStm.setString(1, parcelamento.getDes_Parcel());
			pStm.setDouble(2, parcelamento.getVal_Juros().doubleValue());
			String disponivel = parcelamento.getIdc_Dispon().booleanValue() ? "S" : "N" ;
			pStm.setString(3, disponivel );
			pStm.setInt(4, parcelamento.getId_Parcel().intValue());
			
			nins = pStm.executeUpdate();
			
			// Zero affected rows, for example when id_Parcel does not exist, is reported as a
			// ParcelamentoException.
			if (nins == 0) {
				throw new ParcelamentoException("Não foi possível atualizar este parcelamento.");
			}
			
		} catch (java.sql.SQLException sqle) {
			lancarExcecoes(sqle);
			
		} finally {
			freeConnection(con);
		}
	}

	/**
	 * The statement deletes only the fc_parcelamento row with the given id.
	 */
	public void removerParcelamento(Integer id_Parcel)
			throws EntidadeException, BDConnectionException {
		
		Connection con = null;
		PreparedStatement pStm = null;
		PreparedStatement pStmAux = null;
		int nins;

		String query =""
			+ "\n" + "DELETE FROM fc_parcelamento "
			+ "\n" + "     WHERE id_Parcel = ?"
			+ "\n";
		
		try {
			
			con = getConnection();
			pStm = getPreparedStatement(con, query);
			
			pStm.setInt(1, id_Parcel.intValue());	
			nins = pStm.executeUpdate();
			
			// An unknown id deletes nothing, and this is reported as a failure rather than
			// ignored.
			if (nins == 0) {
				throw new ParcelamentoException("Não foi possível remover este parcelamento.");
			}
			
		} catch (java.sql.SQLException sqle) {
			lancarExcecoes(sqle);
			
		} finally {
			freeConnection(con);
		}
	}
}
