package br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.value.ItemPedidoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

/**
 * Interface DAO que define as chaves/operações de acesso a tabelas item de 
 * pedido no banco de dados.
 * 
 */

public interface ItemPedidoDAO extends FCDAO
{
  /**
   * Método responsável por selecionar um item de pedido da base de dados 
   * pelo número do pedido. Retorna um objeto ItemPedidoValue preenchido, 
   * de acordo com o número informado 
   */
  ItemPedidoValue selecionarItemPedidoPorNumero(Integer num_Pedido, Integer num_SeqItemPedido) throws EntidadeException, BDConnectionException;
  
  /**
   * Método responsável por selecionar todos os itens de pedido da base de dados. 
   * Retorna uma collection de objetos ItemPedidoValue preenchida com todos os 
   * itens do pedido da base de dados 
   */
  Collection selecionarTodosItensPedido() throws EntidadeException, BDConnectionException;

  /**
   * Método responsável por inserir um novo item de pedido na base de dados. 
   * Recebe um objeto ItemPedidoValue preenchido com os dados do pedido a ser 
   * inserido. 
   */
  void inserirItemPedido(ItemPedidoValue value) throws EntidadeException, BDConnectionException;
  
  /**
   * Método responsável por atualizar um item de pedido na base de dados. Recebe um 
   * objeto ItemPedidoValue preenchido com os dados do pedido a ser atualizado 
   * na base. 
   */
  void atualizarItemPedido(ItemPedidoValue value) throws EntidadeException, BDConnectionException;

  /**
   * Método responsável por remover um item de pedido da base de dados. 
   * Recebe o número e a sequência do pedido a serem removidos.
   */
  void removerItemPedido(Integer num_Pedido, Integer num_SeqItemPedido) throws EntidadeException, BDConnectionException;

  /**
   * Método responsável por atualizar um item de pedido no módulo de Negócios 
   * da aplicação, na base de dados. Recebe um objeto ItemPedidoValue preenchido 
   * com os dados do pedido a ser atualizado na base junto com Id de um produto.
   */
  void atualizarItemPedidoBusiness(ItemPedidoValue value) throws EntidadeException, BDConnectionException;
  
  /**
   * Método responsável por selecionar um item de pedido da base de dados 
   * pelo número do pedido / do produto de um item de um pedido. Retorna um objeto 
   * ItemPedidoValue preenchido,  de acordo com o número informado 
   */
  ItemPedidoValue selecionarItemPedidoPorProduto(Integer num_Pedido, Integer id_Produt ) throws EntidadeException, BDConnectionException;
  
}
