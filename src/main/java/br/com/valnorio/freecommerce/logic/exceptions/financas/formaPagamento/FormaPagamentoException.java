/*
 * Entity exception for formaPagamento: the constructors give EntidadeException the
 * AbstractException.FORMAPAGAMENTO constant and the string "formaPagamento", and the second one
 * also passes the caller's message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.financas.formaPagamento;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class FormaPagamentoException extends EntidadeException {

	public FormaPagamentoException()
		{
		super(AbstractException.FORMAPAGAMENTO, "formaPagamento");
		}

	public FormaPagamentoException(String msg)
		{
		super(AbstractException.FORMAPAGAMENTO, msg, "formaPagamento");
		}
}
