package br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

/**
 * Contract for purchase authorizations in fc_aut_compra. In the MySql implementation, a row whose
 * id_Pessoa equals id_Comprador is a buyer's own (PF) authorization, and any other row is a PJ
 * authorization. The single-row selects throw EntidadeNaoEncontradaException when nothing matches.
 * So does selecionarAutorizacoesCompraPJ, while the other collection selects return an empty
 * collection. Insertion uses only id_Pessoa and id_Comprador, so id_Aut_Compra is never supplied
 * by the caller. Removal is keyed by the (id_Pessoa, id_Comprador) pair, not by id_Aut_Compra.
 */
public interface AutorizacaoCompraDAO
        extends FCDAO {


    /**
     * Seleciona todas as autorizacoes de compra doadas por uma pessoa juridica.
     * @param id_Pessoa o identificador da pessoa juridica.
     * @return Uma colecao de <code>AutorizacaoCompraValue</code>
     * @see <code>AutorizacaoCompraValue</code>
     */
    public Collection selecionarAutorizacoesCompraPJ (Integer id_Pessoa)
            throws EntidadeException, BDConnectionException;


    /**
     * Seleciona todas as autorizacoes de compra de pessoas juridicas
     * concedidas a um comprador.
     * @param id_Pessoa o identificador do comprador.
     * @return Uma colecao de <code>AutorizacaoCompraValue</code>
     * @see <code>AutorizacaoCompraValue</code>
     */
    public Collection selecionarTodasAutorizacoesCompraPJPorComprador (Integer id_Pessoa)
            throws EntidadeException, BDConnectionException;

    /**
     * Seleciona a autorizacao de compra especificada pelo identificador
     * <code>id_Aut_Compra</code>.
     * @param id_Aut_Compra o identificador da autorizacao de compra.
     * @return A <code>AutorizacaoCompraValue</code> requerida.
     * @see <code>AutorizacaoCompraValue</code>
     */
    public AutorizacaoCompraValue selecionarAutorizacaoCompra (
    Integer id_Aut_Compra)
            throws EntidadeException, BDConnectionException;

    /**
     * Seleciona a autorizacao de compra especificada pela juntura dos
     * identificadores <code>id_Pessoa</code> e <code>id_Comprador</code>
     * para comprar. Sendo a pessoa juridica. Caso
     * esta autorizacao seja direcionada a uma pessoa fisica use
     * <code>selecionarAutorizacaoCompraPF</code>.
     * @param id_Pessoa a pessoa juridica que doara a autorizacao.
     * @param id_Comprador o comprador autorizado a realizar a compra.
     * @return A <code>AutorizacaoCompraValue</code> requerida.
     * @see <code>AutorizacaoCompraValue</code>
     */
    public AutorizacaoCompraValue selecionarAutorizacaoCompraPJ (Integer id_Pessoa,
                                                                 Integer id_Comprador)
            throws EntidadeException, BDConnectionException ;

    /**
     * Seleciona a autorizacao de compra propria de uma pessoa fisica.
     * @param id_Comprador o identificador do comprador proprio.
     * @return A <code>AutorizacaoCompraValue</code> requerida.
     * @see <code>AutorizacaoCompraValue</code>
     */
    public AutorizacaoCompraValue selecionarAutorizacaoCompraPF (
    Integer id_Comprador)
            throws EntidadeException, BDConnectionException;

    /**
     * Seleciona todas as autorizacoes de compra de uma pessoa juridica
     * pelo <code>idLogin</code> de um funcionario autorizado.
     * @param idLogin String que identifica o comprador
     * que possui autorizacao de compra para a empresa.
     * @return Uma colecao de <code>AutorizacaoCompraValue</code>
     * @see <code>AutorizacaoCompraValue</code>
     */
    public Collection selecionarAutorizacoesCompraPJPorIdLogin (String idLogin)
            throws EntidadeException, BDConnectionException ;

    /**
     * Seleciona todas as autorizacoes de compra cadastradas.
     * @return Uma colecao de <code>AutorizacaoCompraValue</code>
     * @see <code>AutorizacaoCompraValue</code>
     */
    public Collection selecionarTodosAutorizacaoCompra ()
            throws EntidadeException, BDConnectionException;

    /**
     * Registra uma nova autorizacao de compra para uma
     * pessoa juridica.
     * @param autorizacaoCompra os dados necessarios para cadastrar a nova
     * autorizacao. Que sao  <code>id_Pessoa</code> e
     * <code>id_Comprador</code>
     */
    public void inserirAutorizacaoCompra (AutorizacaoCompraValue autorizacaoCompra)
            throws EntidadeException, BDConnectionException;

    /**
     * Remove uma autorizacao de compra já cadastrada para uma pessoa juridica.
     * @param id_Pessoa o identificador da pessoa juridica.
     * @param id_Comprador o identificador do comprador.
     */
    public void removerAutorizacaoCompra (Integer id_Pessoa, Integer id_Comprador)
            throws EntidadeException, BDConnectionException;

}// interface AutorizacaoCompraDAO
