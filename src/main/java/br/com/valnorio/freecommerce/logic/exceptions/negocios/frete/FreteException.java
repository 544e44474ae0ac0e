/*
 * Entity exception for frete; both constructors pass EntidadeException the AbstractException.FRETE
 * constant and the string "frete", the second adding a caller's message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.negocios.frete;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class FreteException extends EntidadeException {

	public FreteException()
		{
		super(AbstractException.FRETE, "frete");
		}

	public FreteException(String msg)
		{
		super(AbstractException.FRETE, msg, "frete");
		}
}
