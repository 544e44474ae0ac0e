package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.produto;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.fabricante.ServicosFabricante;
import br.com.valnorio.freecommerce.logic.services.produtos.moeda.ServicosMoeda;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.logic.services.produtos.unidadeMedida.ServicosUnidadeMedida;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * ProdutoPesquisaRelacionadosAction Classe que ira listar todos os relacionados: Fabricantes -->
 * Unidade de Medida --> Moedas --> Classes
 * 
 */
public class ProdutoPesquisaRelacionadosAction extends ProdutoAction {

	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
			throws IOException, ServletException, ServicoException, EntidadeException {

		ServicosProduto servicoProduto = new ServicosProduto();
		ServicosFabricante servicoFabricante = new ServicosFabricante();
		ServicosUnidadeMedida servicoUnidadeMedida = new ServicosUnidadeMedida();
		ServicosMoeda servicoMoeda = new ServicosMoeda();

		//pegar todos os fabricantes cadastrados
		ArrayList fabricantes = (ArrayList) servicoFabricante.encontrarTodosFabricantes();
		// pegar todas as Classes cadastradas
		ArrayList classes = (ArrayList) servicoProduto.encontrarTodasClasses();

		//pegando a lista de todas as Unidades de Medida cadastradas
		ArrayList unidadesMedida = (ArrayList) servicoUnidadeMedida.encontrarTodasUnidadeMedida();

		//pegando a lista de todas as Moedas cadastradas
		ArrayList moedas = (ArrayList) servicoMoeda.encontrarTodasMoedas();

		//jogando tudo para request e enviado para a pagina do JSP   
		request.setAttribute("listaDeClasses", classes);
		request.setAttribute("listaDeFabricantes", fabricantes);
		request.setAttribute("listaDeUnidadeMedidas", unidadesMedida);
		request.setAttribute("listaDeMoedas", moedas);

		return mapping.findForward("sucesso");

	} // fim do continueExecute

} // fim ProdutoPesquisaRelacionadosAction
