/*
 * Entity exception for logComprador; each constructor passes EntidadeException the
 * AbstractException.LOGCOMPRADOR constant and the string "logComprador", the one taking msg
 * forwarding it as well.
 */
package br.com.valnorio.freecommerce.logic.exceptions.pessoas.comprador.logComprador;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class LogCompradorException extends EntidadeException {

	public LogCompradorException()
		{
		super(AbstractException.LOGCOMPRADOR, "logComprador");
		}

	public LogCompradorException(String msg)
		{
		super(AbstractException.LOGCOMPRADOR, msg, "logComprador");
		}
}
