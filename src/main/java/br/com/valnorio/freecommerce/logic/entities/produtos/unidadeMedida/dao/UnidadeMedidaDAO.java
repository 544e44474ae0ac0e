/*
 * Declares the unit-of-measure data operations that the UnidadeMedida entity calls: list all, look
 * one up by code or by id, insert, update and remove. Lookups return UnidadeMedidaValue objects or
 * a raw Collection of them. Every operation may fail with EntidadeException or
 * BDConnectionException.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.value.UnidadeMedidaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

public interface UnidadeMedidaDAO extends FCDAO {
	
	/**
	 * The raw Collection holds UnidadeMedidaValue elements, and callers cast each one to that
	 * type.
	 */
	public Collection selecionarTodasUnidadeMedida() throws EntidadeException,BDConnectionException;
	public UnidadeMedidaValue selecionarUnidadeMedidaPorCodigo(String codigo) throws EntidadeException,BDConnectionException;
	public UnidadeMedidaValue selecionarUnidadeMedidaPorId(Integer id) throws EntidadeException,BDConnectionException; 
	public void inserirUnidadeMedida(UnidadeMedidaValue unidadeMedida)throws EntidadeException,BDConnectionException;
	public void atualizarUnidadeMedida(UnidadeMedidaValue unidadeMedida)throws EntidadeException,BDConnectionException;
	public void removerUnidadeMedida(Integer id)throws EntidadeException,BDConnectionException;  
		
}
