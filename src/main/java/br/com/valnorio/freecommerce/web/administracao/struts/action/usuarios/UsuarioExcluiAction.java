/*
 * Deletes the user whose login arrives in the "usuario.id_Login" request parameter and picks a
 * forward by who was deleted. The logged-in user comes from the "usuarioInfo" session attribute.
 * Deleting one's own login forwards to "sucessoExcluir", and deleting another user forwards to
 * "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.usuarios;

import br.com.valnorio.freecommerce.logic.entities.usuario.value.UsuarioValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.ServicosUsuario;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UsuarioExcluiAction extends UsuarioCancelableAction
{
    public ActionForward executeAction(ActionMapping mapping,
	    ActionForm form, HttpServletRequest request,
	    HttpServletResponse response, ActionErrors ae)
	    throws IOException, ServletException, ServicoException,
	    EntidadeException
    {
	ServicosUsuario userServices = new ServicosUsuario();
	HttpSession session = request.getSession();
	UsuarioValue usuario = (UsuarioValue)session.getAttribute("usuarioInfo");
	String id_Login = request.getParameter("usuario.id_Login");
	
	// The master account cannot delete itself: when both the session login and the target are
	// "master", nothing is deleted and "falhaExcluir" is returned.
	if(usuario.getId_Login().equals("master") && id_Login.equals("master"))
	    return mapping.findForward("falhaExcluir");
	
	// Both branches make the same delete call; only the returned forward depends on whether the
	// target is the logged-in user.
	if(usuario.getId_Login().equals(id_Login))
	{
	    userServices.deletarUsuario(id_Login);
	    return mapping.findForward("sucessoExcluir");
	}
	else
	    userServices.deletarUsuario(id_Login);
        
	return mapping.findForward("sucesso");
    }
}
