/*
 * Looks up one UnidadeMedida by the id in the "unidadeMedida.id_Unid" request parameter. It wraps
 * the result in a new UnidadeMedidaForm, exposes that form as the request attribute
 * "UnidadeMedidaForm" and forwards to "sucesso".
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

public class UnidadeMedidaPesquisaAction extends UnidadeMedidaAction {
	public ActionForward continueExecute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response,
		ActionErrors ae)
		throws IOException, ServletException, ServicoException, EntidadeException {
		ServicosUnidadeMedida unidadeMedidaServices = new ServicosUnidadeMedida();
		// new Integer throws NumberFormatException when the parameter is missing or not a whole
		// number, for example "12a", so no lookup happens in that case.
		Integer id = new Integer(request.getParameter("unidadeMedida.id_Unid"));
		System.out.println("Unidade de medida...." + id);
		UnidadeMedidaValue unidadeMedida = unidadeMedidaServices.encontrarUnidadeMedidaPorId(id);
		UnidadeMedidaForm unidadeMedidaForm = new UnidadeMedidaForm(unidadeMedida);
		// The attribute name matches the form's class name; the view reached through "sucesso"
		// reads the found values from this attribute.
		request.setAttribute("UnidadeMedidaForm", unidadeMedidaForm);
		return mapping.findForward("sucesso");
	}
}
