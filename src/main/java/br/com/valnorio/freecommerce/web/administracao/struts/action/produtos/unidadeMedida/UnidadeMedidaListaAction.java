/*
 * Loads every UnidadeMedida through ServicosUnidadeMedida and stores the collection in the HTTP
 * session under "listaDeUnidadeMedidas" before forwarding to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.unidadeMedida;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.unidadeMedida.ServicosUnidadeMedida;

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

public class UnidadeMedidaListaAction extends UnidadeMedidaAction {
	public ActionForward continueExecute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response,
		ActionErrors ae)
		throws IOException, ServletException, ServicoException, EntidadeException {
		ServicosUnidadeMedida unidadeMedidaServices = new ServicosUnidadeMedida();
		Collection col = unidadeMedidaServices.encontrarTodasUnidadeMedida();
		HttpSession session = request.getSession();
		// Stored in the session rather than the request, so the list outlives this request. Each
		// call replaces the previous list.
		session.setAttribute("listaDeUnidadeMedidas", col);
		return mapping.findForward("sucesso");
	}
}
