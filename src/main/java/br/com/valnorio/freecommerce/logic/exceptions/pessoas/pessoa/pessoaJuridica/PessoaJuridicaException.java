/*
 * Entity exception for pessoaJuridica: the constructors give EntidadeException the
 * AbstractException.PESSOAJURIDICA constant and the string "pessoaJuridica", and the second one
 * also passes a message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.pessoas.pessoa.pessoaJuridica;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class PessoaJuridicaException extends EntidadeException {

	public PessoaJuridicaException()
		{
		super(AbstractException.PESSOAJURIDICA, "pessoaJuridica");
		}

	public PessoaJuridicaException(String msg)
		{
		super(AbstractException.PESSOAJURIDICA, msg, "pessoaJuridica");
		}
}
