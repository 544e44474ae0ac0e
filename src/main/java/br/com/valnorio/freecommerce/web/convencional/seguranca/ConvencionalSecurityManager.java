/*
 * Protects pages of the conventional storefront by checking whether the session holds a
 * "loginInfo" attribute, and sends visitors without one to the login page.
 */
package br.com.valnorio.freecommerce.web.convencional.seguranca;

import br.com.valnorio.freecommerce.web.convencional.util.LoginInfo;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForward;

public class ConvencionalSecurityManager implements FreeCommerceSecurityManager {
    /**
     * Verifica se a chave de login esta presente na sessao.
     */
    public ActionForward verify(HttpServletRequest req, ActionErrors ae){

        ActionForward forward = new ActionForward();
        // getSession() with no argument creates a session if none exists, so this lookup never
        // gets a null session.
        HttpSession session = req.getSession();
        LoginInfo li = (LoginInfo) session.getAttribute("loginInfo");
        
        if (li == null) {
            System.out.println("FALHA na verificação de segurança!"+li);
            return new ActionForward( "/convencional/login/login.jsp");
        }
        System.out.println("Verificada a segurança!"+li);
        // A null forward means the check passed and no redirect is asked for.
        return null;
    }    
}
