/*
 * Creates a product from the insert form. Uploaded pictures are stored first so that their ids go
 * into the new product, and then the product is registered. If the quantidadeEstoque parameter
 * holds a non-zero number, a stock movement for that quantity is recorded as an entry or an exit
 * under the login given in id_Login. Last, the product list pager is set to the page that holds
 * the new product, found by its code, and the action forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.produto;

import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.value.MovimentacaoEstoqueValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.ServicosUsuario;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.Validacao;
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

public class ProdutoInsereAction extends ProdutoCancelableAction {

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
			throws IOException, ServletException, ServicoException, EntidadeException {

		ServicosProduto servicoProduto = new ServicosProduto();
		ProdutoForm produtoForm = (ProdutoForm) form;
		gravarFigura(produtoForm);
		ProdutoValue value = produtoForm.getProduto();
		servicoProduto.cadastrarProduto(value);

		//inserir a quantidade como movimentacao de estoque
		String estoque = request.getParameter("quantidadeEstoque");
		// Null, empty or non-numeric quantities skip the stock movement. formataDouble runs before
		// isDouble, so the check applies to the same formatted text that is parsed below.
		if (estoque != null && !estoque.equals("")
				&& Validacao.isDouble(Formatacao.formataDouble(estoque))) {
			Double estoqueAdicionar = new Double(Formatacao.formataDouble(estoque));
			// A zero quantity records no movement, so the direction below is set only for a
			// non-zero amount: 5 gives "E" and -2 gives "S".
			if (estoqueAdicionar.doubleValue() != 0) {
				MovimentacaoEstoqueValue movimentacao = new MovimentacaoEstoqueValue();
				String fluxo;
				String login = request.getParameter("id_Login");
				movimentacao.setId_Login(login);
				movimentacao.setQtd_Produt(estoqueAdicionar);
				// quantidade positiva e entrada, negativa e saida
				if (estoqueAdicionar > 0) {
					fluxo = "E";
				} else {
					fluxo = "S";
				}

				movimentacao.setIdc_Movto(fluxo);

				ServicosUsuario servicoMovimentacao = new ServicosUsuario();
				// The movement carries no product id; only the login, quantity and direction are
				// set on it.
				servicoMovimentacao.cadastrarMovimentacaoEstoqueSemIdProduto(movimentacao);
			}
		}
		//atualizando a pagina e página inserida
		Pager pager = new Pager(request);
		pager.setPagerId("listaPaginadaDeProdutos");
		// Requires the Integer session attribute itensPorPagina; without it, the unboxing throws
		// NullPointerException.
		int size = ((Integer) request.getSession().getAttribute("itensPorPagina")).intValue();
		int page = servicoProduto.buscarNumeroPaginaProdutoPorCodigo(value.getCod_Produt(),
				new Integer(size));
		int total = servicoProduto.buscarTotalProdutos();
		String link = request.getContextPath() + "/administracao/produto/produto/lista.fc";
		pager.savePagerInfo(total, page, size, link);

		return mapping.findForward("sucesso");
	}
}
