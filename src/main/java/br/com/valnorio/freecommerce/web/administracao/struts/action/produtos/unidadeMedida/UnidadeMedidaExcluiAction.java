/*
 * Deletes a UnidadeMedida chosen on the form. Of the bound form, only the id of its
 * UnidadeMedidaValue is read. That id is passed to ServicosUnidadeMedida.deletarUnidadeMedida, and
 * the action then forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.unidadeMedida;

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

public class UnidadeMedidaExcluiAction extends UnidadeMedidaCancelableAction {
	public ActionForward executeAction(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response,
		ActionErrors ae)
		throws IOException, ServletException, ServicoException, EntidadeException {
		ServicosUnidadeMedida unidadeMedidaServices = new ServicosUnidadeMedida();
		// Other fields the form may carry are ignored; the deletion is keyed by this id alone.
		Integer id_Unid = ((UnidadeMedidaForm) form).getUnidadeMedida().getId_Unid();
		System.out.println("Unidade de medida...." + id_Unid);
		unidadeMedidaServices.deletarUnidadeMedida(id_Unid);
		return mapping.findForward("sucesso");
	}
}
