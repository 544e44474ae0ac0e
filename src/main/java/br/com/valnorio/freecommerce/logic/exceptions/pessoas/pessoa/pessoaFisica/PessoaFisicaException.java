/*
 * Entity exception for pessoaFisica; each constructor passes EntidadeException the
 * AbstractException.PESSOAFISICA constant and the string "pessoaFisica", the one taking msg
 * forwarding it as well.
 */
package br.com.valnorio.freecommerce.logic.exceptions.pessoas.pessoa.pessoaFisica;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class PessoaFisicaException extends EntidadeException {

	public PessoaFisicaException()
		{
		super(AbstractException.PESSOAFISICA, "pessoaFisica");
		}

	public PessoaFisicaException(String msg)
		{
		super(AbstractException.PESSOAFISICA, msg, "pessoaFisica");
		}
}
