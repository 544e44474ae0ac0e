/*
 * Entity exception for pessoa; both constructors pass EntidadeException the
 * AbstractException.PESSOA constant and the string "pessoa", the second also adding a caller's
 * message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.pessoas.pessoa;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class PessoaException extends EntidadeException {

	public PessoaException()
		{
		super(AbstractException.PESSOA, "pessoa");
		}

	public PessoaException(String msg)
		{
		super(AbstractException.PESSOA, msg, "pessoa");
		}
}
