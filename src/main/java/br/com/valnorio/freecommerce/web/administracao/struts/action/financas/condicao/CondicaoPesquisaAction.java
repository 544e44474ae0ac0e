/*
 * Looks up one condition by the request parameter "id_Condic" and loads it for display. It wraps
 * the found CondicaoValue in a new CondicaoForm and stores that form as the request attribute
 * "CondicaoForm", then forwards to "sucesso".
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
 * Caixa 'CondicaoPesquisaAction':
 * 
 * Responsavel por receber o parametro id e
 * acessar o servico que pesquisa uma Condicao.
 * 
 */
public class CondicaoPesquisaAction extends CondicaoAction{

	public CondicaoPesquisaAction()
	{
		super();
	}

	public ActionForward continueExecute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors ae ) throws IOException, ServletException, ServicoException,
			EntidadeException
	{
		ServicosCondicao servicoCondicao = new ServicosCondicao();
		String id = request.getParameter( "id_Condic" );
		// The text "7" becomes 7. A missing or non-numeric parameter makes the Integer constructor
		// throw NumberFormatException before the service lookup runs.
		CondicaoValue condicao = servicoCondicao.encontrarCondicaoPorId( new Integer( id ) );
		CondicaoForm condicaoForm = new CondicaoForm( condicao );
		// The form is stored only in request scope, so the view receives it under the key
		// "CondicaoForm".
		request.setAttribute( "CondicaoForm", condicaoForm );
		return mapping.findForward( "sucesso" );
	}
}
