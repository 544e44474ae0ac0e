/*
 * Loads every condition through ServicosCondicao.encontrarTodasCondicoes and stores the collection
 * as the request attribute "listaDeCondicoes" for the "sucesso" view. The class implements
 * continueExecute, the hook that the TrataExcecoesAction base behind CondicaoAction provides,
 * rather than executeAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.condicao;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.condicao.ServicosCondicao;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Caixa 'CondicaoListaAction':
 * 
 * Responsavel por acessar o servico que lista todas as Condicoes.
 * 
 */
public class CondicaoListaAction extends CondicaoAction{

	public CondicaoListaAction()
	{
		super();
	}

	public ActionForward continueExecute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response, 
			ActionErrors aes ) throws IOException, ServletException, ServicoException, EntidadeException
	{
		ServicosCondicao servicoCondicao = new ServicosCondicao();
		Collection col = servicoCondicao.encontrarTodasCondicoes();
		// The view must read the list under exactly this attribute name. The collection is placed
		// as the service returned it.
		request.setAttribute( "listaDeCondicoes", col );
		return mapping.findForward( "sucesso" );

	}
}
