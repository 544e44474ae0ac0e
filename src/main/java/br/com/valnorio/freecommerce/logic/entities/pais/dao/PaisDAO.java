package br.com.valnorio.freecommerce.logic.entities.pais.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

/**
 * Pais.encontrarTodosPaises casts every element to PaisValue, so implementations must return only
 * PaisValue elements.
 */
public interface PaisDAO
        extends FCDAO {

    /**
     * Seleciona todos os paises cadastrados.
     * @return Uma colecao de paises.
     */
    public Collection selecionarTodosPaises ()
            throws EntidadeException, BDConnectionException;

}// interface PaisDAO
