/*
 * Declares the storage contract for PessoaJuridicaValue records. The PessoaJuridica entity gets an
 * implementation from DAOFactory and calls it from its static finders, salvar and deletar. Any
 * operation may raise EntidadeException or BDConnectionException; the entity passes the latter's
 * message to throwBDConnectionException.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

public  interface PessoaJuridicaDAO extends FCDAO {

    public PessoaJuridicaValue selecionarPessoaJuridicaPorId(Integer id)  throws EntidadeException, BDConnectionException;

    public PessoaJuridicaValue selecionarPessoaJuridicaPorNum_Cnpj(String num_cnpj) throws EntidadeException, BDConnectionException;

    /**
     * Returns a raw Collection; PessoaJuridica casts every element to PessoaJuridicaValue, so
     * implementations must fill it with that type alone.
     */
    public Collection selecionarTodasPessoasJuridica() throws EntidadeException, BDConnectionException;

    /**
     * codPF arrives unchanged from
     * PessoaJuridica.encontrarTodasPessoasJuridicaPessoaFisicaSemAutorizacao.
     */
    public Collection selecionarTodasPessoasJuridicaPessoaFisicaSemAutorizacao(Integer codPF) throws EntidadeException, BDConnectionException;

    public void inserirPessoaJuridica(PessoaJuridicaValue pessoaJuridica) throws EntidadeException, BDConnectionException;

    public void atualizarPessoaJuridica(PessoaJuridicaValue pessoaJuridica) throws EntidadeException, BDConnectionException;

    public void removerPessoaJuridica(Integer id) throws EntidadeException, BDConnectionException;

}
