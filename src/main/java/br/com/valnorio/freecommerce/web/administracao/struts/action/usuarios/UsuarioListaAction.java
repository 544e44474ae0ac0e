/*
 * Loads every user through ServicosUsuario.encontrarTodosUsuarios and hands the collection to the
 * next page as the request attribute "listaDeUsuarios" before forwarding to "sucesso". Unlike the
 * form-based user actions, it extends UsuarioAction, overrides continueExecute, and reads no input
 * from the request or form.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.usuarios;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.ServicosUsuario;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UsuarioListaAction extends UsuarioAction
{
    public ActionForward continueExecute(ActionMapping mapping,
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
      Collection col = userServices.encontrarTodosUsuarios();
      // Request scope means the list is fetched again on every call and is gone once the forwarded
      // page has rendered.
      request.setAttribute("listaDeUsuarios", col);
      return mapping.findForward("sucesso");
    }
}
