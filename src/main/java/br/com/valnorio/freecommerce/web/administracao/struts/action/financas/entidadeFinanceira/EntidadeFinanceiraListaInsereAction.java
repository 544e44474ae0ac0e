/*
 * Fetches the financial entities returned by the service's boleto-generation query, stores them as
 * a request attribute and forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.entidadeFinanceira;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.entidadeFinanceira.ServicosEntidadeFinanceira;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EntidadeFinanceiraListaInsereAction extends EntidadeFinanceiraAction {

	public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors aes)
			throws IOException, ServletException,
			ServicoException, EntidadeException {

		ServicosEntidadeFinanceira entidadeFinanceiraServices = new ServicosEntidadeFinanceira();
		// This service call is the only difference from the plain listing action; the service
		// decides which entities it selects.
		Collection col = entidadeFinanceiraServices.encontrarTodasEntidadeFinanceiraGeraBoleto();
		// The list is stored under the same key the plain listing uses, so views that read
		// "listaDeEntidadeFinanceiras" accept either list.
		request.setAttribute("listaDeEntidadeFinanceiras", col);

		return mapping.findForward("sucesso");
	}
}
