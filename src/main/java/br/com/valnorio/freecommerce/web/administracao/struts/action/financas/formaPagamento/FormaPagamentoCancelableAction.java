/*
 * Empty abstract base that places the payment-method update and delete actions under
 * TrataParametrosAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.formaPagamento;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

abstract public class FormaPagamentoCancelableAction extends TrataParametrosAction
{
	
}
