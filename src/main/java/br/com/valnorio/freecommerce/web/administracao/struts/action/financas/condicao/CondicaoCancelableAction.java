/*
 * Abstract base for the insert, update and delete actions; it adds nothing to
 * TrataParametrosAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.condicao;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

public abstract class CondicaoCancelableAction extends TrataParametrosAction{

	public CondicaoCancelableAction()
	{
		super();
	}

}
