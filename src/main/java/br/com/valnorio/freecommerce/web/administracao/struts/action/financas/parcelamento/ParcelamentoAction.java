/*
 * Empty abstract base extended by the instalment-plan actions that implement continueExecute.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.parcelamento;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class ParcelamentoAction extends TrataExcecoesAction
{

}
