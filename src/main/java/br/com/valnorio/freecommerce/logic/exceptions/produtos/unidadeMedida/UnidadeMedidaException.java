/*
 * Signals an error about a unit-of-measure entity by passing the UNIDADEMEDIDA code and the name
 * "unidadeMedida" to EntidadeException, with or without a message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.produtos.unidadeMedida;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class UnidadeMedidaException extends EntidadeException {

	public UnidadeMedidaException()
		{
		super(AbstractException.UNIDADEMEDIDA, "unidadeMedida");
		}

	public UnidadeMedidaException(String msg)
		{
		super(AbstractException.UNIDADEMEDIDA, msg, "unidadeMedida");
		}
}
