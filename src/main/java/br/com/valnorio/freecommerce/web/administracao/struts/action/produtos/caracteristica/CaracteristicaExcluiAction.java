/*
 * Deletes one product characteristic. The id comes from the request parameter id_Carac and is
 * passed to the product service's deletarCaracteristica, and then the action forwards to the
 * sucesso mapping.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.caracteristica;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CaracteristicaExcluiAction extends CaracteristicaCancelableAction {

	public ActionForward executeAction(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors ae)
			throws IOException, ServletException, EntidadeException, ServicoException {

		ServicosProduto servicoCaracteristica = new ServicosProduto();

		// The parameter must hold a decimal integer. If it is absent or not numeric, the Integer
		// constructor throws NumberFormatException and the deletion is never reached.
		Integer id = new Integer(request.getParameter("id_Carac"));

		servicoCaracteristica.deletarCaracteristica(id);

		// This is reached only when the deletion returns normally; service exceptions propagate
		// out of executeAction instead.
		return mapping.findForward("sucesso");
	}

}
