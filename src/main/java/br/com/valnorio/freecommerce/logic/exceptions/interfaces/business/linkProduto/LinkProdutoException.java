/*
 * Entity exception for linkProduto; each constructor passes EntidadeException the
 * AbstractException.LINKPRODUTO constant and the string "linkProduto", the one taking msg
 * forwarding it as well.
 */
package br.com.valnorio.freecommerce.logic.exceptions.interfaces.business.linkProduto;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class LinkProdutoException extends EntidadeException {

	public LinkProdutoException()
		{
		super(AbstractException.LINKPRODUTO, "linkProduto");
		}

	public LinkProdutoException(String msg)
		{
		super(AbstractException.LINKPRODUTO, msg, "linkProduto");
		}
}
