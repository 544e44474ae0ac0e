package br.com.valnorio.freecommerce.logic.entities.negocios.pedido.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoDetalhadoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

/**
 * Interface DAO que define as chaves/operações de acesso a tabelas de 
 * pedido no banco de dados.
 * 
 */

public interface PedidoDAO extends FCDAO
{
  /**
   * Selects a detailed order by its number alone. Unlike selecionarPedidoDetalhadoPorNumeroLogin,
   * it does not restrict the result to one client login.
   */
  PedidoDetalhadoValue selecionarPedidoDetalhadoPorNumero(Integer num_Pedido) throws EntidadeException, BDConnectionException;
  
  /**
   * This overload of inserirPedido also takes a raw Collection and returns a PedidoDetalhadoValue
   * instead of a PedidoValue. The element type of iv is not checked at compile time.
   */
  PedidoDetalhadoValue inserirPedido(PedidoValue value, Collection iv) throws EntidadeException, BDConnectionException;
  /**
  * Método responsável por selecionar um pedido da base de dados pelo seu número
  * e pelo login do cliente.
  * Retorna um objeto PedidoDetalhadoValue preenchido, de acordo com o número
  * informado 
  */
  PedidoDetalhadoValue selecionarPedidoDetalhadoPorNumeroLogin(Integer num_Pedido,String log_Client) throws EntidadeException, BDConnectionException;
  
  /**
   * Returns a raw Collection of detailed orders for one client login. As with the other
   * operations, failures come as EntidadeException or BDConnectionException.
   */
  Collection selecionarPedidosDetalhadosPorLogin(String log_Client) throws EntidadeException, BDConnectionException;
  
  /**
   * Selects detailed orders by month from a String argument named dia. The expected text format is
   * fixed by the implementation, not by this interface.
   */
  Collection selecionarPedidosDetalhadosPorMes(String dia) throws EntidadeException, BDConnectionException;  
  
  /**
  * Método responsável por selecionar todos os pedidos da base de dados. Retorna 
  * uma collection de objetos PedidoDetalhadoValue preenchida com todos os pedidos
  * da base de dados 
  */
   Collection selecionarTodosPedidosDetalhados() throws EntidadeException, BDConnectionException;
 

   /**
   * Método responsável por selecionar um pedido da base de dados pelo seu número.
   * Retorna um objeto PedidoValue preenchido, de acordo com o número informado 
   */
   PedidoValue selecionarPedidoPorNumero(Integer num_Pedido) throws EntidadeException, BDConnectionException;
   
   /**
    * Método responsável por selecionar todos os pedidos da base de dados. 
    * Retorna uma collection de objetos PedidoValue preenchida com todos os 
    * pedidos da base de dados 
    */
   Collection selecionarTodosPedidos() throws EntidadeException, BDConnectionException;

   /**
    * Método responsável por inserir um novo pedido na base de dados. 
    * Recebe um objeto PedidoValue preenchido com os dados do pedido a ser 
    * inserido e retorna o objeto inserido na base. 
    */
   PedidoValue inserirPedido(PedidoValue value) throws EntidadeException, BDConnectionException;
 
   /**
    * Método responsável por atualizar um pedido na base de dados. Recebe um 
    * objeto PedidoValue preenchido com os dados do pedido a ser atualizado 
    * na base. 
    */
   void atualizarPedido(PedidoValue value) throws EntidadeException, BDConnectionException;

   /**
    * Método responsável por atualizar um pedido importado na base de dados.
    * Recebe um objeto PedidoValue preenchido com os dados do pedido a ser 
    * atualizado na base. 
    */
   void atualizarPedidoImportado(PedidoValue value) throws EntidadeException, BDConnectionException;

   /**
    * Método responsável por remover um pedido da base de dados. 
    * Recebe o número do pedido a ser removido.
    */
   void removerPedido(Integer num_Pedido) throws EntidadeException, BDConnectionException;
   /**
  * Método responsável por selecionar todos os pedidos detalhados ainda não
  * importados. Retorna uma collection de objetos PedidoDetalhadoValue.
  */
  Collection selecionarTodosPedidosDetalhadosNaoImportados() throws EntidadeException, BDConnectionException;
  
}
