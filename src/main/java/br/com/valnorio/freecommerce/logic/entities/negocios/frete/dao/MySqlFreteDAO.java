/*
 * Stores and reads freight options in the fc_frete table over JDBC. Every method takes a
 * connection from the inherited getConnection, prepares its SQL with getPreparedStatement, maps
 * each row into a FreteValue and releases the connection in a finally block through
 * freeConnection. Any SQLException is handed to lancarExcecoes. The availability column holds one
 * letter: reads treat it as true when it equals "S" ignoring case, writes store lowercase "s" or
 * "n", and the availability filters bind uppercase "S".
 */
package br.com.valnorio.freecommerce.logic.entities.negocios.frete.dao;

import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.value.FreteValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * DAO de Frete do Mysql.
 * 
 */
public class MySqlFreteDAO extends MySqlAbstractFCDAO implements FreteDAO {

	public MySqlFreteDAO() {
		super();
	}

	/**
	 * Entity name passed to every EntidadeNaoEncontradaException raised here.
	 */
	public String getEntidade() {
		return "frete";
	}
	
	public FreteValue selecionarFretePorId(final Integer id) throws EntidadeException, BDConnectionException {
		
		Connection con = null;
		PreparedStatement pStm = null;
		String query ="\n"+
			"SELECT * \n"+
			"    FROM fc_frete "+
			"    WHERE id_frete = ?"
		;
		
		// Created before the query runs, so if lancarExcecoes returns instead of throwing, the
		// caller gets this unfilled FreteValue.
		FreteValue frete = new FreteValue();
		
		try {
			
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);	
			pStm.setInt(1, id);
			
			ResultSet rs = pStm.executeQuery();
			
			if (rs.next()) {
				// The id is read as text and parsed into an Integer. The availability flag is true
				// only for "S" or "s"; any other letter maps to false.
				frete.setId_Frete(new Integer(rs.getString("id_frete")));
				frete.setNom_Empres(rs.getString("nom_empres"));
				frete.setNom_Servic(rs.getString("nom_servic"));
				frete.setIdc_Dispon(new Boolean (rs.getString("idc_dispon").equalsIgnoreCase("S")));
				
			} else {
				// An id with no row ends in this exception, so the caller does not get an empty
				// value back for an unknown id.
				throw new EntidadeNaoEncontradaException("Frete não encontrado.",this.getEntidade());
			}
		} catch (SQLException sqle) {
			
			this.lancarExcecoes(sqle);
			
		} finally {
			// Runs on success, on the not-found throw and on SQL failure alike, so the connection
			// is released on every path.
			this.freeConnection(con);
		}
		
		return frete;
		
	}

	public Collection selecionarFretePorEmpresa(String empresa) throws EntidadeException, BDConnectionException {
		
		// Stays empty when no row matches, so callers get an empty list rather than null.
		Collection todos = new ArrayList();
		
		String query ="\n"+
			"SELECT * \n"+
			"    FROM fc_frete \n"+
			"    WHERE nom_empres = ?"
		;
		
		Connection con = null;
		PreparedStatement pStm = null;
		
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);	
			// Exact comparison on nom_empres; partial company names match nothing.
			pStm.setString(1, empresa );
			
			ResultSet rs = pStm.executeQuery();
			
			while(rs.next()) {
				
				FreteValue frete = new FreteValue();
				
				frete.setId_Frete(new Integer(rs.getString("id_frete")));
				frete.setNom_Empres(rs.getString("nom_empres"));
				frete.setNom_Servic(rs.getString("nom_servic"));
				frete.setIdc_Dispon(new Boolean (rs.getString("idc_dispon").equalsIgnoreCase("S")));
				
				todos.add(frete);
			}
			
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
		} finally {
			this.freeConnection(con);
		}
		
		return todos;
	}

	public Collection selecionarTodosFretes() throws EntidadeException, BDConnectionException {
		
		Collection todos = new ArrayList();
		
		String query ="\n"+
			"SELECT * \n"+
			"    FROM fc_frete "
		;
		
		Connection con = null;
		PreparedStatement pStm = null;
		
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);	
			
			ResultSet rs = pStm.executeQuery();
			
			while(rs.next()) {
				
				FreteValue frete = new FreteValue();
				
				frete.setId_Frete(new Integer(rs.getString("id_frete")));
				frete.setNom_Empres(rs.getString("nom_empres"));
				frete.setNom_Servic(rs.getString("nom_servic"));
				frete.setIdc_Dispon(new Boolean (rs.getString("idc_dispon").equalsIgnoreCase("S")));
				
				todos.add(frete);
			}
			
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
		} finally {
			this.freeConnection(con);
		}
		
		return todos;
	}
	
	
	/**
	 * Joins each frete to its per-state weight tiers in fc_frete_estado. A frete is kept only if
	 * it is available, has a tier for the destination state whose weight limit pes_produt is at
	 * least the given peso, and has both capital and interior prices above -1. GROUP BY id_frete
	 * folds several qualifying tiers into one row. Example: a frete with SP tiers of 1.0 and 5.0
	 * and a peso of 2.0 qualifies through the 5.0 tier only; with a peso of 0.5 both tiers qualify
	 * but one row comes back.
	 */
	public Collection selecionarFretesDisponiveisPorEstadoPeso(String estado,Double peso) throws EntidadeException, BDConnectionException {
		
		Collection todos = new ArrayList();
		
		String query ="\n"+
			"SELECT distinct * \n"+
			"    FROM fc_frete, fc_frete_estado "+
			"    WHERE idc_dispon = ? \n"+
			"          AND nom_estado_destin=? \n"+
			"          AND fc_frete.id_frete = fc_frete_estado.id_frete \n"+
			"          AND fc_frete_estado.pes_produt >= ?\n"+
			"          AND fc_frete_estado.val_frete_capitl > -1 \n"+
			"          AND fc_frete_estado.val_frete_interi > -1 \n"+
			"    GROUP BY fc_frete.id_frete"
		;
		
		Connection con = null;
		PreparedStatement pStm = null;
		
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);	
			pStm.setString(1, "S" );
			pStm.setString(2, estado );
			// Unboxes peso, so a null weight throws NullPointerException before the query runs.
			pStm.setDouble(3, peso);
			
			ResultSet rs = pStm.executeQuery();
			
			while(rs.next()) {
				
				FreteValue frete = new FreteValue();
				
				// Qualified because both joined tables have an id_frete column.
				frete.setId_Frete(new Integer(rs.getString("fc_frete.id_frete")));
				frete.setNom_Empres(rs.getString("nom_empres"));
				frete.setNom_Servic(rs.getString("nom_servic"));
				frete.setIdc_Dispon(new Boolean (rs.getString("idc_dispon").equalsIgnoreCase("S")));
				
				todos.add(frete);
				
			}
			
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
			// Returns whatever rows were collected before the failure; the finally block still
			// frees the connection.
			return todos;
		} finally {
			this.freeConnection(con);
		}
		
		return todos;
		
		
	}
	
	
	
public Collection selecionarTodosFretesDisponiveis() throws EntidadeException, BDConnectionException {
	
	Collection todos = new ArrayList();
	
	String query ="\n"+
		"SELECT * \n"+
		"    FROM fc_frete WHERE idc_dispon = ?"
	;
	
	Connection con = null;
	PreparedStatement pStm = null;
	
	try {
		con = this.getConnection();
		pStm = this.getPreparedStatement(con, query);	
		// Restricts the result to rows flagged with "S".
		pStm.setString(1,"S");
		
		ResultSet rs = pStm.executeQuery();
		
		while(rs.next()) {
			
			FreteValue frete = new FreteValue();
			
			frete.setId_Frete(new Integer(rs.getString("id_frete")));
			frete.setNom_Empres(rs.getString("nom_empres"));
			frete.setNom_Servic(rs.getString("nom_servic"));
			frete.setIdc_Dispon(new Boolean (rs.getString("idc_dispon").equalsIgnoreCase("S")));
			
			todos.add(frete);
		}
		
	} catch (SQLException sqle) {
		this.lancarExcecoes(sqle);
	} finally {
		this.freeConnection(con);
	}
	
	return todos;
}
	
	
	
	public Integer inserirFrete(FreteValue frete) throws EntidadeException, BDConnectionException {
		
		// The leading null lets the auto-increment key assign the id. The three placeholders
		// follow the table's column order: company, service, availability.
		String query ="\n"+
		"INSERT INTO fc_frete VALUES(null,?,?,?) "
		;
		
		/* Verificador de id utilizado */
		String queryId = "SELECT last_insert_id() AS ultimoId";
		
		Connection con = null;
		PreparedStatement pStm = null;
		PreparedStatement pStmId = null;
		
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);
			pStm.setString(1, frete.getNom_Empres());
			pStm.setString(2, frete.getNom_Servic());
			// Written in lowercase; the readers above compare ignoring case, so the value still
			// reads back as available.
			pStm.setString	(3, frete.getIdc_Dispon().booleanValue()?"s":"n" );
			
			int nins = pStm.executeUpdate();
			
			// Zero affected rows is treated as a failed insert instead of returning an id.
			if(nins == 0) {
				throw new EntidadeNaoEncontradaException("Não foi possível inserir este Frete.",this.getEntidade());
			}
			
			// MySQL's last_insert_id is kept per connection, so it must run on the same con as the
			// INSERT and before freeConnection to return this insert's id.
			pStmId = this.getPreparedStatement(con, queryId);
			
			ResultSet ultimoId = pStmId.executeQuery();
			
			// Remains null if the id query yields no row.
			Integer id = null;
			
			if(ultimoId.next()) {
				id = new Integer(ultimoId.getInt("ultimoId"));
			}
			
			return id;
			
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
		} finally {
			this.freeConnection(con);
		}
		// Reached only when lancarExcecoes returns without throwing.
		return null;
	}
	
	public void atualizarFrete(FreteValue frete) throws EntidadeException, BDConnectionException {

		Connection con = null;
		PreparedStatement pStm = null;
		
		String query ="\n"+
			"UPDATE fc_frete \n"+
			"    SET nom_empres = ?,\n"+
			"        nom_servic = ?,\n"+
			"        idc_dispon = ?\n"+
			"    WHERE id_frete = ?"
		;
		
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);
			pStm.setString(1, frete.getNom_Empres());
			pStm.setString(2, frete.getNom_Servic());
			pStm.setString	(3, frete.getIdc_Dispon().booleanValue()?"s":"n" );
			// The value must carry its id; a null id throws NullPointerException here.
			pStm.setInt(4, frete.getId_Frete().intValue());
			
			int nins = pStm.executeUpdate();
			
			// No matching row for the id is reported as the entity not being found.
			if(nins == 0) {
				throw new EntidadeNaoEncontradaException("Não foi possível atualizar este frete, verifique se ele já está cadastrado.",this.getEntidade());
			}
			
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
		} finally {
			this.freeConnection(con);
		}
		
	}

	/**
	 * Remove um frete 
	 */
	public void removerFrete(Integer id) throws EntidadeException, BDConnectionException {
		
		Connection con = null;
		PreparedStatement pStm = null;
		
		String query ="\n"+
			"DELETE FROM fc_frete \n"+
			"    WHERE id_frete = ?"
		;
		
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);
			// Unboxing a null id throws NullPointerException before the delete runs.
			pStm.setInt(1, id);
			
			int nins = pStm.executeUpdate();
			
			// Zero deleted rows means no frete had this id.
			if(nins == 0) {
				throw new EntidadeNaoEncontradaException("Não foi possível remover este frete, verifique se ele já está cadastrado.",this.getEntidade());
			}
			
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
		} finally {
			this.freeConnection(con);
		}
		
	}

	

}
