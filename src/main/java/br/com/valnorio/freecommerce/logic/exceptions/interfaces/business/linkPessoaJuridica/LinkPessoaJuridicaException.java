/*
 * Entity exception for linkPessoaJuridica, an EntidadeException: both constructors pass the
 * AbstractException.LINKPESSOAJURIDICA constant and the string "linkPessoaJuridica", and the
 * second also forwards the caller's message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.interfaces.business.linkPessoaJuridica;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class LinkPessoaJuridicaException extends EntidadeException {

	public LinkPessoaJuridicaException()
		{
		super(AbstractException.LINKPESSOAJURIDICA, "linkPessoaJuridica");
		}

	public LinkPessoaJuridicaException(String msg)
		{
		super(AbstractException.LINKPESSOAJURIDICA, msg, "linkPessoaJuridica");
		}
}
