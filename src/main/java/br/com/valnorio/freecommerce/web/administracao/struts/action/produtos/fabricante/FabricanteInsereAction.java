/*
 * Registers a new manufacturer from the submitted form. After the service call returns, it stores
 * a success message in the request and forwards to sucesso.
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

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FabricanteInsereAction extends FabricanteAction {

	public ActionForward continueExecute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response,
		ActionErrors ae)
		throws IOException, ServletException, EntidadeException, ServicoException {

		ServicosFabricante fabricanteServices = new ServicosFabricante();
		FabricanteValue fabricanteValue = ((FabricanteForm) form).getFabricante();

		fabricanteServices.cadastrarFabricante(fabricanteValue);

		// The message goes into a new ActionErrors rather than into ae. It is built only after
		// cadastrarFabricante returns, so a failed insert never shows success text.
		ActionErrors errors = new ActionErrors();
		errors.add(
			"sucessoInclusao",
			new ActionError(
				"sucesso.fabricante.cadastro",
				"O fabricante foi cadastrado com sucesso."));
		saveErrors(request, errors);

		return mapping.findForward("sucesso");
	}
}
