/*
 * Applies an administrator's edits to the items of one order and keeps product stock in step with
 * each item's status. Item data arrives as parallel request parameter arrays, where index i of
 * every array describes the same item, and the order number comes from the PedidoForm. Each item
 * is written back through ServicosItemPedido. Then, only when an item's status crosses into or out
 * of "A", the product's stock quantity is read, adjusted by the item quantity and saved through
 * ServicosProduto.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.pedido;

import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.value.ItemPedidoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoDetalhadoValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.negocios.pedido.itemPedido.ServicosItemPedido;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.web.administracao.struts.form.negocios.pedido.PedidoForm;
import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PedidoAlteraAction extends TrataParametrosAction
{
	public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
			throws IOException, ServletException, ServicoException, EntidadeException
	{
		ServicosProduto servicoProduto = new ServicosProduto();
		ServicosItemPedido servicoItemPedido = new ServicosItemPedido();
		
		// One value object is reused for every item; each pass sets all seven fields before
		// saving, so no value carries over from the previous item.
		ItemPedidoValue itemPedido = new ItemPedidoValue();
		
		PedidoForm pedidoForm = (PedidoForm)form;
		PedidoDetalhadoValue pedidoDetalhado = pedidoForm.getPedidoDetalhado();
		
		// The loop runs over sit_Item's length, so every other array must have at least as many
		// entries. oldSit_Item holds each item's previous status, which is compared with sit_Item
		// to detect a change.
		String[] sit_Item = request.getParameterValues("sit_Item");
		String[] oldSit_Item = request.getParameterValues("oldSit_Item");
		String[] seq_Item = request.getParameterValues("seq_Item");
		String[] id_Produt = request.getParameterValues("id_Produt");
		String[] pre_Produt = request.getParameterValues("pre_Produt");
		String[] qtd_Produt = request.getParameterValues("qtd_Produt");
		String[] tip_Moeda = request.getParameterValues("tip_Moeda");
		
		for(int i = 0;i<sit_Item.length;i++)
		{
			System.out.println("SITUACAO ITEM PEDIDO---- "+sit_Item[i]);
			System.out.println("SITUACAO ITEM PEDIDO---- "+seq_Item[i]);
			System.out.println("SITUACAO ITEM PEDIDO---- "+pedidoDetalhado.getNum_Pedido());
		
			// Numeric text is parsed here, and a value that is not a number makes the Integer or
			// Double constructor throw NumberFormatException before this item is saved, while
			// items handled in earlier passes stay saved.
			itemPedido.setSeq_Item(new Integer(seq_Item[i]));
			itemPedido.setNum_Pedido(pedidoDetalhado.getNum_Pedido());
			itemPedido.setId_Produt(new Integer(id_Produt[i]));
			itemPedido.setQtd_Produt(new Double(qtd_Produt[i]));
			itemPedido.setPre_Produt(new Double(pre_Produt[i]));
			itemPedido.setSit_Item(sit_Item[i]);
			itemPedido.setTip_Moeda(tip_Moeda[i]);
		
		
			// The item is saved before any stock change, so its new status is stored even when its
			// status did not change and no stock update follows.
			servicoItemPedido.atualizarItemPedido(itemPedido);
		
			// item passou a "A": baixa a quantidade do estoque
			if(!oldSit_Item[i].equals("A") && (sit_Item[i].equals("A")))
			{
				// Example: stock 10 and item quantity 3 give 7. A status that stays "A", or stays
				// anything other than "A", leaves stock untouched.
				ProdutoValue produto = servicoProduto.encontrarProduto(new Integer(id_Produt[i]));
				double quantidade = produto.getQtd_Estoq()-(new Double(qtd_Produt[i]));
				produto.setQtd_Estoq(new Double(quantidade));
				servicoProduto.atualizarEstoqueProduto(produto);
			}
			// item deixou de ser "A": devolve a quantidade ao estoque
			if(oldSit_Item[i].equals("A") && !(sit_Item[i].equals("A")))
			{
				// Reverses the deduction above: stock 7 plus item quantity 3 gives back 10.
				ProdutoValue produto = servicoProduto.encontrarProduto(new Integer(id_Produt[i]));
				double quantidade = produto.getQtd_Estoq()+(new Double(qtd_Produt[i]));
				produto.setQtd_Estoq(new Double(quantidade));
				servicoProduto.atualizarEstoqueProduto(produto);	
			}
		}
		
		return mapping.findForward("sucesso");
	}	
}
