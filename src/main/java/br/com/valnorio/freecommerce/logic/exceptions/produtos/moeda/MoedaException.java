package br.com.valnorio.freecommerce.logic.exceptions.produtos.moeda;

import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

/**
 * Both constructors pass code 60 and entity name "moeda" to EntidadeException.
 */
public class MoedaException extends EntidadeException {

	public MoedaException()
		{
		super( 60, "moeda");
		}

	public MoedaException(String msg)
		{
		super( 60, msg, "moeda");
		}
}
