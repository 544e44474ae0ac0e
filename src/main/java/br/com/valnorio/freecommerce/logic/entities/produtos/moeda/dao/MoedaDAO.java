/*
 * Declares the currency data-access contract: lookups by id, tipo or símbolo return one
 * MoedaValue, a listing returns every currency, and insert, update and delete write rows. Each
 * method declares both EntidadeException and BDConnectionException, letting callers tell entity
 * errors apart from connection errors.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.moeda.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.moeda.value.MoedaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

public interface MoedaDAO extends FCDAO {
    
    public MoedaValue selecionarMoedaPorId(Integer codigo) throws EntidadeException, BDConnectionException;
    
    public MoedaValue selecionarMoedaPorTipo(String nome) throws EntidadeException, BDConnectionException;
    
    public MoedaValue selecionarMoedaPorSimbolo(String Simbolo) throws EntidadeException, BDConnectionException;
    
    /**
     * The MySQL implementation fills this raw Collection with MoedaValue objects.
     */
    public Collection selecionarTodasMoedas() throws EntidadeException, BDConnectionException;
    
    public void inserirMoeda(MoedaValue moeda) throws EntidadeException, BDConnectionException;
    
    public void atualizarMoeda(MoedaValue moeda) throws EntidadeException, BDConnectionException;
    
    public void removerMoeda(Integer  codigo) throws EntidadeException, BDConnectionException;
}
