/*
 * Puts a cancel check between TrataExcecoesAction's security check and the subclass's own work:
 * execute calls continueExecute, which either ends a cancelled form submission at once or
 * delegates to executeAction.
 */
package br.com.valnorio.freecommerce.web.struts.action;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Base das Actions de inclusão, alteração e exclusão: o botão cancelar do formulário leva ao
 * forward "cancelar" (ou "sucesso"), sem executar a Action.
 */
public abstract class TrataParametrosAction extends TrataExcecoesAction {

	/**
	 * Subclasses put their work here instead of in continueExecute; returning null sends the
	 * request back to the mapping's input, or to "falha" when there is none, with any added errors
	 * saved.
	 */
	public abstract ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors errors)
		throws IOException, ServletException, ServicoException, EntidadeException;

	public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors errors)
		throws IOException, ServletException, ServicoException, EntidadeException {
		// isCancelled comes from the Struts Action base class; when neither forward is mapped,
		// findForward yields null and the base class falls back to the input page.
		if(isCancelled(request)) {
			ActionForward cancelar = mapping.findForward("cancelar");
			return cancelar != null ? cancelar : mapping.findForward("sucesso");
		}
		return executeAction(mapping, form, request, response, errors);
	}
}
