/*
 * JSP tag that lets its body and the rest of the page render only when the session holds the
 * usuarioInfo attribute. doStartTag drops the body for visitors without it, and doEndTag then
 * forwards them to the application root and stops the page.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.tags;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag utilizada para restringir o acesso à páginas de administração, caso o usuário não esteja logado.
 */
public final class logadoTag extends TagSupport {
    public int doStartTag() throws JspException {
        HttpSession session = this.pageContext.getSession();
        
        if ((session == null) || (session.getAttribute("usuarioInfo") == null)) {
            return SKIP_BODY;
        }
        return EVAL_BODY_INCLUDE;
    }
    
    public int doEndTag() throws JspException {
        HttpSession session = this.pageContext.getSession();
        
        if ((session == null) || (session.getAttribute("usuarioInfo") == null)) {
            try {
                // After the forward, SKIP_PAGE stops the rest of the JSP from writing; any failure
                // is rethrown as a JspException carrying only the exception's text.
                this.pageContext.forward("/");
                return SKIP_PAGE;
            } catch (Exception e) {
                
                throw new JspException(e.toString());
            }
        }
        return EVAL_PAGE;
    }   
}
