/*
 * Entity exception for pedido; both constructors pass EntidadeException the
 * AbstractException.PEDIDO constant and the string "pedido", the second also adding a caller's
 * message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.negocios.pedido;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class PedidoException extends EntidadeException {

	public PedidoException()
		{
		super(AbstractException.PEDIDO, "pedido");
		}

	public PedidoException(String msg)
		{
		super(AbstractException.PEDIDO, msg, "pedido");
		}
}
