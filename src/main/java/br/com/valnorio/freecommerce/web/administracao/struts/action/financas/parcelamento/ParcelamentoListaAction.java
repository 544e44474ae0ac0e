/*
 * Fetches all instalment plans, exposes them to the next page as the request attribute
 * listaDeParcelamentos, and forwards to "sucesso". Unlike the payment-method list, this result
 * lives only for the current request.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.parcelamento;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.parcelamento.ServicosParcelamento;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ParcelamentoListaAction extends ParcelamentoAction
{
	
	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
				HttpServletRequest request, HttpServletResponse response, ActionErrors aes)
	throws IOException, ServletException, ServicoException, EntidadeException
	{
		ServicosParcelamento servico = new ServicosParcelamento();
		// The cast requires the service to return an ArrayList; any other Collection
		// implementation throws ClassCastException.
		ArrayList parcelamentos = (ArrayList) servico.encontrarTodosParcelamentos();
		
		request.setAttribute("listaDeParcelamentos", parcelamentos);
		
		// The list's toString is written to standard output on every call.
		System.out.println("Parcelamentos->\n " + parcelamentos);
		
		return mapping.findForward("sucesso");
	}
	
}
