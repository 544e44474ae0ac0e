/*
 * Lets a request through when the session user either has login "master" or has the same login as
 * the request's "id_Login" parameter. In every other case it returns a forward to the delete-error
 * page. Before deciding, it prints every parameter name and the compared values to standard
 * output.
 */
package br.com.valnorio.freecommerce.web.administracao.seguranca;

import br.com.valnorio.freecommerce.logic.entities.usuario.value.UsuarioValue;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForward;

public class PermissaoAdministracaoSecurityManager implements FreeCommerceSecurityManager
{

	public PermissaoAdministracaoSecurityManager()
	{
	}
	public ActionForward verify(
			HttpServletRequest req,
		ActionErrors erros)
		{
			ActionForward forward = new ActionForward();

			HttpSession session = req.getSession();
			UsuarioValue usuario = (UsuarioValue)session.getAttribute("usuarioInfo");
			String login = req.getParameter("id_Login");
			
			Enumeration names = req.getParameterNames();
			
			while (names.hasMoreElements()) 
			{
			   System.out.println("PermissaoAdministracaoSecurityManager::verify-->\t "+names.nextElement());
			}  

			  
		
			System.out.println("PermissaoAdministracaoSecurityManager::verify-->\n login(request) = "+login+ "\n" +usuario);	
			// Example: a session user "ana" passes with id_Login=ana and is sent to the error page
			// with id_Login=bia. A missing parameter gives null, which never equals a login, so
			// only "master" passes.
			if(usuario == null || (!usuario.getId_Login().equals("master") && !usuario.getId_Login().equals(login)))
			{
				forward = new ActionForward("/administracao/erro/erroExcluir.jsp");
				return forward;
			}
			return null;
		}

}
