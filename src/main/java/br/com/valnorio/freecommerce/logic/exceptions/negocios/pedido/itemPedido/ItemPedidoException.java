/*
 * Entity exception for itemPedido; each constructor passes EntidadeException the
 * AbstractException.ITEMPEDIDO constant and the string "itemPedido", the one taking msg forwarding
 * it as well.
 */
package br.com.valnorio.freecommerce.logic.exceptions.negocios.pedido.itemPedido;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class ItemPedidoException extends EntidadeException {

	public ItemPedidoException()
		{
		super(AbstractException.ITEMPEDIDO, "itemPedido");
		}

	public ItemPedidoException(String msg)
		{
		super(AbstractException.ITEMPEDIDO, msg, "itemPedido");
		}
}
