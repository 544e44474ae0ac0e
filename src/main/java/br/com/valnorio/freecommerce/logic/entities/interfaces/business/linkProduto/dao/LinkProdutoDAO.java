/*
 * Declares the persistence operations for product links: list all, look up one link in two ways,
 * insert, and remove by a pair of ids. Every method declares both EntidadeException and
 * BDConnectionException. In MySqlLinkProdutoDAO below, the two lookups match id_produto_fc and
 * id_produto_bu.
 */
package br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkProduto.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkProduto.value.LinkProdutoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

public interface LinkProdutoDAO extends FCDAO {
    
    public Collection selecionarTodosLinksProduto() throws EntidadeException, BDConnectionException;
    
    public LinkProdutoValue selecionarLinkProdutoFreecommerce(Integer id) throws EntidadeException, BDConnectionException;
    
    public LinkProdutoValue selecionarLinkProdutoBusiness(Integer id) throws EntidadeException, BDConnectionException;
    
    public void inserirLinkProduto(LinkProdutoValue linkProduto) throws EntidadeException, BDConnectionException;
    
    public void removerLinkProduto(Integer idF, Integer idB) throws EntidadeException, BDConnectionException;
}
