/*
 * Empties the session cart and sets the stored total to zero. It then forwards to sucesso.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.carrinho;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.web.convencional.carrinho.Carrinho;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LimparCarrinhoAction extends TrataExcecoesAction {

	public FreeCommerceSecurityManager getSecurityManager() {
		return new NoSecurityManager();
	}

	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,
			ActionErrors errors) throws java.io.IOException, ServletException,
			ServicoException, EntidadeException {

		// Remove todos os ItemCarrinho do Carrinho
		Carrinho carrinho = (Carrinho) request.getSession().getAttribute("carrinho");
		// A cart must already be stored: getSession() creates a new empty session if none exists,
		// and the attribute would then be null.
		carrinho.removeAllItens();
		// The total is written as the fixed text "0,00", in the comma-decimal form the pages show,
		// instead of being recomputed from the emptied cart.
		request.getSession().setAttribute("valorDoCarrinho",new String("0,00"));
		System.out.println(carrinho) ;
		return mapping.findForward("sucesso");
	}
}
