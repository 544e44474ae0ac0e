package br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaFisica.dao;

import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaFisica.value.LinkPessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.entities.mysql.MySqlAbstractFCDAO;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeNaoEncontradaException;
import br.com.valnorio.freecommerce.logic.exceptions.interfaces.business.linkPessoaFisica.LinkPessoaFisicaException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * <b>LogicFreeCommerce</b>
 * <p>DAO de um link de pessoa física de um responsavel do Freecommerce para acessar um
 * dado responsavel na loja física do Freecommerce.
 * Seus métodos fazem as operações no BD a partir
 * de um LinkPessoaFisicaValue.</p>
 */

public class MySqlLinkPessoaFisicaDAO extends MySqlAbstractFCDAO implements LinkPessoaFisicaDAO {

	/**
	 * This name is passed to every EntidadeNaoEncontradaException thrown here, so it identifies
	 * which entity was not found.
	 */
	public String getEntidade(){
    	return "linkPessoaFisica";
    }

    /**
	 * Seleciona todos os links de pessoa física cadastrados no BD.
	 *
	 * @return Uma lista contendo todos os  dados setados em objetos
	 *         LinkPessoaFisicaValue
	 * @throws EntidadeException se a operação não for bem sucedida.
	 * @throws BDConnectionException se não foi possível obter uma conexao com o BD.
	 */
	public Collection selecionarTodosLinksPessoaFisica()
			throws EntidadeException, BDConnectionException {

        // Created before the query, so an empty table yields an empty list rather than null.
        Collection todos = new ArrayList();
        String query = "\n" +
                "SELECT * \n" +
                "    FROM fc_link_pessoa_fisica  \n ";

        Connection con = null;
        PreparedStatement pStm = null;
        try {
            con = getConnection();
            pStm = getPreparedStatement(con,query);

            ResultSet rs = pStm.executeQuery();
            while(rs.next()) {
            	LinkPessoaFisicaValue linkPessoaFisica = new LinkPessoaFisicaValue();

            	// getInt returns 0 for a SQL NULL, so a null column arrives here as 0, never as
            	// null.
            	linkPessoaFisica.setId_Pessoa_Fc(new Integer(rs.getInt("id_pessoa_fc")));
            	linkPessoaFisica.setId_Pessoa_Bu(new Integer(rs.getInt("id_pessoa_bu")));
            	linkPessoaFisica.setId_Endereco_Bu(new Integer(rs.getInt("id_endereco_bu")));
            	linkPessoaFisica.setId_Contato_Bu(new Integer(rs.getInt("id_contato_bu")));

                todos.add(linkPessoaFisica);
            }
        } catch(SQLException sqle) {
        	// Every SQLException is handed to lancarExcecoes. Whatever it does, the finally block
        	// still frees the connection.
        	lancarExcecoes(sqle);
        } finally {
        	freeConnection(con);
        }
      	return todos;
	}



			/**
     * Pesquisa e seleciona todos os dados de uma determinada link de
     * pessoa fisica com um link entre responsaveis pelo FreeCommerce
     * a partir do id Pessoa do FreeCommerce.
     *
     * @param id o id da pessoa fisica na lojafisica do FreeCommerce.
     *
     * @return um LinkPessoaFisicaValue com os dados populados a partir do BD.
     *
     * @throws EntidadeNaoEncontradaException se o link não for encontrado.
     * @throws BDConnectionException se não foi possível obter uma conexao com o BD.
     */
	public LinkPessoaFisicaValue selecionarLinkPessoaFisicaFreecommerce(Integer id)
			throws EntidadeException, BDConnectionException  {

        Connection con = null;
        PreparedStatement pStm = null;
        String query = "\n" +
                "SELECT * \n" +
                "    FROM fc_link_pessoa_fisica \n" +
                "     WHERE id_pessoa_fc = ?";

        // Built before the query. A missing row throws instead of returning this object unfilled.
        LinkPessoaFisicaValue linkPessoaFisica = new LinkPessoaFisicaValue();
        try {
			con = getConnection();
			pStm = getPreparedStatement(con, query);

        	// Auto-unboxing: a null id throws NullPointerException here. That is not an
        	// SQLException, so it escapes the catch, while finally still frees the connection.
        	pStm.setInt(1, id);

			ResultSet rs = pStm.executeQuery();

			// Only the first row is read. If several rows share the id, the query has no ORDER BY,
			// so which one comes first is up to the database.
			if (rs.next()) {
				linkPessoaFisica.setId_Pessoa_Fc(new Integer(rs
						.getInt("id_pessoa_fc")));
				linkPessoaFisica.setId_Pessoa_Bu(new Integer(rs
						.getInt("id_pessoa_bu")));
				linkPessoaFisica.setId_Endereco_Bu(new Integer(rs
						.getInt("id_endereco_bu")));
				linkPessoaFisica.setId_Contato_Bu(new Integer(rs
						.getInt("id_contato_bu")));
			} else {
            throw new EntidadeNaoEncontradaException("LinkPessoaFisica não encontrado.",getEntidade());
			}
        } catch(SQLException sqle) {
        	lancarExcecoes(sqle);
        } finally {
        	freeConnection(con);
        }
        return linkPessoaFisica;
	}




    /**
     * Pesquisa e seleciona todos os dados de uma determinada link de
     * pessoa fisica com um link entre responsaveis pelo business no FreeCommerce
     * a partir do id Pessoa do business.
     *
     * @param id o id da pessoa fisica no business do FreeCommerce.
     *
     * @return um LinkPessoaFisicaValue com os dados populados a partir do BD.
     *
     * @throws EntidadeNaoEncontradaException se o link não for encontrado.
     * @throws BDConnectionException se não foi possível obter uma conexao com o BD.
     */
	public LinkPessoaFisicaValue selecionarLinkPessoaFisicaPorIdBusiness(Integer id)
			throws EntidadeException, BDConnectionException {

        Connection con = null;
        PreparedStatement pStm = null;
        String query = "\n" +
                "SELECT * \n" +
                "    FROM fc_link_pessoa_fisica \n" +
                "     WHERE id_pessoa_bu = ?";

        LinkPessoaFisicaValue linkPessoaFisica = new LinkPessoaFisicaValue();
        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);

            // Same unboxing rule as above: a null id throws NullPointerException before the query
            // runs.
            pStm.setInt(1, id);

            ResultSet rs = pStm.executeQuery();

            if (rs.next()) {
            	linkPessoaFisica.setId_Pessoa_Fc(new Integer(rs.getInt("id_pessoa_fc")));
            	linkPessoaFisica.setId_Pessoa_Bu(new Integer(rs.getInt("id_pessoa_bu")));
            	linkPessoaFisica.setId_Endereco_Bu(new Integer(rs.getInt("id_endereco_bu")));
            	linkPessoaFisica.setId_Contato_Bu(new Integer(rs.getInt("id_contato_bu")));
            } else {
            throw new EntidadeNaoEncontradaException("LinkPessoaFisica não encontrado.",getEntidade());
            }
        } catch(SQLException sqle) {
        	lancarExcecoes(sqle);
        } finally {
        	freeConnection(con);
        }
        return linkPessoaFisica;
	}


    /**
     * Pesquisa e seleciona todos os dados de uma determinada link de
     * pessoa fisica com um link entre responsaveis pelo business no FreeCommerce
     * a partir dos id Pessoa, Endereço e Contato do business.
     *
     * @param linkPessoaFisicaValue contem os ids Pessoa, Endereço e Contato do business.
     *
     * @return um LinkPessoaFisicaValue com os dados populados a partir do BD.
     *
     * @throws EntidadeNaoEncontradaException se o link não for encontrado.
     * @throws BDConnectionException se não foi possível obter uma conexao com o BD.
     */
	public LinkPessoaFisicaValue selecionarLinkPessoaFisicaBusiness(LinkPessoaFisicaValue linkPessoaFisicaValue)
			throws EntidadeException, BDConnectionException {

        Connection con = null;
        PreparedStatement pStm = null;
        // Filters on the three business ids only. id_pessoa_fc comes from the matching row, so the
        // argument's id_Pessoa_Fc is ignored and the argument is left unchanged.
        String query = "\n" +
                "SELECT * \n" +
                "    FROM fc_link_pessoa_fisica \n" +
                "     WHERE id_pessoa_bu = ? AND " +
				"id_endereco_bu = ? AND id_contato_bu = ? " ;

        LinkPessoaFisicaValue linkPessoaFisica = new LinkPessoaFisicaValue();
        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);

            // Each getter is unboxed, so a null among the three ids throws NullPointerException.
            pStm.setInt(1, linkPessoaFisicaValue.getId_Pessoa_Bu());
            pStm.setInt(2, linkPessoaFisicaValue.getId_Endereco_Bu());
            pStm.setInt(3, linkPessoaFisicaValue.getId_Contato_Bu());

            ResultSet rs = pStm.executeQuery();

            if (rs.next()) {
            	linkPessoaFisica.setId_Pessoa_Fc(new Integer(rs.getInt("id_pessoa_fc")));
            	linkPessoaFisica.setId_Pessoa_Bu(new Integer(rs.getInt("id_pessoa_bu")));
            	linkPessoaFisica.setId_Endereco_Bu(new Integer(rs.getInt("id_endereco_bu")));
            	linkPessoaFisica.setId_Contato_Bu(new Integer(rs.getInt("id_contato_bu")));
            } else {
            throw new EntidadeNaoEncontradaException("LinkPessoaFisica não encontrado.",getEntidade());
            }
        } catch(SQLException sqle) {
        	lancarExcecoes(sqle);
        } finally {
        	freeConnection(con);
        }
        return linkPessoaFisica;
	}


    /**
     * Insere a link de um responsavel pela loja fisica em um BD.
     *
     * @param linkPessoaFisica o LinkPessoaFisica a ser inserido no BD.
     *
     * @throws EntidadeException se a operação não for bem sucedida.
     * @throws BDConnectionException se não foi possível obter uma conexao com o BD.
     */
    public void inserirLinkPessoaFisica(LinkPessoaFisicaValue linkPessoaFisica)
        throws EntidadeException, BDConnectionException {

        String query = "\n" +
        "INSERT INTO fc_link_pessoa_fisica(id_pessoa_fc, \n" +
        "                            id_pessoa_bu, id_endereco_bu, \n" +
        "                            id_contato_bu)" +
        "        VALUES(?,?,?,?) ";

        Connection con = null;
        PreparedStatement pStm = null;
        try {
            con = getConnection();
            pStm = getPreparedStatement(con, query);

            // i runs from 1 to 4 in the order of the column list above. A new column needs a new
            // placeholder and a setInt at the matching position. All four ids must be non-null,
            // since each one is unboxed.
            int i = 1;
            pStm.setInt(i++, linkPessoaFisica.getId_Pessoa_Fc());
            pStm.setInt(i++, linkPessoaFisica.getId_Pessoa_Bu());
            pStm.setInt(i++, linkPessoaFisica.getId_Endereco_Bu());
            pStm.setInt(i++, linkPessoaFisica.getId_Contato_Bu());

            int nins = pStm.executeUpdate();
            // A zero row count is reported as LinkPessoaFisicaException, not as not-found. SQL
            // errors, such as a rejected row, go to lancarExcecoes instead.
            if (nins == 0) {
                throw new LinkPessoaFisicaException("Não foi possível gerar esse link entre pessoas.");
            }
        } catch(SQLException sqle) {
        	lancarExcecoes(sqle);
        } finally {
        	freeConnection(con);
        }
    }

    /**
     * Remove o link de um responsavel pela loja fisica em um BD.
     *
     * @param linkPessoaFisica um LinkPessoaFisica com os ids do link a ser removido.
     *
     * @throws EntidadeNaoEncontradaException se nenhum link for removido.
     * @throws BDConnectionException se não foi possível obter uma conexao com o BD.
     */
	public void removerLinkPessoaFisica(LinkPessoaFisicaValue linkPessoaFisica)
			throws EntidadeException, BDConnectionException{

        Connection con = null;
        PreparedStatement pStm = null;
        // A row is deleted only when all four ids match, so the argument must carry the full link,
        // as returned by one of the select methods.
        String query = "\n" +
                "DELETE FROM fc_link_pessoa_fisica \n" +
                "    WHERE id_pessoa_fc = ? AND id_pessoa_bu = ? AND \n" +
				"          id_endereco_bu = ? AND id_contato_bu = ?";

        try {
        	con = getConnection();
            pStm = getPreparedStatement(con, query);

            pStm.setInt(1, linkPessoaFisica.getId_Pessoa_Fc());
            pStm.setInt(2, linkPessoaFisica.getId_Pessoa_Bu());
            pStm.setInt(3, linkPessoaFisica.getId_Endereco_Bu());
            pStm.setInt(4, linkPessoaFisica.getId_Contato_Bu());

            int nins = pStm.executeUpdate();
            // Zero rows deleted means no row matched all four ids. If several identical rows
            // match, all of them are removed in one call.
            if (nins == 0) {
                throw new EntidadeNaoEncontradaException(
                "Não foi possível remover este link de pessoas fisicas, verifique se ela já está cadastrada.",
                getEntidade());
            }

        } catch(SQLException sqle) {
        	lancarExcecoes(sqle);
        } finally {
        	freeConnection(con);
        }
	}



}
