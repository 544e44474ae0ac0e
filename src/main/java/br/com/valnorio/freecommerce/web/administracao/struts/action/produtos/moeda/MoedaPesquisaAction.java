/*
 * Looks up one currency by the moeda.id_Moeda parameter, wraps it in a new MoedaForm and puts that
 * form in the request as MoedaForm for the sucesso page.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.moeda;

import br.com.valnorio.freecommerce.logic.entities.produtos.moeda.value.MoedaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.moeda.ServicosMoeda;
import br.com.valnorio.freecommerce.web.administracao.struts.form.produtos.moeda.MoedaForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class MoedaPesquisaAction extends MoedaAction {

	public ActionForward continueExecute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response,
		ActionErrors ae)
		throws IOException, ServletException, ServicoException, EntidadeException {
		
		ServicosMoeda servicoMoeda = new ServicosMoeda();
		// Null, empty or non-numeric input throws NumberFormatException before the lookup.
		Integer id = new Integer(request.getParameter("moeda.id_Moeda"));

		MoedaValue moeda = servicoMoeda.encontrarMoedaPorId(id);	

		// A new form built from the stored value is used instead of the bound form argument, so
		// the page shows the saved data, not the submitted fields.
		MoedaForm moedaForm = new MoedaForm(moeda);	

		request.setAttribute("MoedaForm", moedaForm);			
			
		return mapping.findForward("sucesso");
	}
}
