/*
 * Loads every detailed order through ServicosPedido and exposes the list to the view as the
 * request attribute listaDePedidos before forwarding to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.pedido;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.negocios.pedido.ServicosPedido;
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

public class PedidoListaAction extends TrataExcecoesAction
{

	public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors aes)
			throws IOException, ServletException, ServicoException, EntidadeException
	{
		ServicosPedido servico = new ServicosPedido();
		
		// The cast assumes the service returns an ArrayList; any other List type would raise
		// ClassCastException. PedidoSelecionaAction fills the same attribute name with a filtered
		// list.
		ArrayList pedidos = (ArrayList)servico.encontrarTodosPedidosDetalhados();
		
		request.setAttribute("listaDePedidos",pedidos);	
		
		return mapping.findForward("sucesso");
	}
}
