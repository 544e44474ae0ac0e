/*
 * Empty abstract base that ties the listing and lookup actions to TrataExcecoesAction and adds no
 * members.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.entidadeFinanceira;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class EntidadeFinanceiraAction extends TrataExcecoesAction {

}
