package br.com.valnorio.freecommerce.logic.exceptions.produtos.unidadeMedida;

import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

/**
 * Both constructors pass code 40 and entity name "unidadeMedida" to EntidadeException.
 */
public class UnidadeMedidaException extends EntidadeException {

	public UnidadeMedidaException()
		{
		super( 40, "unidadeMedida");
		}

	public UnidadeMedidaException(String msg)
		{
		super( 40, msg, "unidadeMedida");
		}
}
