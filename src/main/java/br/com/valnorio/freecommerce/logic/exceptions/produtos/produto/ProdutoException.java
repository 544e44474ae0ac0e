/*
 * Signals an error about a product entity by passing the PRODUTO code and the name "produto" to
 * EntidadeException, with or without a message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.produtos.produto;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class ProdutoException extends EntidadeException {

	public ProdutoException()
		{
		super(AbstractException.PRODUTO, "produto");
		}

	public ProdutoException(String msg)
		{
		super(AbstractException.PRODUTO, msg, "produto");
		}
}
