package br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaFisica.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaFisica.value.LinkPessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

/**
 * Contract for person links. In the MySQL implementation a link is one row of four ids:
 * id_pessoa_fc, id_pessoa_bu, id_endereco_bu and id_contato_bu. Every method reports a failed
 * operation as EntidadeException and a failure to connect as BDConnectionException.
 */
public interface LinkPessoaFisicaDAO extends FCDAO {


	/**
	 * Returns a raw Collection. The MySQL implementation fills it with one LinkPessoaFisicaValue
	 * per row and returns it empty, not null, when there are no rows.
	 */
	public Collection selecionarTodosLinksPessoaFisica()
			throws EntidadeException, BDConnectionException;

	/**
     * Pesquisa e seleciona todos os dados de uma determinada link de
     * pessoa fisica com um link entre responsaveis pelo FreeCommerce
     * a partir do id Pessoa do FreeCommerce.
     *
     * @param id o id da pessoa fisica na lojafisica do FreeCommerce.
     *
     * @return um LinkPessoaFisicaValue com os dados populados a partir do BD.
     *
     * @throws EntidadeException se a operação não for bem sucedida.
     * @throws BDConnectionException se não foi possível obter uma conexao com o BD.
     */
	public LinkPessoaFisicaValue selecionarLinkPessoaFisicaFreecommerce(Integer id)
			throws EntidadeException, BDConnectionException;

	/**
     * Pesquisa e seleciona todos os dados de uma determinada link de
     * pessoa fisica com um link entre responsaveis pelo business no FreeCommerce
     * a partir do id Pessoa do business.
     *
     * @param id o id da pessoa fisica no business do FreeCommerce.
     *
     * @return um LinkPessoaFisicaValue com os dados populados a partir do BD.
     *
     * @throws EntidadeException se a operação não for bem sucedida.
     * @throws BDConnectionException se não foi possível obter uma conexao com o BD.
     */
    public LinkPessoaFisicaValue selecionarLinkPessoaFisicaPorIdBusiness(Integer id)
            	throws EntidadeException, BDConnectionException;

   /**
     * Pesquisa e seleciona todos os dados de uma determinada link de
     * pessoa fisica com um link entre responsaveis pelo business no FreeCommerce
     * a partir dos id Pessoa, Endereço e Contato do business.
     *
     * @param linkPessoaFisicaValue contem os ids Pessoa, Endereço e Contato do business.
     *
     * @return um LinkPessoaFisicaValue com os dados populados a partir do BD.
     *
     * @throws EntidadeException se a operação não for bem sucedida.
     * @throws BDConnectionException se não foi possível obter uma conexao com o BD.
     */
    public LinkPessoaFisicaValue selecionarLinkPessoaFisicaBusiness(LinkPessoaFisicaValue linkPessoaFisicaValue)
            	throws EntidadeException, BDConnectionException;

    /**
     * Insere a link de um responsavel pela loja fisica em um BD.
     *
     * @param linkPessoaFisica o LinkPessoaFisica a ser inserido no BD.
     *
     * @throws EntidadeException se a operação não for bem sucedida.
     * @throws BDConnectionException se não foi possível obter uma conexao com o BD.
     */
	public void inserirLinkPessoaFisica(LinkPessoaFisicaValue linkPessoaFisica)
			throws EntidadeException, BDConnectionException;

	/**
     * Remove o link de um responsavel pela loja fisica em um BD.
     *
     * @param linkPessoaFisica um LinkPessoaFisica com os ids do link a ser removido.
     *
     * @throws EntidadeException se a operação não for bem sucedida.
     * @throws BDConnectionException se não foi possível obter uma conexao com o BD.
     */
	public void removerLinkPessoaFisica(LinkPessoaFisicaValue linkPessoaFisica)
			throws EntidadeException, BDConnectionException;

}
