/*
 * Looks up a single user by the "id_Login" request parameter and prepares it for display and
 * editing. continueExecute fetches the UsuarioValue via encontrarUsuarioPorLogin and exposes it as
 * "usuarioInfoPesquisa". It then wraps the value in a new UsuarioForm stored as "UsuarioForm" and
 * forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.usuarios;

import br.com.valnorio.freecommerce.logic.entities.usuario.value.UsuarioValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.ServicosUsuario;
import br.com.valnorio.freecommerce.web.administracao.seguranca.PermissaoAdministracaoSecurityManager;
import br.com.valnorio.freecommerce.web.administracao.struts.form.usuario.UsuarioForm;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UsuarioPesquisaAction extends UsuarioAction
{
    /**
     * Overrides the inherited security manager with a PermissaoAdministracaoSecurityManager,
     * creating a new instance on every call.
     */
    public FreeCommerceSecurityManager getSecurityManager()
    {
	return new PermissaoAdministracaoSecurityManager();
    }

    public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae) throws IOException,
	    ServletException, ServicoException, EntidadeException
    {
	ServicosUsuario userServices = new ServicosUsuario();
	String login = request.getParameter("id_Login");
	UsuarioValue usuario = userServices.encontrarUsuarioPorLogin(login);
	request.setAttribute("usuarioInfoPesquisa", usuario);

	// The form is built from the found user, so a page reading the "UsuarioForm" attribute starts
	// with that user's values rather than an empty form.
	UsuarioForm usuarioForm = new UsuarioForm(usuario);
	System.out.println(usuarioForm.getUsuario());
	request.setAttribute("UsuarioForm", usuarioForm);

	return mapping.findForward("sucesso");
    }
}
