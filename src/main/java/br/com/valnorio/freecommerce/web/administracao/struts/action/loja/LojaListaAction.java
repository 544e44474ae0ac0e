/*
 * Prepares the store dashboard. The single store record goes into the request and its
 * products-per-page value into the session. Three counts are then computed and stored as strings:
 * products with stock at or below zero, detailed orders whose situation is 0, and the number of
 * buyer log entries. All three lists are loaded in full and counted in memory.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.loja;

import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoDetalhadoValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.loja.ServicosLoja;
import br.com.valnorio.freecommerce.logic.services.negocios.pedido.ServicosPedido;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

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
 * Servlet Action para a funcionalidade da loja
 */
public class LojaListaAction extends TrataExcecoesAction {

public ActionForward continueExecute( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException, EntidadeException {


    ServicosLoja lojaServices = new ServicosLoja();
    ServicosProduto produtoServices = new ServicosProduto();
    ServicosPedido pedidoServices = new ServicosPedido();
    ServicosComprador sc = new ServicosComprador();
    
    ArrayList produtos = new ArrayList();
    ArrayList pedidos = new ArrayList();
    ArrayList logsComprador = new ArrayList();
    
    int contProdut = 0;
    int contPedido = 0;
    
    
    String SimprodSemEstoque = new String();
    String SimPedidoAtrasado = new String();
    String SimLogComprador =  new String();
    
    LojaValue loja = lojaServices.encontrarLoja();

    request.setAttribute("listaLoja", loja);


    // Sets the session key "itensPorPagina" from the store, the same key LojaAlteraAction updates
    // after a save.
    request.getSession().setAttribute("itensPorPagina", loja.getProd_Pagina());
    
    produtos = (ArrayList) produtoServices.encontrarTodosProdutos();
    
    pedidos = (ArrayList) pedidoServices.encontrarTodosPedidosDetalhados();
    
    // Stock of zero or less counts as out of stock; stocks of 5, 0 and -2 give a count of 2.
    // intValue requires every product to have a non-null stock.
    for (int i = 0; i < produtos.size(); i++) {
    	ProdutoValue produto = (ProdutoValue) produtos.get(i);
    	if(produto.getQtd_Estoq().intValue() <=0) contProdut++;
    }
    
    for (int i = 0; i < pedidos.size(); i++) {
        PedidoDetalhadoValue pedido = (PedidoDetalhadoValue) pedidos.get(i);
    	// Only orders whose situation is exactly 0 are counted; situations 0, 1 and 0 give 2.
    	if(pedido.getSituacaoPedido() == 0) contPedido++;
    }
    
    logsComprador = (ArrayList) sc.encontrarTodosLogComprador();
    
    // The counts are stored as strings, and "logsComprador" holds only the size of the buyer log
    // list, not the list itself.
    request.setAttribute("infoProduto", String.valueOf(contProdut));
    request.setAttribute("infoPedido", String.valueOf(contPedido));
    request.setAttribute("logsComprador", String.valueOf(logsComprador.size()));
    
	return mapping.findForward("sucesso");
}
}
