package br.com.valnorio.freecommerce.logic.entities.cidade.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.cidade.value.CidadeValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

/**
 * Read-only contract for cities, always filtered by state code. Connection failures are declared
 * apart as BDConnectionException, so callers can treat them differently from other persistence
 * errors.
 */
public interface CidadeDAO extends FCDAO {
    
    /**
     * Obtem todas as cidades brasileiras cadastradas
     * de um determinado estado
     *
     * @param Sig_Estado Determina o estado onde a cidade pertence.
     * @exception EntidadeException Se houver erro em algum procedimento (Persistência)
     * @exception BDConnectionException Para erros de conexão com o banco de dados
     * @return Collection com os objetos com os dados da cidade.
     */
    public Collection selecionarTodasCidadesPorEstado(String Sig_Estado) throws EntidadeException, BDConnectionException;
    
    /**
     * Obtem uma cidade brasileira cadastradas em um
     * determinado estado por nome
     *
     * @param Sig_Estado String com a sigla do estado, para delimitar a pesquisa
     * @param Nom_Cidade String com o nome da cidade a ser pesquisada
     * @exception EntidadeException Se houver erro em algum procedimento (Persistência)
     * @exception BDConnectionException Para erros de conexão com o banco de dados
     * @return Objeto com os dados da cidade.
     */
    public CidadeValue selecionarCidadePorNomeCidadeEstado(String Sig_Estado, String Nom_Cidade) throws EntidadeException, BDConnectionException;
    
}
