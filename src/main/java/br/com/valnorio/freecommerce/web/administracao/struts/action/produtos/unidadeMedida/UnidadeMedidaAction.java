/*
 * Abstract base with no members, extended by the UnidadeMedida insert, list and search actions.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.unidadeMedida;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class UnidadeMedidaAction extends TrataExcecoesAction {

}
