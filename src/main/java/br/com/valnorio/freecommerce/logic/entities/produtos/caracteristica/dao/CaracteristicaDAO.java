/*
 * Declares the data-access contract for product characteristics: fetch one by its id, list those
 * of a product, insert, update, and remove by id or by value. Every operation may raise
 * EntidadeException or BDConnectionException. MySqlCaracteristicaDAO implements it, and the
 * Caracteristica entity calls it.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.value.CaracteristicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

public interface CaracteristicaDAO extends br.com.valnorio.freecommerce.logic.entities.FCDAO{
    CaracteristicaValue selecionarCaracteristica(Integer id_Carac)throws EntidadeException, BDConnectionException;
    /**
     * Returns a raw Collection. The MySQL implementation fills it with CaracteristicaValue objects
     * and returns it empty when the product has no rows.
     */
    Collection selecionarCaracteristicasPorProduto(Integer id_Produt)throws EntidadeException, BDConnectionException;
    void inserirCaracteristica(CaracteristicaValue option)throws EntidadeException, BDConnectionException;
    void atualizarCaracteristica(CaracteristicaValue umOpcaoValue)throws EntidadeException, BDConnectionException;
    void removerCaracteristica(Integer id_Carac)throws EntidadeException, BDConnectionException;
    void removerCaracteristica(CaracteristicaValue option)throws EntidadeException, BDConnectionException;
}
