/*
 * Empty abstract base extended by the payment-method actions that implement continueExecute.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.formaPagamento;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class FormaPagamentoAction extends TrataExcecoesAction
{

}
