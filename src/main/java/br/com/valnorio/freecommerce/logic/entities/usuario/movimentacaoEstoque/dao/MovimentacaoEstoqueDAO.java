package br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.value.MovimentacaoEstoqueValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

/**
 * Provê acesso a tabela de movimentação de estoque.
 * 
 *		A tabela de movimentação de estoque possui as seguintes colunas:<br>
 * 		<br>
 * 		ID_LOGIN	   --> código de login do usuario<br>
 * 		ID_PRODUT	   --> código do produto a ser movimentado<br>
 * 		QTD_PRODUT	   --> quantidade do produto a movimentar<br>
 * 		DT_MOVTO	   --> data da execução da movimentação do estoque<br>
 * 		IDC_MOVTO	   --> indicador de movimentação do estoque<br>
 * 		SEQ_MOVTO	   --> sequência da movimentação<br>
 * 		<br>
 * 		<br>
 *		As exceções propagadas durante as chamadas podem ser de conexão
 * 		(BDConnectionException) ou da hierarquia EntidadeException.<br>
 */

public interface MovimentacaoEstoqueDAO extends FCDAO
{
    /**
     * Retorna o movimento de estoque selecionado através da sequencia.
	 */
	public MovimentacaoEstoqueValue selecionarMovimentacaoEstoquePorSequencia(Integer sequencia)
    throws EntidadeException, BDConnectionException;
    
   	/**
     * Retorna uma coleção com os movimentos de estoque de um produto específico.
	 */
	public Collection selecionarMovimentacaoEstoquePorProduto(Integer produto)
    throws EntidadeException, BDConnectionException;
    
	/**
     * Retorna uma coleção com os movimentos de estoque executados por um usuário específico.
	 */
	public Collection selecionarMovimentacaoEstoquePorLogin(String login)
    throws EntidadeException, BDConnectionException;
    
	/**
     * Retorna uma coleção com todas as movimentações de estoque cadastradas.
	 */
	public Collection selecionarTodasMovimentacoesEstoque()
    throws EntidadeException, BDConnectionException;
    
	/**
     * Insere no repositório uma nova movimentação de estoque.
     * Caso a inserção não possa ser realizada uma exceção será disparada.
	 */
	public void inserirMovimentacaoEstoque(MovimentacaoEstoqueValue movimentacaoEstoque)
    throws EntidadeException, BDConnectionException;
    
	/**
     * Igual ao método inserirMovimentacaoEstoque porém o campo id_produt
     * da tabela é preenchido com o último id inserido (last_insert_id()).
	 */
	public void inserirMovimentacaoEstoqueSemIdProduto(MovimentacaoEstoqueValue movimentacaoEstoque)
    throws EntidadeException, BDConnectionException;

	/**
     * Atualiza os dados da movimentação de estoque.
     * Caso a movimentação não seja encontrada uma exceção será disparada.
	 */
	public void atualizarMovimentacaoEstoque(MovimentacaoEstoqueValue usuario)
    throws EntidadeException, BDConnectionException;
    
	/**
     * Remove do repositório um movimento de estoque através da sua sequência.<br>
     * Caso o movimento não seja encontrado uma exceção será disparada, e caso ocorra
     * algum erro em tempo de execução também uma exceção será disparada.
	 */
	public void removerMovimentacaoEstoque(Integer sequencia)
    throws EntidadeException, BDConnectionException;

}
