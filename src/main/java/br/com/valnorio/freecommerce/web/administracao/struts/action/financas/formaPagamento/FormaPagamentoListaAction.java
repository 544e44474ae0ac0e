/*
 * Loads every payment method from the service, publishes the collection in the HTTP session under
 * listaDeFormasPagamento, and forwards to "sucesso". Because the list is stored in the session and
 * not the request, it stays available across later requests until it is replaced or the session
 * ends.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.formaPagamento;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.formaPagamento.ServicosFormaPagamento;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FormaPagamentoListaAction extends FormaPagamentoAction
{	
	
	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
	throws IOException, ServletException, EntidadeException, ServicoException
	{	
		
		ServicosFormaPagamento servicoFormaPagamento = new ServicosFormaPagamento();
		
		Collection col = servicoFormaPagamento.encontrarTodasFormaPagamento();
		
		// getSession() creates a session if none exists, so the attribute can always be stored.
		HttpSession session = request.getSession();
		
		session.setAttribute("listaDeFormasPagamento", col);
		
		return mapping.findForward("sucesso");
		
	}
	
}
