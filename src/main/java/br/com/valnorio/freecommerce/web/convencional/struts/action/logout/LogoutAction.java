/*
 * Ends a buyer's session: invalidate() discards the whole HTTP session, including every login
 * attribute LoginAction stores there, then control goes to the "sucesso" forward.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.logout;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LogoutAction extends TrataParametrosAction
{

    public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response,
            ActionErrors ae) throws IOException, ServletException, EntidadeException, ServicoException
    {
        // getSession() creates a session when none exists, so invalidate() always has a session to
        // act on, even for a visitor who never logged in.
        HttpSession session = request.getSession();
        
        System.out.println("ESTOU DENTRO DO LOGOUT");
        session.invalidate();
        return mapping.findForward("sucesso");
    }
}
