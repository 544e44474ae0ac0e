/*
 * Declares the data access operations for payment forms: lookup by id or by description, listing
 * all of them, insert, update and removal by id. Every operation can fail with EntidadeException
 * for entity-level problems or BDConnectionException for database connection problems.
 */
package br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.value.FormaPagamentoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

public interface FormaPagamentoDAO extends FCDAO {

    FormaPagamentoValue selecionarFormaPagamentoPorId( Integer id ) throws EntidadeException, BDConnectionException;
    FormaPagamentoValue selecionarFormaPagamentoPorDescricao( String descricao ) throws EntidadeException, BDConnectionException;
    /**
     * Returns a raw Collection; the MySQL implementation fills it with FormaPagamentoValue
     * objects.
     */
    Collection selecionarTodasFormaPagamento() throws EntidadeException, BDConnectionException;
    void inserirFormaPagamento( FormaPagamentoValue formaPagamento ) throws EntidadeException, BDConnectionException;
    void atualizarFormaPagamento( FormaPagamentoValue formaPagamento ) throws EntidadeException, BDConnectionException;
    void removerFormaPagamento( Integer id ) throws EntidadeException, BDConnectionException;
} // End FormaPagamentoDAO interface
