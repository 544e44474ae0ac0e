/*
 * Sends the cart page on to the forward whose name the shopper chose in SelectionForm. When that
 * choice is "fechar pedido", it also stores "FecharPedido" under localizacao in the session.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.carrinho;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.PessoaAction;
import br.com.valnorio.freecommerce.web.convencional.struts.form.carrinho.SelectionForm;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CarrinhoRedirectAction extends PessoaAction {

    public FreeCommerceSecurityManager getSecurityManager() {
        return new NoSecurityManager();
    }

    public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response, ActionErrors ae) throws java.io.IOException, ServletException, ServicoException, EntidadeException {
        // Unlike the other cart actions, this call creates a session when none exists.
        HttpSession session = request.getSession();
        SelectionForm selectionForm = (SelectionForm) form;
        String forward = selectionForm.getForward();
        // getForward() must not be null here, since equals is called on it.
        if (forward.equals("fechar pedido")) {
            session.setAttribute("localizacao", new String("FecharPedido"));
        }
        // The chosen text is used directly as a forward name, so it must match one declared for
        // this mapping. Struts findForward gives null for an unknown name.
        return mapping.findForward(forward);
    }
}
