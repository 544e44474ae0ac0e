/*
 * Declares what a data-access object must offer for payment conditions: lookup by id, listing all
 * or only available ones, insert, update and remove. Every method may fail with EntidadeException
 * or BDConnectionException, and the listing methods return an untyped Collection.
 */
package br.com.valnorio.freecommerce.logic.entities.financas.condicao.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.condicao.value.CondicaoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

public interface CondicaoDAO  extends FCDAO {

    public CondicaoValue selecionarCondicaoPorId(Integer id) throws EntidadeException, BDConnectionException;
    
    public Collection selecionarTodasCondicoes() throws EntidadeException, BDConnectionException;
    
    public Collection selecionarTodasCondicoesDisponiveis() throws EntidadeException, BDConnectionException;
    
    public void inserirCondicao(CondicaoValue condicao) throws EntidadeException, BDConnectionException;
    
    public void atualizarCondicao(CondicaoValue condicao) throws EntidadeException, BDConnectionException;
    
    public void removerCondicao(Integer id) throws EntidadeException, BDConnectionException;

}
