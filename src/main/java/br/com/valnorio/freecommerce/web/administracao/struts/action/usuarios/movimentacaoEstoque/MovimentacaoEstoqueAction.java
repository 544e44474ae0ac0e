/*
 * Abstract base for stock movement actions, adding no members to TrataExcecoesAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.usuarios.movimentacaoEstoque;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class MovimentacaoEstoqueAction extends TrataExcecoesAction {

}
