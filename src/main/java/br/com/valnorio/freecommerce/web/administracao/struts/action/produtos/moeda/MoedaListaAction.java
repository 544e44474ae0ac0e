/*
 * Fetches all currencies from the service and keeps them in the HTTP session under listaDeMoedas
 * for the page reached through sucesso.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.moeda;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.moeda.ServicosMoeda;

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

public class MoedaListaAction extends MoedaAction {

	public ActionForward continueExecute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response,
		ActionErrors ae)
		throws IOException, ServletException, ServicoException, EntidadeException {
					
		ServicosMoeda servicoMoeda = new ServicosMoeda();
		// The collection is stored exactly as the service returns it.
		Collection col = servicoMoeda.encontrarTodasMoedas();
		
		// getSession() creates a session when none exists. The stored list outlives this request
		// until it is overwritten or the session ends.
		HttpSession session = request.getSession();
		session.setAttribute("listaDeMoedas", col);

		return mapping.findForward("sucesso");
	}
}
