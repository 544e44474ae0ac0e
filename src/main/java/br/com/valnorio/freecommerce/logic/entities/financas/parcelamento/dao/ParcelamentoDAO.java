package br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

/**
 * Interface que contem as assinaturas dos metodos que realizam operac&otilde;es de
 * persistencia para a entidade logica Parcelamento.
 */
public interface ParcelamentoDAO extends FCDAO {

	/**
	 * Retornar o parcelamento cuja chave primaria for a passada
	 * dentro do parametro.
	 * 
	 * @param id Chave primaria da tabela
	 * @return Parcelamento cuja chave primaria for a passada
	 * @throws EntidadeException
	 * @throws BDConnectionException
	 */
	public ParcelamentoValue selecionarParcelamentoPorId(Integer id)
			throws EntidadeException, BDConnectionException;
	
	/**
	 * Retorna uma Colecao de todos os parcelamentos
	 * 
	 * @return Colecao de todos os parcelamentos
	 * @throws EntidadeException
	 * @throws BDConnectionException
	 */
	public Collection selecionarTodosParcelamentos()
			throws EntidadeException, BDConnectionException;
	
	/**
	 * Insere o parcelamento passado na tabela FC_Parcelamento
	 * 
	 * @param parcelamento
	 * @throws EntidadeException
	 * @throws BDConnectionException
	 */
	public void inserirParcelamento(ParcelamentoValue parcelamento)
			throws EntidadeException, BDConnectionException;
	
	/**
	 * Atualiza o parcelamento passado na tabela FC_Parcelamento
	 * 
	 * @param parcelamento
	 * @throws EntidadeException
	 * @throws BDConnectionException
	 */
	public void atualizarParcelamento(ParcelamentoValue parcelamento)
			throws EntidadeException, BDConnectionException;
	
	/**
	 * Remove o parcelamento cuja chave primaria for a passada
	 * dentro do parametro
	 * 
	 * @param id_Parcel
	 * @throws EntidadeException
	 * @throws BDConnectionException
	 */
	public void removerParcelamento(Integer id_Parcel)
			throws EntidadeException, BDConnectionException;
}
