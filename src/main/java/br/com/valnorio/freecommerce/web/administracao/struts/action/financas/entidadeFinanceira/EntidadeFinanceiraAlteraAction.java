/*
 * Handles the update of a financial entity. The Struts form bound to this mapping already holds
 * the edited value object, and executeAction passes it to the service's update method before
 * forwarding to the "sucesso" view.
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

public class EntidadeFinanceiraAlteraAction extends EntidadeFinanceiraCancelableAction {
	public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
			throws IOException, ServletException,
			ServicoException, EntidadeException {

		ServicosEntidadeFinanceira entidadeFinanceiraServices = new ServicosEntidadeFinanceira();
		// The cast assumes the mapping binds an EntidadeFinanceiraForm; any other form type fails
		// here with ClassCastException.
		EntidadeFinanceiraValue entidadeFinanceiraValue = ((EntidadeFinanceiraForm) form).getEntidadeFinanceira();
		entidadeFinanceiraServices.atualizarEntidadeFinanceira(entidadeFinanceiraValue);

		// Reached only when the update returns normally; ServicoException and EntidadeException
		// propagate out of the method instead.
		return mapping.findForward("sucesso");
	}
}
