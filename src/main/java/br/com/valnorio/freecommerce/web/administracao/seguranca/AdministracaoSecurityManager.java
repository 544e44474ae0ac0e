/*
 * Lets a request through only when the session holds a user under "usuarioInfo". If that attribute
 * is missing, verify returns a forward to "/"; if it is present, verify returns null.
 */
package br.com.valnorio.freecommerce.web.administracao.seguranca;

import br.com.valnorio.freecommerce.logic.entities.usuario.value.UsuarioValue;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForward;

public class AdministracaoSecurityManager implements FreeCommerceSecurityManager
{
	public AdministracaoSecurityManager()
	{
	}

	public ActionForward verify(
		HttpServletRequest req,
		ActionErrors erros)
	{
		ActionForward forward = new ActionForward();
		
		HttpSession session = req.getSession();
		// The cast fails with a ClassCastException if something other than a UsuarioValue is
		// stored under "usuarioInfo".
		UsuarioValue usuario = (UsuarioValue)session.getAttribute("usuarioInfo");
		if(usuario==null)
		{
			forward = new ActionForward("/");
			return forward;
		}
		// A null result is the allow case; the caller gets a forward only when there is no session
		// user.
		return null;
	}


}
