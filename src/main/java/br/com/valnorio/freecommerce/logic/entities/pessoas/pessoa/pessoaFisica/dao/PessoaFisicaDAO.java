/*
 * Declares the persistence contract for individual persons: single lookups by id, login or CPF,
 * three list queries, insert, a general update, a separate password update and removal by id, with
 * every method able to raise EntidadeException or BDConnectionException.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

public interface PessoaFisicaDAO extends FCDAO
{
    public PessoaFisicaValue selecionarPessoaFisicaPorId(Integer id)throws EntidadeException, BDConnectionException;
    public PessoaFisicaValue selecionarPessoaFisicaPorLogin(String login)throws EntidadeException, BDConnectionException;
    public PessoaFisicaValue selecionarPessoaFisicaPorNum_Cpf(String num_Cpf)throws EntidadeException, BDConnectionException;
    /**
     * Returned collections are untyped, and the PessoaFisica wrapper casts each element to
     * PessoaFisicaValue, so implementations must fill them with that type only.
     */
    public Collection selecionarTodasPessoasFisica()throws EntidadeException, BDConnectionException;
    public Collection selecionarTodasPessoasFisicaPorNome(String nome)throws EntidadeException, BDConnectionException;
    public Collection selecionarTodasPessoasFisicaSemAutorizacaoCompra()throws EntidadeException, BDConnectionException;
	public void inserirPessoaFisica(PessoaFisicaValue pessoaFisica)throws EntidadeException, BDConnectionException;
	public void atualizarPessoaFisica(PessoaFisicaValue pessoaFisica)throws EntidadeException, BDConnectionException;
	/**
	 * Separate from atualizarPessoaFisica so the password can be written on its own;
	 * PessoaFisica.salvarSenha passes the whole value here.
	 */
	public void atualizarSenhaPessoaFisica(PessoaFisicaValue pessoaFisica)throws EntidadeException, BDConnectionException;
	public void removerPessoaFisica(Integer id_Pessoa)throws EntidadeException, BDConnectionException;
}
