/*
 * Saves edits to an existing UnidadeMedida. The value object bound into UnidadeMedidaForm goes
 * unchanged to ServicosUnidadeMedida.atualizarUnidadeMedida, and the action then forwards to
 * "sucesso". Unlike the insert, list and search actions, it extends UnidadeMedidaCancelableAction
 * and overrides executeAction, so its inherited base decides when this code runs.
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

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UnidadeMedidaAlteraAction extends UnidadeMedidaCancelableAction{
	public ActionForward executeAction(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response,
		ActionErrors ae)
		throws IOException, ServletException, ServicoException, EntidadeException {
		ServicosUnidadeMedida unidadeMedidaServices = new ServicosUnidadeMedida();
		UnidadeMedidaForm unidadeMedidaForm = (UnidadeMedidaForm) form;
		UnidadeMedidaValue unidadeMedidaValue;
		unidadeMedidaValue = unidadeMedidaForm.getUnidadeMedida();
		// If the service throws ServicoException or EntidadeException, the exception leaves the
		// method through its throws clause and the "sucesso" forward is never returned.
		unidadeMedidaServices.atualizarUnidadeMedida(unidadeMedidaValue);
		return mapping.findForward("sucesso");
	}

}
