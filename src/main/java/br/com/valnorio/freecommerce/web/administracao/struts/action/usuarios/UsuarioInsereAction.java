/*
 * Registers a new user from the submitted form: the UsuarioValue held by UsuarioForm goes to
 * ServicosUsuario.cadastrarUsuario, and the action forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.usuarios;

import br.com.valnorio.freecommerce.logic.entities.usuario.value.UsuarioValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.ServicosUsuario;
import br.com.valnorio.freecommerce.web.administracao.struts.form.usuario.UsuarioForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UsuarioInsereAction extends UsuarioCancelableAction
{
  public ActionForward executeAction(ActionMapping mapping,
				     ActionForm form,
				     HttpServletRequest request,
				     HttpServletResponse response,
				     ActionErrors ae)
				     throws IOException,
					    ServletException,
					    ServicoException,
					    EntidadeException
  {
    ServicosUsuario userServices = new ServicosUsuario();
    // The form is cast to UsuarioForm, so this action must be mapped to that form bean or the cast
    // throws ClassCastException.
    UsuarioForm usuarioForm = (UsuarioForm)form;
    UsuarioValue usuarioValue = usuarioForm.getUsuario();
    // Exceptions from cadastrarUsuario propagate out of executeAction before any forward is
    // chosen, so "sucesso" is reached only after the registration call returns normally.
    userServices.cadastrarUsuario(usuarioValue);
    return mapping.findForward("sucesso");
  }
}
