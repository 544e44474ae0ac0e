/*
 * Entity exception for pais; both constructors pass EntidadeException the AbstractException.PAIS
 * constant and the string "pais", the second adding a caller's message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.pais;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class PaisException extends EntidadeException {

	public PaisException()
		{
		super(AbstractException.PAIS, "pais");
		}

	public PaisException(String msg)
		{
		super(AbstractException.PAIS, msg, "pais");
		}
}
