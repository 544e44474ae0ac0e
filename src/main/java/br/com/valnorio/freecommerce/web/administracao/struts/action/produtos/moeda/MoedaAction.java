/*
 * Empty abstract base for the currency insert, list and search actions, which supply
 * continueExecute.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.moeda;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class MoedaAction extends TrataExcecoesAction {

}
