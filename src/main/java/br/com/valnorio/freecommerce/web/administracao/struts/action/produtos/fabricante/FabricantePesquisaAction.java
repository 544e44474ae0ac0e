/*
 * Loads one manufacturer by the id in fabricante.id_Fabric, wraps it in a new FabricanteForm and
 * exposes that form as a request attribute for the sucesso page.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.fabricante;

import br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.value.FabricanteValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.fabricante.ServicosFabricante;
import br.com.valnorio.freecommerce.web.administracao.struts.form.produtos.fabricante.FabricanteForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FabricantePesquisaAction extends FabricanteAction {

	public ActionForward continueExecute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response,
		ActionErrors ae)
		throws IOException, ServletException, EntidadeException, ServicoException {

		ServicosFabricante fabricanteServices = new ServicosFabricante();
		// A missing or non-numeric parameter throws NumberFormatException here, before any lookup.
		Integer id = new Integer(request.getParameter("fabricante.id_Fabric"));

		FabricanteValue fabricante = fabricanteServices.encontrarFabricantePorId(id);

		// A new form is built from the loaded value instead of filling the bound form argument, so
		// the page sees the stored data rather than what was submitted.
		FabricanteForm fabricanteForm = new FabricanteForm(fabricante);

		// It is set on the request, not the session, so it lasts only for this forward.
		request.setAttribute("FabricanteForm", fabricanteForm);

		return mapping.findForward("sucesso");
	}
}
