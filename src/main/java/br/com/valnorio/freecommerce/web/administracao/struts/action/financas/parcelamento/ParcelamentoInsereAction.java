/*
 * Persists the instalment plan that the calculation action computed earlier, reading it from the
 * Parcelamento session attribute rather than from the submitted form, then forwards to "sucesso".
 * The calculation step must run first in the same session for that attribute to hold a plan.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.parcelamento;

import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.parcelamento.ServicosParcelamento;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ParcelamentoInsereAction extends ParcelamentoCancelableAction
{
	
	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
	throws IOException, ServletException, EntidadeException, ServicoException
	{
		ServicosParcelamento servico = new ServicosParcelamento();
		
		ActionErrors errors;
				
		errors = new ActionErrors();
		
		HttpSession session = request.getSession();
		// If the attribute is absent, the cast yields null and that null is passed to the service.
		// The attribute stays in the session after the insert.
		ParcelamentoValue parcelamentoValue = (ParcelamentoValue) session.getAttribute("Parcelamento");
		
		servico.cadastrarParcelamento(parcelamentoValue);
				
		return mapping.findForward("sucesso");
		
		
	}
	
}
