package br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.value.FreteEstadoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

/**
 * Persistence contract for frete-to-state rows. One row is picked out by the frete id, the
 * destination state and the product weight together, which is why the single select and the remove
 * take all three. Lookups by part of that key return raw Collections and declare only
 * BDConnectionException.
 */
public interface FreteEstadoDAO extends FCDAO  {
	
	
	/**
	 * Retorna um frete para estado conforme id, estado de destino e peso do produto.
	 * @param id
	 * @param nomEstadoDestin
	 * @param pesProdut
	 * @return
	 * @throws EntidadeException
	 */
	FreteEstadoValue selecionarFreteEstadoPorIdNomEstadoDestinPesProdut(Integer id,String nomEstadoDestin,Double pesProdut) throws EntidadeException, BDConnectionException ;
	
	
	/**
	 * Retorna uma lista com os estados relacionados com um frete
	 * @param id
	 * @return
	 * @throws BDConnectionException 
	 */
	Collection selecionarFreteEstadoPorId(Integer id) throws BDConnectionException;
	
	
	/**
	 * Retorna uma lista de Frete estado conforme id e estado de destino.
	 * @param id
	 * @param estado
	 * @return
	 * @throws BDConnectionException
	 */
	Collection selecionarFreteEstadoPorIdEstado(Integer id,String estado) throws BDConnectionException;
	
	/**
	 * Returns the state rows of one frete for a given weight. Like the other partial-key lookups,
	 * it declares only BDConnectionException.
	 */
	Collection selecionarFreteEstadoPorIdPeso(Integer id,Double peso) throws BDConnectionException;
	
	
	/**
	 * Retorna todos os fretes para estado
	 * @return
	 * @throws BDConnectionException
	 */
	Collection selecionarTodosFretesEstado() throws BDConnectionException;

	/**
	 * Insere o relacionamento entre frete e Estado
	 * @param freteEstado
	 * @throws EntidadeException  
	 */
	void inserirFreteEstado(FreteEstadoValue freteEstado) throws EntidadeException, BDConnectionException ;
	
	
	/**
	 * Atualiza o relacionamento entre frete e Estado
	 * @param freteEstado
	 * @throws EntidadeException  
	 */
	void atualizarFreteEstado(FreteEstadoValue freteEstado) throws EntidadeException, BDConnectionException ;
	
	
	/**
	 * Remove o relacionamento entre frete e estado
	 * @param id
	 * @param nomEstadoDestin
	 * @param pesProdut
	 */
	void removerFreteEstado(Integer id,String nomEstadoDestin,Double pesProdut) throws EntidadeException, BDConnectionException ;
	
}
