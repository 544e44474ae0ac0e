package br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.logComprador.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.logComprador.value.LogCompradorValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.util.Collection;

/**
 * Buyer log rows are looked up by login id (a String) but removed by comprador id (an Integer), so
 * a caller holding only the login cannot delete through this interface. Every method can fail with
 * EntidadeException or BDConnectionException; the implementation decides which subtype means "not
 * found".
 */
public interface LogCompradorDAO extends FCDAO {

    /**
     * Retorna uma Collection com o log do comprador associado ao id_login
     * @param idLogin
     * @return
     */
    public Collection selecionarLogCompradorPorIdLogin(String idLogin) throws EntidadeException, BDConnectionException;

    /**
     * Retorna uma coleção contendo todos os Logs de comprador
     * @return
     */
    public Collection selecionarTodosLogComprador() throws EntidadeException, BDConnectionException; 

    /**
     * Retorna o log do comprador associado a um id_login e data de ação
     * @param idLogin
     * @param datAcao
     * @return
     * @throws BDConnectionException
     */
    public LogCompradorValue selecionarLogCompradorPorIdLoginDatAcao(String idLogin, TDate datAcao) throws EntidadeException, BDConnectionException;

    /**
     * Insere um log de comprador no banco de dados
     * @param um
     */
    public void inserirLogComprador(LogCompradorValue um) throws EntidadeException, BDConnectionException;

    /**
     * Remove todos os logs de comprador associados a um idComprador
     * @param idComprador
     */
    public void removerLogComprador(Integer idComprador) throws EntidadeException, BDConnectionException;
    
}
