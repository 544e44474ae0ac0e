/*
 * Deletes a condition by id. It reads the id from the request parameter "condicao.id_Condic",
 * converts it to an Integer and calls ServicosCondicao.deletarCondicao, then forwards to
 * "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.condicao;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.condicao.ServicosCondicao;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Caixa 'CondicaoExcluiAction':
 * 
 * Responsavel por receber o parametro id e
 * acessar o servico que exclui uma Condicao.
 * 
 */
public class CondicaoExcluiAction extends CondicaoCancelableAction{

	public CondicaoExcluiAction()
	{
		super();
	}

	public ActionForward executeAction( ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors ae ) throws IOException, ServletException, ServicoException,
			EntidadeException
	{
		ServicosCondicao servicoCondicao = new ServicosCondicao();
		// The parameter name carries the "condicao." prefix, unlike the plain "id_Condic" read by
		// CondicaoPesquisaAction.
		String id = request.getParameter( "condicao.id_Condic" );
		// The text "12" becomes 12. A missing or non-numeric value makes the Integer constructor
		// throw NumberFormatException before the service is called.
		servicoCondicao.deletarCondicao( new Integer( id ) );
		return mapping.findForward( "sucesso" );
	}
}
