/*
 * Entity exception for estado; both constructors pass EntidadeException the
 * AbstractException.ESTADO constant and the string "estado", the second adding a caller's message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.estado;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class EstadoException extends EntidadeException {

	public EstadoException()
		{
		super(AbstractException.ESTADO, "estado");
		}

	public EstadoException(String msg)
		{
		super(AbstractException.ESTADO, msg, "estado");
		}
}
