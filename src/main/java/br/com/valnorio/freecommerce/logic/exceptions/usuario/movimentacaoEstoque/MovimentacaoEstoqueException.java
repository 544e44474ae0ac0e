/*
 * Signals an error about a stock movement entity by passing the MOVIMENTACAOESTOQUE code and the
 * name "movimentacaoEstoque" to EntidadeException, with or without a caller-supplied message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.usuario.movimentacaoEstoque;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class MovimentacaoEstoqueException extends EntidadeException {

	public MovimentacaoEstoqueException()
		{
		super(AbstractException.MOVIMENTACAOESTOQUE, "movimentacaoEstoque");
		}

	public MovimentacaoEstoqueException(String msg)
		{
		super(AbstractException.MOVIMENTACAOESTOQUE, msg, "movimentacaoEstoque");
		}
}
