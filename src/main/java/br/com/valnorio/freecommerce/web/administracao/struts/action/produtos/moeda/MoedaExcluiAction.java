/*
 * Deletes one currency identified by the moeda.id_Moeda request parameter and forwards to sucesso.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.moeda;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.moeda.ServicosMoeda;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class MoedaExcluiAction extends MoedaCancelableAction {

	public ActionForward executeAction(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response,
		ActionErrors ae)
		throws IOException, ServletException, ServicoException, EntidadeException {

		ServicosMoeda servicoMoeda = new ServicosMoeda();
		// The text is parsed as a decimal int, so "7" gives 7. Null, empty or non-numeric input
		// throws NumberFormatException, and the delete is skipped.
		Integer id = new Integer(request.getParameter("moeda.id_Moeda"));

		// Only this id reaches the service; the submitted form is ignored.
		servicoMoeda.deletarMoeda(id);

		return mapping.findForward("sucesso");
	}
}
