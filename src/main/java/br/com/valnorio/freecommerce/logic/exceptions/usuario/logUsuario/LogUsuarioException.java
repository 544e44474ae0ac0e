/*
 * Signals an error about a user log entry by passing the LOGUSUARIO code and the name "logUsuario"
 * to EntidadeException, with or without a message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.usuario.logUsuario;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class LogUsuarioException extends EntidadeException {

	public LogUsuarioException()
		{
		super(AbstractException.LOGUSUARIO, "logUsuario");
		}

	public LogUsuarioException(String msg)
		{
		super(AbstractException.LOGUSUARIO, msg, "logUsuario");
		}
}
