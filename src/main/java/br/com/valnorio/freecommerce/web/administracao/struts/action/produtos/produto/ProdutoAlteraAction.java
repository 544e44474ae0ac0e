/*
 * Handles the product edit form: it stores any newly uploaded pictures, updates the product, then
 * updates each characteristic row posted with the request. Characteristic rows arrive as parallel
 * request parameter arrays that are read by the same index. Finally it sets up the product list
 * pager on the page that holds the edited product, found by its code, and forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.produto;

import br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.value.CaracteristicaValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.web.administracao.struts.form.produtos.produto.ProdutoForm;
import br.com.valnorio.freecommerce.web.struts.tags.pager.Pager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ProdutoAlteraAction extends ProdutoCancelableAction {

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
			throws IOException, ServletException, ServicoException, EntidadeException {

		ServicosProduto servicoProduto = new ServicosProduto();
		CaracteristicaValue caracteristica = new CaracteristicaValue();

		ProdutoForm produtoForm = (ProdutoForm) form;
		// Must run before getProduto is used for the update, because it writes the ids of newly
		// uploaded images into the product value; slots with no upload keep their current ids.
		gravarFigura(produtoForm);
		ProdutoValue value = produtoForm.getProduto();

		servicoProduto.atualizarProduto(value);

		//gravandos as caracteristicas desse produto
		String[] id_Carac = request.getParameterValues("id_Carac");
		// Each array is read with the index of id_Carac, so every one must have at least as many
		// entries as id_Carac or the loop throws ArrayIndexOutOfBoundsException.
		String[] id_Produt = request.getParameterValues("id_Produt");
		String[] des_Titulo = request.getParameterValues("des_Titulo");
		String[] des_Carac = request.getParameterValues("des_Carac");
		String[] idc_Destaq = request.getParameterValues("idc_Destaq");

		// id_Carac is null when the request has no such parameter, and then no characteristic is
		// updated.
		if (id_Carac != null) {
			for (int i = 0; i < id_Carac.length; i++) {
				// A single CaracteristicaValue is reused, with every field overwritten on each
				// pass before it is sent to atualizarCaracteristica.
				caracteristica.setId_Carac(new Integer(id_Carac[i]));
				caracteristica.setId_Produt(new Integer(id_Produt[i]));
				caracteristica.setDes_Titulo(des_Titulo[i]);
				caracteristica.setDes_Carac(des_Carac[i]);
				// new Boolean(String) gives true for "true" in any letter case; any other value,
				// such as "on" or "1", gives false.
				caracteristica.setIdc_Destaq(new Boolean(idc_Destaq[i]));

				servicoProduto.atualizarCaracteristica(caracteristica);

			}
		}

		Pager pager = new Pager(request);
		pager.setPagerId("listaPaginadaDeProdutos");
		// Requires an Integer session attribute itensPorPagina; if it is missing, the unboxing
		// throws NullPointerException.
		int size = ((Integer) request.getSession().getAttribute("itensPorPagina")).intValue();
		// The page number is derived from the product code and the page size, so the list reopens
		// where the edited product appears.
		int page = servicoProduto.buscarNumeroPaginaProdutoPorCodigo(value.getCod_Produt(),
				new Integer(size));
		int total = servicoProduto.buscarTotalProdutos();
		String link = request.getContextPath() + "/administracao/produto/produto/lista.fc";
		pager.savePagerInfo(total, page, size, link);

		return mapping.findForward("sucesso");
	}
}
