/*
 * Deletes one financial entity, chosen by the id carried in the request, and forwards to the
 * "sucesso" view.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.entidadeFinanceira;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.entidadeFinanceira.ServicosEntidadeFinanceira;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EntidadeFinanceiraExcluiAction extends EntidadeFinanceiraCancelableAction {

	public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
			throws IOException, ServletException,
			ServicoException, EntidadeException {

		ServicosEntidadeFinanceira entidadeFinanceiraServices = new ServicosEntidadeFinanceira();
		// The parameter uses the nested form-property name, unlike the lookup actions. A missing
		// or non-numeric value makes Integer.valueOf throw NumberFormatException before the
		// service is reached.
		Integer id = Integer.valueOf(request.getParameter("entidadeFinanceira.id_Entid_Financ"));
		// Whatever the service throws propagates, so the forward below runs only after a normal
		// return.
		entidadeFinanceiraServices.deletarEntidadeFinanceira(id);
		
		return mapping.findForward("sucesso");
	}
}
