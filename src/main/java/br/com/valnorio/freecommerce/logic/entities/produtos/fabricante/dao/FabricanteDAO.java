/*
 * Declares the data access operations for manufacturers: lookup by numeric id or by exact name,
 * listing all, and insert, update and delete. Each operation reports entity errors as
 * EntidadeException and database connection failures as BDConnectionException.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.value.FabricanteValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

public interface FabricanteDAO extends FCDAO
{
	public FabricanteValue selecionarFabricantePorId(Integer id) throws EntidadeException, BDConnectionException;
	public FabricanteValue selecionarFabricantePorNome(String nome) throws EntidadeException, BDConnectionException;
	/**
	 * Returns an untyped Collection; the MySQL implementation fills it with FabricanteValue
	 * instances.
	 */
	public Collection selecionarTodosFabricantes() throws EntidadeException, BDConnectionException;
	public void inserirFabricante(FabricanteValue fabricante) throws EntidadeException, BDConnectionException;
	public void atualizarFabricante(FabricanteValue fabricante) throws EntidadeException, BDConnectionException;
	public void removerFabricante(Integer id) throws EntidadeException, BDConnectionException;
}
