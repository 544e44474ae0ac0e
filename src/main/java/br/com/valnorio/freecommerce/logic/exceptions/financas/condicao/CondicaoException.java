/*
 * Entity exception for condicao, an EntidadeException whose constructors pass the
 * AbstractException.CONDICAO constant and the string "condicao", the second also forwarding a
 * message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.financas.condicao;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class CondicaoException extends EntidadeException {

	public CondicaoException()
		{
		super(AbstractException.CONDICAO, "condicao");
		}

	public CondicaoException(String msg)
		{
		super(AbstractException.CONDICAO, msg, "condicao");
		}
}
