/*
 * Entity exception for autorizacaoCompra: both constructors hand EntidadeException the
 * AbstractException.AUTORIZACAOCOMPRA constant and the string "autorizacaoCompra", and the second
 * constructor also passes the caller's message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.pessoas.comprador.autorizacaoCompra;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class AutorizacaoCompraException extends EntidadeException {

	public AutorizacaoCompraException()
		{
		super(AbstractException.AUTORIZACAOCOMPRA, "autorizacaoCompra");
		}

	public AutorizacaoCompraException(String msg)
		{
		super(AbstractException.AUTORIZACAOCOMPRA, msg, "autorizacaoCompra");
		}
}
