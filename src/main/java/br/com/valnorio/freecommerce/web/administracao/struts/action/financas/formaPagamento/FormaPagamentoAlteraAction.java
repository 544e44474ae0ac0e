/*
 * Handles the payment-method update request. The submitted form's payment-method value goes to the
 * service's update call, and control then forwards to "sucesso". The class sits under the
 * parameter-handling base through the cancelable parent, so it implements executeAction rather
 * than continueExecute.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.formaPagamento;

import br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.value.FormaPagamentoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.formaPagamento.ServicosFormaPagamento;
import br.com.valnorio.freecommerce.web.administracao.struts.form.financas.formaPagamento.FormaPagamentoForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FormaPagamentoAlteraAction extends FormaPagamentoCancelableAction
{	
	
	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, ActionErrors ae )
	throws IOException, ServletException, ServicoException, EntidadeException
	{
		
		ServicosFormaPagamento servicoFormaPagamento = new ServicosFormaPagamento();
		// The cast assumes the mapping binds a FormaPagamentoForm; any other form type throws
		// ClassCastException.
		FormaPagamentoForm formaPagamentoForm = (FormaPagamentoForm) form;
		FormaPagamentoValue formaPagamentoValue = formaPagamentoForm.getFormaPagamento();
		
		// Service exceptions propagate out of executeAction, so the success forward is reached
		// only if the update returns normally.
		servicoFormaPagamento.atualizarFormaPagamento(formaPagamentoValue);
		
		return mapping.findForward("sucesso");
		
	}
	
	}
