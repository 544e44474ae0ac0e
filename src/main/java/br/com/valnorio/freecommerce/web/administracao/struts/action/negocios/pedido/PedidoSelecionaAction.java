/*
 * Filters the detailed order list by month, by status or by both, based on the mes and situacao
 * request parameters, and stores the result as listaDePedidos for the view. continueExecute
 * decides which filters apply and passes boolean flags to selecionaPedidosPorSituacaoMes. That
 * method fetches orders by month or fetches all of them, then keeps only the orders whose status
 * number matches.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.pedido;

import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoDetalhadoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.negocios.pedido.ServicosPedido;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PedidoSelecionaAction extends TrataExcecoesAction
{	
	/**
	 * Named flags passed to selecionaPedidosPorSituacaoMes to switch the month filter and the
	 * status filter on or off.
	 */
	public static final boolean MES_TRUE = true;
	public static final boolean MES_FALSE = false;
	
	public static final boolean SITUACAO_TRUE = true;
	public static final boolean SITUACAO_FALSE = false;
		
	public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
			throws IOException, ServletException, ServicoException, EntidadeException
	{

//			recuperando os parametros atraves do formulario
		String situacao = request.getParameter("situacao");
		String stringMes = request.getParameter("mes");
		
		ArrayList pedidos = null;
	
		// With neither filter given there is nothing to select, so the "falha" forward is used and
		// no list is set.
		if(situacao.equals("") && stringMes.equals(""))
		{
			return mapping.findForward("falha");
		}	
		
		else
		{
			if(!situacao.equals("") && !stringMes.equals(""))
			{
				System.out.println("POR SITUACAO E POR MES");
				pedidos = selecionaPedidosPorSituacaoMes(MES_TRUE,stringMes,SITUACAO_TRUE,new Integer(situacao));
			}
			else if(situacao.equals(""))
			{
				System.out.println("POR MES");
				pedidos = selecionaPedidosPorSituacaoMes(MES_TRUE,stringMes,SITUACAO_FALSE,null);
			}
			else if(stringMes.equals(""))
			{
				System.out.println("POR SITUACAO");
				// stringMes is empty here but is ignored, because MES_FALSE makes the method fetch
				// every order.
				pedidos = selecionaPedidosPorSituacaoMes(MES_FALSE,stringMes,SITUACAO_TRUE,new Integer(situacao));
			}
			
		}	
		
		System.out.println("PEDIDOS SELECIONADOS:\n"+pedidos);
	
		request.setAttribute("listaDePedidos",pedidos);
		
	return mapping.findForward("sucesso");
	}
	/**
	 * condicaoSituacao set to true requires a non-null situacao. Example: mes off and situacao 3
	 * fetch all orders and return only those whose getSituacaoPedido() is 3, while situacao -2
	 * returns the set unfiltered.
	 */
	public ArrayList selecionaPedidosPorSituacaoMes(boolean condicaoMes,String mes, boolean condicaoSituacao, Integer situacao) throws ServicoException, EntidadeException
	{
		ServicosPedido servicoPedido = new ServicosPedido();
		ArrayList pedidosSelecionados;
		
		if(condicaoMes)
		{
			pedidosSelecionados = (ArrayList)servicoPedido.encontrarPedidosDetalhadosPorMes(mes);
		}
		else
		{
			pedidosSelecionados = (ArrayList)servicoPedido.encontrarTodosPedidosDetalhados();
		}
		if(condicaoSituacao)
		{
			// -2 seleciona pedidos de qualquer situacao
			if(situacao.intValue() == -2) 
			{
				if(condicaoMes) return pedidosSelecionados;
				else return (ArrayList)servicoPedido.encontrarTodosPedidosDetalhados(); 
			}
			
			ArrayList pedidosEscolhidos = new ArrayList();
			
			Iterator it = pedidosSelecionados.iterator();
			
			PedidoDetalhadoValue pedidoNaoVerificado;
			
			while(it.hasNext())
			{
				pedidoNaoVerificado = (PedidoDetalhadoValue)it.next();
				
				// Status is compared as a primitive int, so an order matches only on exact
				// equality with the requested number.
				if(pedidoNaoVerificado.getSituacaoPedido() == situacao.intValue())
				{
					pedidosEscolhidos.add(pedidoNaoVerificado);
				}
			}
			return pedidosEscolhidos;
		}
		else
		{
			return pedidosSelecionados;
		}	
	}	
}
