/*
 * Shows one page of the product list. The page number comes from the pager built on the request,
 * the page size from the itensPorPagina session attribute and the total from buscarTotalProdutos.
 * That page of products goes into the listaDeProdutos request attribute, and the pager state is
 * saved together with the list link.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.produto;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.web.struts.tags.pager.Pager;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ProdutoListaAction extends ProdutoAction {

	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, ActionErrors aes)
			throws IOException, ServletException, ServicoException, EntidadeException {

		ServicosProduto servico = new ServicosProduto();
		Pager pager = new Pager(request);
		pager.setPagerId("listaPaginadaDeProdutos");
		int page = pager.getActualPageNumber();
		// The session attribute must be an Integer; if it is absent, the unboxing throws
		// NullPointerException.
		int size = ((Integer) request.getSession().getAttribute("itensPorPagina")).intValue();
		int total = servico.buscarTotalProdutos();
		// The service receives the same page and size that are saved in the pager below, so the
		// list and the pager stay consistent.
		ArrayList produtos = (ArrayList) servico.encontrarTodosProdutosPaginado(page, size);

		request.setAttribute("listaDeProdutos", produtos);
		String link = request.getContextPath() + "/administracao/produto/produto/lista.fc";
		pager.savePagerInfo(total, page, size, link);

		return mapping.findForward("sucesso");

	}
}
