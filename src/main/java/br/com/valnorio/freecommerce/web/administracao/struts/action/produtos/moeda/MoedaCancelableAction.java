/*
 * Empty abstract base for the currency update and delete actions, which supply executeAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.moeda;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

public abstract class MoedaCancelableAction extends TrataParametrosAction {

}
