/*
 * Deletes a product. The id comes from the produto.id_Produt request parameter and is parsed to an
 * Integer, then passed to ServicosProduto.deletarProduto, and the action forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.produto;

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

public class ProdutoExcluiAction extends ProdutoCancelableAction {

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
			throws IOException, ServletException, ServicoException, EntidadeException {
		ServicosProduto servicoProduto = new ServicosProduto();
		String codigo = request.getParameter("produto.id_Produt");

		// A missing or non-numeric parameter makes new Integer throw NumberFormatException before
		// anything is deleted.
		Integer id = new Integer(codigo);

		// Exceptions from the service propagate out of executeAction, since its throws clause
		// declares them.
		servicoProduto.deletarProduto(id);

		return mapping.findForward("sucesso");
	}
}
