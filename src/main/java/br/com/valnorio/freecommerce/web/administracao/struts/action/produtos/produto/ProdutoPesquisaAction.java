/*
 * Loads a product for editing. The produto.id_Produt parameter is parsed to an id, and the product
 * and its characteristics are fetched through ServicosProduto. The product is wrapped in a new
 * ProdutoForm stored under the request attribute "ProdutoForm". The characteristics go under
 * "listaDeCaracterisiticas", a key that must be used exactly as spelled. The action then forwards
 * to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.produto;

import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.web.administracao.struts.form.produtos.produto.ProdutoForm;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ProdutoPesquisaAction extends ProdutoAction {

	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
			throws IOException, ServletException, ServicoException, EntidadeException {

		ServicosProduto servicoProduto = new ServicosProduto();

		String codigo = request.getParameter("produto.id_Produt");
		// Writes the raw parameter to standard output before parsing, so even a bad value is
		// printed.
		System.out.println("PRODUTO.ID_PRODUT:" + codigo);
		// A missing or non-numeric parameter throws NumberFormatException here.
		Integer id = new Integer(codigo);

		ProdutoValue produto = servicoProduto.encontrarProduto(id);

		ArrayList caracteristicas = (ArrayList) servicoProduto
				.encontrarCaracteristicasPorProduto(id);

		// The form is built from the loaded product rather than taken from the form argument, so
		// the page is filled with the stored data.
		ProdutoForm produtoForm = new ProdutoForm(produto);
		System.out.println(produtoForm.getProduto());
		request.setAttribute("ProdutoForm", produtoForm);
		request.setAttribute("listaDeCaracterisiticas", caracteristicas);

		return mapping.findForward("sucesso");
	}
}
