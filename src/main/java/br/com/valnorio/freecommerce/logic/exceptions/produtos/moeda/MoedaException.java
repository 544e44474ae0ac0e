/*
 * Signals an error about a currency entity by passing the MOEDA code and the name "moeda" to
 * EntidadeException, with or without a message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.produtos.moeda;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class MoedaException extends EntidadeException {

	public MoedaException()
		{
		super(AbstractException.MOEDA, "moeda");
		}

	public MoedaException(String msg)
		{
		super(AbstractException.MOEDA, msg, "moeda");
		}
}
