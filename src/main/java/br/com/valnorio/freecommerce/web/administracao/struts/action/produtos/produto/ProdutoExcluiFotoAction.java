/*
 * Removes one picture from a product. The product is loaded by the produto.id_Produt parameter,
 * and the imagem parameter, 1 to 5, picks which image slot to clear. When that slot held an id,
 * the stored image is deleted and the product is saved with the slot set to null; otherwise
 * nothing changes. In both cases the action forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.produto;

import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.imagem.ServicosImagem;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 
 * ProdutoExcluiFotoAction Classe Action para excluir as fotos de um Produto
 * 
 */
public class ProdutoExcluiFotoAction extends ProdutoAction {

	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, ActionErrors errors)
			throws IOException, ServletException, ServicoException, EntidadeException {
		ServicosProduto servicoProduto = new ServicosProduto();
		ServicosImagem servicoImagem = new ServicosImagem();

		Integer id = new Integer(request.getParameter("produto.id_Produt"));
		// Both parameters must be numeric; a missing or non-numeric value throws
		// NumberFormatException.
		Integer imagem = new Integer(request.getParameter("imagem"));

		ProdutoValue produto = servicoProduto.encontrarProduto(id);
		// Stays null for an imagem value outside 1 to 5, so such a request changes nothing.
		Integer id_Imagem = null;

		// aqui verifica qual foto sendo excluida
		if (imagem.intValue() == 1) {
			id_Imagem = produto.getId_Imagem1();
			produto.setId_Imagem1(null);
		} else if (imagem.intValue() == 2) {
			id_Imagem = produto.getId_Imagem2();
			produto.setId_Imagem2(null);
		} else if (imagem.intValue() == 3) {
			id_Imagem = produto.getId_Imagem3();
			produto.setId_Imagem3(null);
		} else if (imagem.intValue() == 4) {
			id_Imagem = produto.getId_Imagem4();
			produto.setId_Imagem4(null);
		} else if (imagem.intValue() == 5) {
			id_Imagem = produto.getId_Imagem5();
			produto.setId_Imagem5(null);
		}

		// For example, imagem=3 on a product whose id_Imagem3 is already null skips both calls.
		// With id_Imagem3 = 42, image 42 is deleted and then the product is updated with that slot
		// empty.
		if (id_Imagem != null) {
			servicoImagem.deletarImagem(id_Imagem);
			servicoProduto.atualizarProduto(produto);
		}

		return mapping.findForward("sucesso");
	} // fim do continueExecute

} // fim da classe ProdutoExcluiFotoAction
