/*
 * Abstract base for the condition list and lookup actions; it adds nothing to TrataExcecoesAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.condicao;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class CondicaoAction extends TrataExcecoesAction{

	public CondicaoAction()
	{
		super();
	}

}
