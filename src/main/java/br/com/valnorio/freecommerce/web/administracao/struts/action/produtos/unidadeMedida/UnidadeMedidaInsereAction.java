/*
 * Registers a new UnidadeMedida from the bound form through
 * ServicosUnidadeMedida.cadastrarUnidadeMedida. It then stores a confirmation message with Struts'
 * saveErrors and forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.unidadeMedida;

import br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.value.UnidadeMedidaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.unidadeMedida.ServicosUnidadeMedida;
import br.com.valnorio.freecommerce.web.administracao.struts.form.produtos.unidadeMedida.UnidadeMedidaForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UnidadeMedidaInsereAction extends UnidadeMedidaAction {
	public ActionForward continueExecute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response,
		ActionErrors ae)
		throws IOException, ServletException, ServicoException, EntidadeException {
		ServicosUnidadeMedida unidadeMedidaServices = new ServicosUnidadeMedida();
		UnidadeMedidaValue unidadeMedidaValue = ((UnidadeMedidaForm) form).getUnidadeMedida();
		// A failure here leaves through the throws clause before the message is built, so the
		// confirmation appears only after a completed registration.
		unidadeMedidaServices.cadastrarUnidadeMedida(unidadeMedidaValue);
		// A new ActionErrors is built here instead of using the ae parameter. It carries the
		// success message under the property "sucessoInclusao", and saveErrors puts it in the
		// request so the page reached through "sucesso" can display it.
		ActionErrors errors = new ActionErrors();
		errors.add(
			"sucessoInclusao",
			new ActionError("sucesso.unidadeMedida.cadastro", "A unidade de medida foi cadastrada com sucesso."));
		saveErrors(request, errors);		
		return mapping.findForward("sucesso");
	}
}
