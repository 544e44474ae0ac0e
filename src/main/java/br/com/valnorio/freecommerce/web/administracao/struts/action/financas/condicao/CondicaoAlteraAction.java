/*
 * Updates an existing condition. It takes the CondicaoValue held by the submitted CondicaoForm and
 * passes it to ServicosCondicao.atualizarCondicao. The class implements executeAction, the hook
 * that the TrataParametrosAction chain above CondicaoCancelableAction provides.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.condicao;

import br.com.valnorio.freecommerce.logic.entities.financas.condicao.value.CondicaoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.condicao.ServicosCondicao;
import br.com.valnorio.freecommerce.web.administracao.struts.form.financas.condicao.CondicaoForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Caixa 'CondicaoAlteraAction':
 * 
 * Responsavel por receber os parametros do form e
 * acessar o servico que altera uma Condicao.
 * 
 */
public class CondicaoAlteraAction extends CondicaoCancelableAction{

	public CondicaoAlteraAction()
	{
		super();
	}

	/**
	 * Any ServicoException or EntidadeException from the update leaves this method without a
	 * forward, so "sucesso" is reached only when the update returns normally.
	 */
	public ActionForward executeAction( ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors ae ) throws IOException, ServletException, ServicoException,
			EntidadeException
	{
		ServicosCondicao servicoCondicao = new ServicosCondicao();
		CondicaoForm condicaoForm = (CondicaoForm) form;
		// The value is used exactly as the form holds it, with no checks here, so every field the
		// service needs must already be filled in by the form.
		CondicaoValue condicaoValue = condicaoForm.getCondicao();
		servicoCondicao.atualizarCondicao( condicaoValue );
		return mapping.findForward( "sucesso" );
	}
}
