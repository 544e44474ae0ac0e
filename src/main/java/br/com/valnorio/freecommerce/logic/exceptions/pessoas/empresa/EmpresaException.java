/*
 * Entity exception for empresa; both constructors pass EntidadeException the
 * AbstractException.EMPRESA constant and the string "empresa", the second also adding a caller's
 * message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.pessoas.empresa;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class EmpresaException extends EntidadeException {

	public EmpresaException()
		{
		super(AbstractException.EMPRESA, "empresa");
		}

	public EmpresaException(String msg)
		{
		super(AbstractException.EMPRESA, msg, "empresa");
		}
}
