package br.com.valnorio.freecommerce.web.seguranca;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForward;

/**
 * Verifica se a requisição pode seguir: retorna null quando o acesso é permitido, ou o
 * ActionForward para onde o usuário deve ser enviado.
 */
public interface FreeCommerceSecurityManager {
	public ActionForward verify(HttpServletRequest req, ActionErrors erros);
}
