package br.com.valnorio.freecommerce.logic.entities.cidade.dao;

import br.com.valnorio.freecommerce.logic.entities.cidade.value.CidadeValue;
import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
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
 * MySQL implementation reading table fc_cidades_br. getEntidade supplies the entity name used in
 * not-found exceptions.
 */
public class MySqlCidadeDAO extends MySqlAbstractFCDAO implements CidadeDAO {
    
    public String getEntidade() {
        return "cidade";
    }

    private Double paraDouble(String valor) {
        return valor == null ? null : new Double(valor);
    }
    
    /**
     * Obtem todas as cidades brasileiras cadastradas
     * de um determinado estado
     *
     * @param Sig_Estado Determina o estado onde a cidade pertence.
     * @exception EntidadeException Se houver erro em algum procedimento (Persistência)
     * @exception BDConnectionException Para erros de conexão com o banco de dados
     * @return Collection com os objetos com os dados da cidade.
     */
	public Collection selecionarTodasCidadesPorEstado(String Sig_Estado)
			throws EntidadeException, BDConnectionException {

		Collection todos = new ArrayList();
		ResultSet rs;
		Connection con = null;
		PreparedStatement pStm = null;

		// The spaces before ORDER BY keep that clause apart from the placeholder when the strings
		// are joined.
		String query = "\nSELECT *" 
        	+ " \n    FROM fc_cidades_br"
			+ " \n WHERE sig_estado = ?"
            + "    ORDER BY nom_cidade";
      
		try {
			con = getConnection();

			pStm = getPreparedStatement(con, query);

            // Pesquisa pelo estado
			pStm.setString(1, Sig_Estado);                  

			// Executa a query
			rs = pStm.executeQuery();

			while (rs.next()) {
				CidadeValue cidade = new CidadeValue();
                cidade.setSig_Estado(rs.getString("sig_estado"));
                cidade.setNom_Cidade(rs.getString("nom_cidade"));
                cidade.setDes_Categ(rs.getString("des_categ"));
                // A NULL coordinate column is stored as null.
                cidade.setMd_Latide(paraDouble(rs.getString("md_latide")));
                cidade.setMd_Longde(paraDouble(rs.getString("md_longde")));
                cidade.setMd_Altide(paraDouble(rs.getString("md_altide")));
                // getInt returns 0 for SQL NULL, so a missing code is stored as 0.
                cidade.setCod_Cidade(new Integer(rs.getInt("cod_cidade")));
				todos.add(cidade);
			}

			return todos;

		} catch (SQLException sqle) {
			// If lancarExcecoes returns normally, the caller receives the cities read before the
			// failure.
			lancarExcecoes(sqle);

			return todos;

		} finally {
			// Releases the connection on every exit path, including the not-found throw and the
			// early returns.
			freeConnection(con);
		}
	}

    
    /**
     * Obtem uma cidade brasileira cadastradas em um
     * determinado estado por nome
     *
     * @param Sig_Estado String com a sigla do estado, para delimitar a pesquisa
     * @param Nom_Cidade String com o nome da cidade a ser pesquisada
     * @exception EntidadeException Se houver erro em algum procedimento (Persistência)
     * @exception BDConnectionException Para erros de conexão com o banco de dados
     * @return Objeto com os dados da cidade.
     */
	public CidadeValue selecionarCidadePorNomeCidadeEstado(String Sig_Estado, String Nom_Cidade)
            throws EntidadeException, BDConnectionException {

		ResultSet rs;
		CidadeValue cidade = new CidadeValue();
		Connection con = null;
		PreparedStatement pStm = null;

		String query = "\nSELECT *"
			+ " \n    FROM fc_cidades_br"
			+ " \n WHERE sig_estado = ?"
			+ " AND nom_cidade = ?"
            + "    ORDER BY nom_cidade";

		try {
			con = getConnection();

			pStm = getPreparedStatement(con, query);

            // Pesquisa pelo estado
			pStm.setString(1, Sig_Estado);
            // Pesquisa pelo nome da cidade
			pStm.setString(2, Nom_Cidade);                  

			// Executa a query
			rs = pStm.executeQuery();

			if(rs.next()) {
				cidade.setSig_Estado(rs.getString("sig_estado"));
                cidade.setNom_Cidade(rs.getString("nom_cidade"));
                cidade.setDes_Categ(rs.getString("des_categ"));
                cidade.setMd_Latide(paraDouble(rs.getString("md_latide")));
                cidade.setMd_Longde(paraDouble(rs.getString("md_longde")));
                cidade.setMd_Altide(paraDouble(rs.getString("md_altide")));
                cidade.setCod_Cidade(new Integer(rs.getInt("cod_cidade")));
			} else {
				// This is not a SQLException, so it skips the catch below and reaches the caller
				// after finally frees the connection.
				throw new EntidadeNaoEncontradaException("Cidade não encontrada.", getEntidade());
			}

		} catch (SQLException sqle) {
			lancarExcecoes(sqle);

			// If lancarExcecoes returns normally, the value may be empty or only partly filled.
			return cidade;

		} finally {
			freeConnection(con);
		}

		return cidade;
	}

}
