/*
 * Looks up one financial entity by the id in the request, wraps it in a new EntidadeFinanceiraForm
 * and exposes that form to the "sucesso" view.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.entidadeFinanceira;

import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.entidadeFinanceira.ServicosEntidadeFinanceira;
import br.com.valnorio.freecommerce.web.administracao.struts.form.financas.entidadeFinanceira.EntidadeFinanceiraForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EntidadeFinanceiraPesquisaAction extends EntidadeFinanceiraAction {

	public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors aes)
			throws IOException, ServletException,
			ServicoException, EntidadeException {

		ServicosEntidadeFinanceira entidadeFinanceiraServices = new ServicosEntidadeFinanceira();
		// This action reads the plain "id_Entid_Financ" parameter, while the delete action reads
		// "entidadeFinanceira.id_Entid_Financ". A missing or non-numeric value throws
		// NumberFormatException.
		Integer id = Integer.valueOf(request.getParameter("id_Entid_Financ"));
		EntidadeFinanceiraValue entidadeFinanceira = entidadeFinanceiraServices.encontrarEntidadeFinanceiraPorId(id);
		// The form is built from the found value; the form argument passed to this method is not
		// used.
		EntidadeFinanceiraForm entidadeFinanceiraForm = new EntidadeFinanceiraForm(entidadeFinanceira);
		// The attribute key matches the form class name, so a page that looks in request scope for
		// a bean named EntidadeFinanceiraForm finds this one.
		request.setAttribute("EntidadeFinanceiraForm", entidadeFinanceiraForm);

		return mapping.findForward("sucesso");
	}
}
