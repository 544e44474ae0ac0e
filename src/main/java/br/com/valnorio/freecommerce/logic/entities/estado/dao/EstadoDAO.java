/*
 * Declares the state queries a data-access object must provide: every state, and the states that
 * have freight entries for a given weight, both returned as a Collection.
 */
package br.com.valnorio.freecommerce.logic.entities.estado.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

public interface EstadoDAO  extends FCDAO {

    public Collection selecionarTodosEstados() throws EntidadeException, BDConnectionException;
    
    public Collection selecionarTodosEstadosComFretePeso(Double peso) throws EntidadeException, BDConnectionException;
    
}
