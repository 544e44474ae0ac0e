/*
 * The persistence contract for financial entities: look one up by id or by name, list all of them
 * or only those flagged to generate boletos, insert, update, update just the boleto sequence
 * number, and remove by id. Every method declares both EntidadeException and
 * BDConnectionException, so callers handle a lost connection separately from domain errors.
 */
package br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

public interface EntidadeFinanceiraDAO extends FCDAO{
	
	public EntidadeFinanceiraValue selecionarEntidadeFinanceiraPorId(Integer id) 
		throws EntidadeException, BDConnectionException;

	public EntidadeFinanceiraValue selecionarEntidadeFinanceiraPorNome(String nome) 
		throws EntidadeException, BDConnectionException;

	/**
	 * Returns an untyped Collection, so callers must cast each element, as Condicao does with the
	 * results of its own DAO.
	 */
	public Collection selecionarTodasEntidadeFinanceira() 
		throws EntidadeException, BDConnectionException;

	public Collection selecionarTodasEntidadeFinanceiraGeraBoleto() 
		throws EntidadeException, BDConnectionException;

	public void inserirEntidadeFinanceira(EntidadeFinanceiraValue entidadeFinanceira) 
		throws EntidadeException, BDConnectionException;

	public void atualizarEntidadeFinanceira(EntidadeFinanceiraValue entidadeFinanceira)
		throws EntidadeException, BDConnectionException;
	
	/**
	 * A narrower update than atualizarEntidadeFinanceira, kept as its own call; which columns it
	 * writes is up to the implementation.
	 */
	public void atualizarNumeroSequencialBoleto(EntidadeFinanceiraValue entidadeFinanceira)
		throws EntidadeException, BDConnectionException;

	public void removerEntidadeFinanceira(Integer id) 
		throws EntidadeException, BDConnectionException;
}
