/*
 * Signals an error about a manufacturer entity by passing the FABRICANTE code and the entity name
 * "fabricante" to EntidadeException, with or without a message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.produtos.fabricante;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class FabricanteException extends EntidadeException {

	public FabricanteException()
		{
		super(AbstractException.FABRICANTE, "fabricante");
		}

	public FabricanteException(String msg)
		{
		super(AbstractException.FABRICANTE, msg, "fabricante");
		}
}
