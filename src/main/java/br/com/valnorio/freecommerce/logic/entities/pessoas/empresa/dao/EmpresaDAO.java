/*
 * Declares the company persistence operations an implementation must provide: lookups by id, CNPJ
 * and name, listings, insert, update and removal. Every method declares both EntidadeException and
 * BDConnectionException, the latter being the kind that entity wrappers such as Comprador catch
 * and convert.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.value.EmpresaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

public interface EmpresaDAO extends FCDAO {

	/**
	 * Returns a raw Collection, so callers cast each element themselves, as Comprador does for
	 * buyer lists.
	 */
	public Collection selecionarTodasPessoasJuridicasPorEmpresa()
	throws EntidadeException, BDConnectionException;
	
	public Collection selecionarTodasPessoasPorEmpresa()
	throws EntidadeException, BDConnectionException;

	public EmpresaValue selecionarEmpresaPorId(Integer id)
	throws EntidadeException, BDConnectionException;

	/**
	 * The CNPJ is passed as a String here, unlike the Long used for buyer CPF lookups.
	 */
	public EmpresaValue selecionarEmpresaPorNum_Cnpj(String numCnpj)
	throws EntidadeException, BDConnectionException;

	public EmpresaValue selecionarEmpresaPorNome(String nome)
	throws EntidadeException, BDConnectionException;

	public Collection selecionarTodosEmpresa()
	throws EntidadeException, BDConnectionException;

	public void inserirEmpresa(EmpresaValue empresa)
	throws EntidadeException, BDConnectionException;

	public void atualizarEmpresa(EmpresaValue empresa)
	throws EntidadeException, BDConnectionException;

	/**
	 * Removal is keyed by the Integer id, the same key that selecionarEmpresaPorId uses.
	 */
	public void removerEmpresa(Integer id)
	throws EntidadeException, BDConnectionException;

}
