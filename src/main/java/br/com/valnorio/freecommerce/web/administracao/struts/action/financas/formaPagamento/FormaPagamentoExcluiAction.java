/*
 * Deletes one payment method and then forwards to "sucesso". The id is read from the raw request
 * parameter, not from the bound form, and service exceptions propagate to the caller.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.formaPagamento;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.formaPagamento.ServicosFormaPagamento;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FormaPagamentoExcluiAction extends FormaPagamentoCancelableAction
{
	
	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
	throws IOException, ServletException, EntidadeException, ServicoException
	{	
		ServicosFormaPagamento servicoFormaPagamento = new ServicosFormaPagamento();

		// A missing or non-numeric formaPagamento.id_Forma_Pagto parameter makes new Integer throw
		// NumberFormatException before the service is called.
		Integer id = new Integer(request.getParameter("formaPagamento.id_Forma_Pagto"));
		
		servicoFormaPagamento.deletarFormaPagamento(id);
		
		return mapping.findForward("sucesso");
	}
}
