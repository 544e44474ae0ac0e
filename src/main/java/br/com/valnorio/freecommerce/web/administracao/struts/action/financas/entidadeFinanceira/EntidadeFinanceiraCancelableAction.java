/*
 * Empty abstract base that ties the insert, update and delete actions to TrataParametrosAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.entidadeFinanceira;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

public abstract class EntidadeFinanceiraCancelableAction extends TrataParametrosAction {

}
