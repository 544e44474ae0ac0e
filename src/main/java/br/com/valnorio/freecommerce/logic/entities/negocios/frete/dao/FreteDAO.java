package br.com.valnorio.freecommerce.logic.entities.negocios.frete.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.value.FreteValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

/**
 * Persistence contract for frete records. Every method may also throw BDConnectionException. Lists
 * come back as raw Collections of FreteValue, so callers cast each element. inserirFrete returns
 * the generated id. The MySQL class stores availability as an S/N flag and reads it back as a
 * Boolean.
 */
public interface FreteDAO extends FCDAO {
	
	
	
	/**
	 * Seleciona frete conforme id  
	 * @param id
	 * @return
	 * @throws EntidadeException  
	 */
	FreteValue selecionarFretePorId(Integer id) throws EntidadeException, BDConnectionException ;
	
	
	
	
	/**
	 * Seleciona frete conforme empresa  
	 * @param empresa
	 * @return
	 * @throws EntidadeException  
	 */
	Collection selecionarFretePorEmpresa(String empresa) throws EntidadeException, BDConnectionException ;
	
	
	
	/**
	 * Seleciona Todos os Fretes
	 * @return
	 * @throws EntidadeException  
	 */
	Collection selecionarTodosFretes() throws EntidadeException, BDConnectionException ;
	
	
	/**
	 * Conforme estado e peso, rotorna os fretes disponiveis
	 * @param estado
	 * @param peso
	 * @return
	 * @throws EntidadeException  
	 */
	Collection selecionarFretesDisponiveisPorEstadoPeso(String estado,Double peso) throws EntidadeException, BDConnectionException ;
	
	/**
	 * Retorna todos os fretes dispoiveis
	 * @return
	 * @throws EntidadeException  
	 */
	Collection selecionarTodosFretesDisponiveis() throws EntidadeException, BDConnectionException ;
	
	
	/**
	 * Insere um Frete
	 * @param frete
	 * @throws EntidadeException  
	 */
	Integer inserirFrete(FreteValue frete) throws EntidadeException, BDConnectionException ;
	
	
	/**
	 * Atualiza um frete
	 * @param frete
	 * @throws EntidadeException  
	 */
	void atualizarFrete(FreteValue frete) throws EntidadeException, BDConnectionException ;
	
	
	/**
	 * Remove um frete
	 * @param id
	 */
	void removerFrete(Integer id) throws EntidadeException, BDConnectionException ;



	

}
