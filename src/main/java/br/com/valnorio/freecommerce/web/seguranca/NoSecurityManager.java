/*
 * FreeCommerceSecurityManager whose verify always returns null and never touches the errors, so
 * TrataExcecoesAction.execute always goes on to continueExecute.
 */
package br.com.valnorio.freecommerce.web.seguranca;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForward;

/**
 * Libera o acesso a qualquer usuário.
 */
public class NoSecurityManager implements FreeCommerceSecurityManager {
	public NoSecurityManager() {
	}

	public ActionForward verify(HttpServletRequest req, ActionErrors erros) {
		return null;
	}
}
