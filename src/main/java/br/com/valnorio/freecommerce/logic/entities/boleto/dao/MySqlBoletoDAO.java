package br.com.valnorio.freecommerce.logic.entities.boleto.dao;

import br.com.valnorio.freecommerce.logic.entities.boleto.value.BoletoValue;
import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.boleto.BoletoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 *  Implementação MySQL da interface BoletoDAO.<br>
 */
public class MySqlBoletoDAO extends MySqlAbstractFCDAO implements BoletoDAO {
	
	  /**
	   * Retorna o nome da entidade.<br>
	   * @return nome da entidade.
	  */
	public String getEntidade() {
		return "boleto";
	}
	
	/**
		 * Retorna o Boleto associado a um pedido e cuja data de vencimento seja uma específica.<br>
	 	 *  @param  pNum_Pedido 		 número do pedido associado.
		 *  @param  pDt_Vencim 		 data de vencimento do boleto procurado.
		 * @return valor do Boleto encontrado.
		 * @exception  EntidadeException   Ocorreu um erro na procura do boleto.
			 * @exception  BDConnectionException
		*/
	public BoletoValue selecionarBoletoPorPedidoData(Integer pNum_Pedido, TDate pDt_Vencim) throws EntidadeException, BDConnectionException {
		
		// Only the first row is used. If several boletos share the order and due date, the one
		// with the lowest id_nosso_numero is returned; for ids 7 and 3, id 3 wins.
		String query = "\nSELECT * \n"
		+ "    FROM fc_boleto_gerado  \n"
		+ "     WHERE num_pedido = ?\n"
		+ "    AND dt_vencim = ?\n"
		+ "ORDER BY id_nosso_numero"; 
		
		
		Connection con = null;
		PreparedStatement pStm = null;
		
		// Created before the query runs, so it is what gets returned when the catch block
		// completes without throwing.
		BoletoValue  boleto = new BoletoValue(); 
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);



			// setando os parâmetros do comando SQL
			pStm.setInt(1, pNum_Pedido.intValue());
			// The due date is bound as the string from getStrAMD(), not as a SQL date. The value
			// read back goes through getDate.
			pStm.setString(2, pDt_Vencim.getStrAMD());
			
			ResultSet rs = pStm.executeQuery();	
			
			
			// This exception is not an SQLException, so it passes the catch. The finally block
			// still frees the connection.
			if (!rs.next()) {
				throw new EntidadeNaoEncontradaException("Boleto não encontrada.", this.getEntidade());
			}
			
			// getInt and getDouble return 0 for SQL NULL, so a null column arrives here as 0, not
			// as null.
			boleto.setId_Entid_Financ(new Integer(rs.getInt("id_entid_financ")));
			boleto.setNum_Pedido(new Integer(rs.getInt("num_pedido")));
			boleto.setDt_Vencim(new TDate(rs.getDate("dt_vencim")));
			boleto.setId_Nosso_Numero(new Integer(rs.getInt("id_nosso_numero")));
			boleto.setVlr_Boleto(new Double(rs.getDouble("vlr_boleto")));
			
			
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
			
		} finally {
			// liberando o conexao
			this.freeConnection(con);
		}
		
		
		
		
		return boleto;
		
	}
	
	
	
	
	/**
		 * Retorna todos os Boletos associados a um pedido em qualquer data de vencimento.<br>
	 	 *  @param  pNum_Pedido 		 número do pedido associado.
		 * @return todosBoletos coleção de valores de Boletos.
		 * @exception  EntidadeException   Ocorreu um erro na procura dos boletos.
		 * @exception  BDConnectionException
		*/
	public Collection selecionarBoletosPorPedido(Integer pNum_Pedido) throws EntidadeException, BDConnectionException {
		
		// Never null. When no row matches, an empty list is returned.
		ArrayList todos = new ArrayList();
		BoletoValue  boleto; 
		String query = "\nSELECT * \n"
		+ "    FROM fc_boleto_gerado  \n"
		+ "     WHERE num_pedido = ?\n"	
		+ "ORDER BY id_nosso_numero"; 
		
		
		Connection con = null;
		PreparedStatement pStm = null;
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);


			// setando os parâmetros do comando SQL
			pStm.setInt(1, pNum_Pedido.intValue());	


			ResultSet rs = pStm.executeQuery();	
			while (rs.next()) {
				boleto = new BoletoValue();
				
				boleto.setId_Entid_Financ(new Integer(rs.getInt("id_entid_financ")));
				boleto.setNum_Pedido(new Integer(rs.getInt("num_pedido")));
				boleto.setDt_Vencim(new TDate(rs.getDate("dt_vencim")));
				boleto.setId_Nosso_Numero(new Integer(rs.getInt("id_nosso_numero")));
				boleto.setVlr_Boleto(new Double(rs.getDouble("vlr_boleto")));
				
				
				
				
				todos.add(boleto);
			}
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
			
		} finally {
			// liberando o conexao
			this.freeConnection(con);
		}
		
		
		
		
		return todos;
		
	}
	
	
	
	
	
	
	
	/**
		 * Retorna todos os Boletos.<br>
		* @return todosBoletos coleção de valores de Boletos.
		 * @exception  EntidadeException   Ocorreu um erro na procura dos boletos.
		  * @exception  BDConnectionException
		*/
	public Collection selecionarTodosBoletos() throws EntidadeException, BDConnectionException {
		
		ArrayList todos = new ArrayList();
		BoletoValue  boleto; 
		// There is no ORDER BY, so the order of the list is whatever the database returns.
		String query = "\nSELECT * \n"
		+ "    FROM fc_boleto_gerado  \n "; 
		
		
		Connection con = null;
		PreparedStatement pStm = null;
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);


			ResultSet rs = pStm.executeQuery();	
			while (rs.next()) {
				boleto = new BoletoValue();
				
				boleto.setId_Entid_Financ(new Integer(rs.getInt("id_entid_financ")));
				boleto.setNum_Pedido(new Integer(rs.getInt("num_pedido")));
				boleto.setDt_Vencim(new TDate(rs.getDate("dt_vencim")));
				boleto.setId_Nosso_Numero(new Integer(rs.getInt("id_nosso_numero")));
				boleto.setVlr_Boleto(new Double(rs.getDouble("vlr_boleto")));
				
				
				
				
				todos.add(boleto);
			}
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
			
		} finally {
			// liberando o conexao
			this.freeConnection(con);
		}
		
		
		
		
		return todos;
		
	}
	
	
	/**
		 * Insere os dados do Boleto.<br>
		 * @param boleto dados do Boleto a ser inserido.
		*/
	
	
	public void inserirBoleto(BoletoValue  boleto) throws EntidadeException, BDConnectionException {
		String query =   "\nINSERT INTO fc_boleto_gerado "+
		"(id_entid_financ, \n"+
		"                              num_pedido, dt_vencim, \n"+
		"                              id_nosso_numero, vlr_boleto)"+
		"        VALUES(?,?,?,?,?) ";
		Connection con = null;
		PreparedStatement pStm = null;
		try {
			con = this.getConnection();
			pStm = this.getPreparedStatement(con, query);
			
			
			// The parameter order below must match the column list in the INSERT; the counter runs
			// from 1 to 5.
			int i = 1;
			// setando os parâmetros do comando SQL
			pStm.setInt   (i++, boleto.getId_Entid_Financ()  );
			pStm.setInt   (i++, boleto.getNum_Pedido()  );
			pStm.setString(i++, boleto.getDt_Vencim().getStrAMD()  );
			pStm.setInt   (i++, boleto.getId_Nosso_Numero()  );
			pStm.setDouble(i++, boleto.getVlr_Boleto()  );
			
			
			// The row count is checked because an INSERT that affects zero rows raises no
			// SQLException. That case is reported as BoletoException instead.
			int nins = pStm.executeUpdate();
			if (nins == 0) {
				throw new BoletoException("Não foi possível gerar esse boleto.");
			}
			
		} catch (SQLException sqle) {
			this.lancarExcecoes(sqle);
		} finally {
			// liberando o conexao
			this.freeConnection(con);
		}
	}
}
