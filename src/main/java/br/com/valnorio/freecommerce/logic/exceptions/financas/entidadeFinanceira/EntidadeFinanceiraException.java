/*
 * Entity exception for entidadeFinanceira: both constructors hand EntidadeException the
 * AbstractException.ENTIDADEFINANCEIRA constant and the string "entidadeFinanceira", and the
 * second constructor also passes the caller's message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.financas.entidadeFinanceira;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class EntidadeFinanceiraException extends EntidadeException {

	public EntidadeFinanceiraException()
		{
		super(AbstractException.ENTIDADEFINANCEIRA, "entidadeFinanceira");
		}

	public EntidadeFinanceiraException(String msg)
		{
		super(AbstractException.ENTIDADEFINANCEIRA, msg, "entidadeFinanceira");
		}
}
