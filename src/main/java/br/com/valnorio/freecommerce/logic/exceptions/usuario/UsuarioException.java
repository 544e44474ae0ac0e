/*
 * Signals an error about a user entity by passing the USUARIO code and the name "usuario" to
 * EntidadeException, with or without a message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.usuario;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class UsuarioException extends EntidadeException {

	public UsuarioException()
		{
		super(AbstractException.USUARIO, "usuario");
		}

	public UsuarioException(String msg)
		{
		super(AbstractException.USUARIO, msg, "usuario");
		}
}
