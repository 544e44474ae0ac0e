/*
 * Entity exception for comprador, an EntidadeException whose constructors pass the
 * AbstractException.COMPRADOR constant and the string "comprador", the second also forwarding a
 * message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.pessoas.comprador;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class CompradorException extends EntidadeException {

	public CompradorException()
		{
		super(AbstractException.COMPRADOR, "comprador");
		}

	public CompradorException(String msg)
		{
		super(AbstractException.COMPRADOR, msg, "comprador");
		}
}
