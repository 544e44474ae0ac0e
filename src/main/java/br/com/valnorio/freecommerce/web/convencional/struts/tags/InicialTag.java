/*
 * Includes its body, then forwards the request to /convencional/index.fc at tag end. Returning
 * SKIP_PAGE stops the rest of the page from rendering, and any forward failure is rethrown as a
 * JspException.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;


public final class InicialTag extends TagSupport {
	public int doStartTag()
		throws JspException {
		return EVAL_BODY_INCLUDE;
	}
	public int doEndTag()
		throws JspException {
	
		try {	
			System.out.println("ESTOU DENTRO DA TAG INICIAL");
			pageContext.forward("/convencional/index.fc");
			return SKIP_PAGE;
		} catch (Exception e) {
			throw new JspException(e.toString());
		}

	}
}
