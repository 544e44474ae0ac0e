/*
 * Entity exception for linkPessoaFisica: both constructors hand EntidadeException the
 * AbstractException.LINKPESSOAFISICA constant and the string "linkPessoaFisica", and the second
 * constructor also passes the caller's message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.interfaces.business.linkPessoaFisica;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class LinkPessoaFisicaException extends EntidadeException {

	public LinkPessoaFisicaException()
		{
		super(AbstractException.LINKPESSOAFISICA, "linkPessoaFisica");
		}

	public LinkPessoaFisicaException(String msg)
		{
		super(AbstractException.LINKPESSOAFISICA, msg, "linkPessoaFisica");
		}
}
