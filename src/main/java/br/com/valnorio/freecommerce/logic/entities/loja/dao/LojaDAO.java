/*
 * Declares the storage operations for store records: lookup by id, by name or with no key, plus
 * insert, update and removal by id. Each operation exchanges LojaValue objects and may throw
 * EntidadeException or BDConnectionException.
 */
package br.com.valnorio.freecommerce.logic.entities.loja.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public interface LojaDAO extends FCDAO
{
    public LojaValue selecionarLojaPorId( Integer id )
        throws EntidadeException,  BDConnectionException;

    public LojaValue selecionarLojaPorNome( String nome )
        throws EntidadeException, BDConnectionException;
        
    /**
     * Takes no key; which store is returned is decided by the implementation.
     */
    public LojaValue selecionarLoja()
        throws EntidadeException,  BDConnectionException;
    
    public void inserirLoja( LojaValue loja )
        throws EntidadeException,  BDConnectionException;

    public void atualizarLoja( LojaValue loja )
        throws EntidadeException,  BDConnectionException;

    public void removerLoja( Integer id )
        throws EntidadeException,  BDConnectionException;
}
