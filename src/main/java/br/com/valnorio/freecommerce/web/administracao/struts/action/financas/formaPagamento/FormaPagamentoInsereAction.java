/*
 * Registers a new payment method from the submitted form. A success message is stored in the
 * request through saveErrors, and control then forwards to "sucesso". Because the class extends
 * the exception-handling base, it implements continueExecute.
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

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FormaPagamentoInsereAction extends FormaPagamentoAction
{		

	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
	throws IOException, ServletException, EntidadeException, ServicoException
	{
		ServicosFormaPagamento servicoFormaPagamento = new ServicosFormaPagamento();
		FormaPagamentoValue formaPagamentoValue = ((FormaPagamentoForm) form).getFormaPagamento();
		
		servicoFormaPagamento.cadastrarFormaPagamento(formaPagamentoValue);
		
		// A fresh ActionErrors is built here, not the ae parameter. The sucessoInclusao entry is a
		// success notice that travels through the error mechanism.
		ActionErrors errors = new ActionErrors();		
		// The second argument is a replacement value for the message resource key
		// sucesso.formaPagamento.cadastro.
		errors.add("sucessoInclusao", new ActionError("sucesso.formaPagamento.cadastro",
			"A forma de pagamento foi cadastrada com sucesso."));
		
		// This runs only after cadastrarFormaPagamento returns, so a failed insert never shows the
		// success message.
		saveErrors(request, errors);
		
		return mapping.findForward("sucesso");
		
	}
}
