/*
 * Handles the instalment-plan update request. The ParcelamentoValue carried by the submitted form
 * goes to the service's update call, and control then forwards to "sucesso". The class sits under
 * the parameter-handling base through the cancelable parent, so it implements executeAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.parcelamento;

import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.parcelamento.ServicosParcelamento;
import br.com.valnorio.freecommerce.web.administracao.struts.form.financas.parcelamento.ParcelamentoForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;


public class ParcelamentoAlteraAction extends ParcelamentoCancelableAction
{	
		
	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, ActionErrors ae )
	throws IOException, ServletException, ServicoException, EntidadeException
	{
		ServicosParcelamento servico = new ServicosParcelamento();
		// The cast requires the mapping to bind a ParcelamentoForm; any other form type throws
		// ClassCastException.
		ParcelamentoForm parcelamentoForm = (ParcelamentoForm) form;
		
		ParcelamentoValue parcelamentoValue = parcelamentoForm.getParcelamento();
				
		// The plan comes from the form, not from the Parcelamento session attribute that the
		// calculation action fills.
		servico.atualizarParcelamento(parcelamentoValue);
		
		return mapping.findForward("sucesso");
		
	}
	
		

}
