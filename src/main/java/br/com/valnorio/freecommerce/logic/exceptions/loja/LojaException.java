/*
 * Entity exception for loja; both constructors pass EntidadeException the AbstractException.LOJA
 * constant and the string "loja", the second adding a caller's message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.loja;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class LojaException extends EntidadeException {

	public LojaException()
		{
		super(AbstractException.LOJA, "loja");
		}

	public LojaException(String msg)
		{
		super(AbstractException.LOJA, msg, "loja");
		}
}
