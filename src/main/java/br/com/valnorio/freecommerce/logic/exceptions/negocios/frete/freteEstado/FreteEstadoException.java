/*
 * Entity exception for freteEstado; each constructor passes EntidadeException the
 * AbstractException.FRETEESTADO constant and the string "freteEstado", the one taking msg
 * forwarding it as well.
 */
package br.com.valnorio.freecommerce.logic.exceptions.negocios.frete.freteEstado;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class FreteEstadoException extends EntidadeException {

	public FreteEstadoException()
		{
		super(AbstractException.FRETEESTADO, "freteEstado");
		}

	public FreteEstadoException(String msg)
		{
		super(AbstractException.FRETEESTADO, msg, "freteEstado");
		}
}
