/*
 * Removes one line from the session cart at the position given by the item request parameter. It
 * then refreshes the stored formatted total. A non-numeric position, a missing session or a
 * missing cart leaves everything as it is and still forwards to sucesso.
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
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class RemoverCarrinhoAction extends TrataExcecoesAction {

	public FreeCommerceSecurityManager getSecurityManager() {
		return new NoSecurityManager();
	}

	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,
			ActionErrors errors) throws java.io.IOException, ServletException,
			ServicoException, EntidadeException {
        System.out.print("Remoenod...........");
        String index =request.getParameter("item");

        HttpSession session = request.getSession(false);
        System.out.print(index);
        // getSession(false) does not create a session, so a request with none yields a null cart
        // here.
        Carrinho carrinho = session == null ? null : (Carrinho) session.getAttribute("carrinho");
        int posicao;
        // Integer.parseInt throws NumberFormatException for a missing parameter as well as for
        // non-numeric text. Both cases are routed to sucesso without touching the cart.
        try {
            posicao = Integer.parseInt(index);
        } catch (NumberFormatException e) {
            return mapping.findForward("sucesso");
        }
        if (carrinho == null) {
            return mapping.findForward("sucesso");
        }
        // The parsed position is passed as is; negative or too-large values are not filtered
        // before this call.
        carrinho.removeItem(posicao);
        System.out.print("Removido!!!!!!!!!!!!!!...........");
        // The total is recomputed after removal so the stored value matches the remaining lines.
        session.setAttribute("valorDoCarrinho",carrinho.getPrecoTotalFormatado());
        return mapping.findForward("sucesso");
    }
}
