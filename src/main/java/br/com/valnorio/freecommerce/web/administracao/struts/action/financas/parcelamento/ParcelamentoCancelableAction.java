/*
 * Empty abstract base that places the instalment-plan calculate, insert, update and delete actions
 * under TrataParametrosAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.parcelamento;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

abstract public class ParcelamentoCancelableAction extends TrataParametrosAction
{
	
}
