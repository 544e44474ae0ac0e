/*
 * Declares the data-access contract for product classes. It covers lookups of one class by code or
 * by description, listings of all classes, of classes with products and of classes under a parent
 * code, and insert, update and delete. Every method reports entity errors as EntidadeException and
 * connection failures as BDConnectionException, so callers can handle the two separately.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.classe.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.classe.value.ClasseValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

public interface ClasseDAO extends FCDAO{

	public ClasseValue selecionarClassePorCodigo(String codigo)
  	throws EntidadeException, BDConnectionException;

	public ClasseValue selecionarClassePorDescricao(String descricao)
  	throws EntidadeException, BDConnectionException;

	public Collection selecionarTodasClassesPorCodigo(String codigo)
	throws EntidadeException, BDConnectionException;

	public Collection selecionarTodasClasses()
  	throws EntidadeException, BDConnectionException;

	public Collection selecionarTodasClassesDisponiveis()
  	throws EntidadeException, BDConnectionException;

	public void inserirClasse(ClasseValue classe) 
	throws EntidadeException, BDConnectionException;

	public void atualizarClasse(ClasseValue classe)
	throws EntidadeException, BDConnectionException;

	public void removerClasse(String codigo)
	throws EntidadeException, BDConnectionException;
	
}
