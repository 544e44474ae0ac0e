/*
 * Registers a new characteristic for a product. The value object bound by the CaracteristicaForm
 * is tied to the product id taken from the request and saved through the product service, and then
 * control forwards to sucesso.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.caracteristica;

import br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.value.CaracteristicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.web.administracao.struts.form.produtos.caracteristica.CaracteristicaForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CaracteristicaInsereAction extends
		CaracteristicaCancelableAction {

	public ActionForward executeAction(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException, EntidadeException {

		ServicosProduto servicoCaracteristica = new ServicosProduto();

		// The mapping must supply a CaracteristicaForm; any other ActionForm makes this cast throw
		// ClassCastException before anything is saved.
		CaracteristicaValue value = ((CaracteristicaForm) form)
				.getCaracteristica();

		// The product id is read from the request, not from the form, and overwrites whatever id
		// the value object carried. A missing or non-numeric parameter makes new Integer throw
		// before the save.
		String id = request.getParameter("produto.id_Produt");
		value.setId_Produt(new Integer(id));

		// Any service exception propagates out, and no forward is returned.
		servicoCaracteristica.cadastrarCaracteristica(value);

		return mapping.findForward("sucesso");
	}

}
