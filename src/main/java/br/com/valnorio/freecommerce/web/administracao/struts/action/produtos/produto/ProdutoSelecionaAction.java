/*
 * Lists one page of products for the admin screen, choosing the query from the "selecionaProduto"
 * request parameter (online, classe, fabricante, nome or offline) and, for classe, fabricante and
 * nome, filtering by the "busca" parameter. Each branch names its pager, counts the matching
 * products, clamps the requested page to the range that count allows and fetches only that page.
 * The page size comes from the session attribute "itensPorPagina". Finally the Pager saves the
 * paging data, and the list and an encoded query string go into request attributes before
 * forwarding to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.produto;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.web.struts.tags.pager.Pager;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ProdutoSelecionaAction extends ProdutoAction {
	public ActionForward continueExecute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response,
		ActionErrors ae)
		throws IOException, ServletException, ServicoException, EntidadeException {
		String tipoSelecao = request.getParameter("selecionaProduto");
		String condicao = request.getParameter("busca");
		System.out.println("TIPO DE SELECAO:" + tipoSelecao + ".");
		System.out.println("CONDICAO:" + condicao + ".");
		ServicosProduto servico = new ServicosProduto();
		// Stays null when the mode matches none of the branches; in that case total and page also
		// stay 0 and those values are still saved and exposed.
		ArrayList produtos=null;
		Pager pager = new Pager(request);
		// Base address the pager links point back to, so moving between pages runs this action
		// again.
		String link = request.getContextPath() + 
		              "/administracao/produto/produto/seleciona.fc";
		// String.valueOf turns a missing parameter into the text "null" rather than handing null
		// to URLEncoder.encode. Carrying both parameters keeps the same mode and filter on every
		// page link.
		String param = "selecionaProduto=" + URLEncoder.encode(String.valueOf(tipoSelecao), "UTF-8") + 
		               "&busca=" + URLEncoder.encode(String.valueOf(condicao), "UTF-8");
		int page=0;					   
		// The session must already hold an Integer under "itensPorPagina", since the value is cast
		// and unboxed without a check.
		int size = ((Integer) (request.getSession().getAttribute("itensPorPagina"))).intValue();
		int total=0;
		if(tipoSelecao.equals("online")){
			pager.setPagerId("listaPaginadaDeProdutosOnline");
			total= servico.buscarTotalProdutosDisponiveis();
			page = pager.getActualPageNumber();
			// The page is capped at the last page, (total - 1) / size (total 25 with size 10 and
			// page 5 asks for page 2), and never goes below 0, so an empty result asks for the first page.
			page = Math.max(0, page > (total -1 ) / size ?(total -1) / size : page);
			produtos = (ArrayList)servico.encontrarTodosProdutosDisponiveisPaginado(page,size);
		} else if(tipoSelecao.equals("classe")){
			pager.setPagerId("listaPaginadaDeProdutosPorClasse");
			total= servico.buscarTotalProdutosPorDescricaoClasse(condicao);
			page = pager.getActualPageNumber();
			// Same clamp as the online branch, here applied to the class-filtered count.
			page = Math.max(0, page > (total -1 ) / size ?(total -1) / size : page);
			produtos = (ArrayList)servico.encontrarProdutosPorDescricaoClassePaginado(condicao,page,size);
		} else if(tipoSelecao.equals("fabricante")){
			pager.setPagerId("listaPaginadaDeProdutoPorFabricante");
			total = servico.buscarTotalProdutosPorNomeFabricante(condicao);
			page = pager.getActualPageNumber();
			page = Math.max(0, page > (total -1 ) / size ?(total -1) / size : page);
			produtos = (ArrayList)servico.encontrarProdutosPorNomeFabricantePaginado(condicao,page,size);
		} else if(tipoSelecao.equals("nome")){
			pager.setPagerId("listaPaginadaDeProdutosPorNome");
			total = servico.buscarTotalProdutosPorNome(condicao);
			page = pager.getActualPageNumber();
			page = Math.max(0, page > (total -1 ) / size ?(total -1) / size : page);
			produtos = (ArrayList)servico.encontrarTodosProdutosPorNomePaginado(condicao,page,size);
		} else if(tipoSelecao.equals("offline")){
			pager.setPagerId("listaPaginadaDeProdutosOffline");
			total = servico.buscarTotalProdutosIndisponiveis();
			page = pager.getActualPageNumber();
			page = Math.max(0, page > (total -1 ) / size ?(total -1) / size : page);
			produtos = (ArrayList)servico.encontrarTodosProdutosIndisponiveisPaginado(page,size);
		}
		System.out.println("TIPO DE SELECAO:" + tipoSelecao + ".");
		System.out.println("CONDICAO:" + condicao + ".");
		System.out.println("SELECIONA PRODUTOS:");
		System.out.println(produtos);
		// The last argument names the request attribute that receives the encoded query string
		// below.
		pager.savePagerInfo(total,page,size,link,"parametroPager");
		request.setAttribute("listaDeProdutos", produtos );
		request.setAttribute("parametroPager",param);
		return mapping.findForward("sucesso");
	}
}
