/*
 * Updates an existing manufacturer from the submitted form. The form's value object goes straight
 * to the service, and the request forwards to sucesso once the update call returns.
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

public class FabricanteAlteraAction extends FabricanteCancelableAction {

	public ActionForward executeAction(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response,
		ActionErrors ae)
		throws IOException, ServletException, ServicoException, EntidadeException {

		ServicosFabricante fabricanteServices = new ServicosFabricante();
		// The cast assumes the mapping binds a FabricanteForm. Any other form type fails here with
		// ClassCastException before anything is updated.
		FabricanteForm fabricanteForm = (FabricanteForm) form;
		FabricanteValue fabricanteValue = fabricanteForm.getFabricante();

		// A ServicoException or EntidadeException thrown by the update propagates out of the
		// method, so the sucesso forward is reached only after the update returns normally.
		fabricanteServices.atualizarFabricante(fabricanteValue);

		return mapping.findForward("sucesso");
	}
}
