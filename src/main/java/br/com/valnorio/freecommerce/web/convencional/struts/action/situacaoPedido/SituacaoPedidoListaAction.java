/*
 * Lists the orders of the logged-in user for the view and always forwards to "sucesso". It reads
 * the LoginInfo from an existing session, asks ServicosPedido for the detailed orders of that
 * login and stores them in the request as "situacaoDosPedidos". A request without a session or
 * login still gets that attribute, as an empty list, so the view never finds it missing.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.situacaoPedido;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.negocios.pedido.ServicosPedido;
import br.com.valnorio.freecommerce.logic.services.negocios.pedido.itemPedido.ServicosItemPedido;
import br.com.valnorio.freecommerce.web.convencional.util.LoginInfo;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SituacaoPedidoListaAction extends PedidoAction
{

	@Override
	public FreeCommerceSecurityManager getSecurityManager() 
	{
		return new NoSecurityManager();
	}

	@Override
	public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors aes) throws IOException, ServletException, ServicoException, EntidadeException 
	{
		ServicosPedido servico = new ServicosPedido();
		ServicosItemPedido servicoItemPedido = new ServicosItemPedido();
		
		// getSession(false) never creates a session; without an existing one holding a
		// LoginInfo under "loginInfo", an empty list is shown.
		HttpSession https = request.getSession(false);
		LoginInfo li = https == null ? null : (LoginInfo)https.getAttribute("loginInfo");
		if (li == null)
		{
			// Collections.EMPTY_LIST is immutable, so the view must only read this attribute.
			request.setAttribute("situacaoDosPedidos", Collections.EMPTY_LIST);
			return mapping.findForward("sucesso");
		}
		
		System.out.println("ACTION - PEDIDOS");
		// Orders are looked up by the login string alone, so the list holds exactly what the
		// service returns for that user.
		Collection situacaoPedidos =	servico.encontrarPedidosDetalhadosPorLogin(li.getLogin());
		request.setAttribute("situacaoDosPedidos", situacaoPedidos);
		
		// Prints the collection through its toString, so each order's own toString decides the
		// output.
		System.out.println("ACTION = PEDIDOS ->\n "+situacaoPedidos);
		
		return mapping.findForward("sucesso");
	}
}
