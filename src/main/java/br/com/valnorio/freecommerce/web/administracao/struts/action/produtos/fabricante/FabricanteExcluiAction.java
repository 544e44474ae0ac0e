/*
 * Deletes one manufacturer whose id comes from the fabricante.id_Fabric request parameter, then
 * forwards to sucesso.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.fabricante;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.fabricante.ServicosFabricante;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FabricanteExcluiAction extends FabricanteCancelableAction {

	public ActionForward executeAction(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response,
		ActionErrors ae)
		throws IOException, ServletException, EntidadeException, ServicoException {

		ServicosFabricante fabricanteServices = new ServicosFabricante();
		// The parameter is parsed as a decimal integer, so "12" yields 12. A missing, empty or
		// non-numeric value such as "abc" throws NumberFormatException here, and nothing is
		// deleted.
		Integer id_Fabric = new Integer(request.getParameter("fabricante.id_Fabric"));

		// Only this id reaches the service; the bound form argument is not read.
		fabricanteServices.deletarFabricante(id_Fabric);

		return mapping.findForward("sucesso");
	}
}
