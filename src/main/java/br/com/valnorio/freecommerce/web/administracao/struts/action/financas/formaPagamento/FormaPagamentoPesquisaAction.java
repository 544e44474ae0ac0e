/*
 * Looks up one payment method by the id request parameter and either prepares it for editing or
 * refuses the request. If acao is atualizacao and the method's indicator is B, D or C, an error
 * message is saved and control goes to "falha". Otherwise the found value is wrapped in a new
 * FormaPagamentoForm, placed in the request, and control forwards to "sucesso".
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

public class FormaPagamentoPesquisaAction extends FormaPagamentoAction
{
	
	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
	throws IOException, ServletException, EntidadeException, ServicoException
	{	
		
		ServicosFormaPagamento servicoFormaPagamento = new ServicosFormaPagamento();

		Integer id = new Integer(request.getParameter("formaPagamento.id_Forma_Pagto"));

		FormaPagamentoValue formaPagamento = servicoFormaPagamento.encontrarFormaPagamentoPorId(id);
		
		System.out.println("INDICADOR DA FORMA DE PAGAMENTO:" + formaPagamento.getIdc_Forma_Pagto());
		
		// The acao parameter must be present, because a null value makes tipoAcao.equals throw
		// NullPointerException.
		String tipoAcao = request.getParameter("acao");
		
		// Example: acao=atualizacao with indicator D goes to falha. The same acao with indicator
		// X, or another acao with indicator B, reaches the form.
		if((tipoAcao.equals("atualizacao")) && formaPagamentoBasica(formaPagamento.getIdc_Forma_Pagto()))
		{
			ActionErrors errors = new ActionErrors(); 
			errors.add("erroFormaPagamentoBasica", new ActionError(
				"errors.formaPagamento.cadastro.atualizacaoCampoBasico",
				"Esta forma de pagamento não pode ser modificada nem removida."));                    
			saveErrors(request, errors); 
			return mapping.findForward("falha");	
		}
		
		FormaPagamentoForm formaPagamentoForm = new FormaPagamentoForm(formaPagamento);
		
		// The form is placed in request scope, so it lives only for the forwarded page.
		request.setAttribute("FormaPagamentoForm", formaPagamentoForm);
		
		return mapping.findForward("sucesso");
		
	}
	
	
	/**
	 * Returns true only for the indicators B, D and C; a null argument throws
	 * NullPointerException.
	 */
	private boolean formaPagamentoBasica(String formaPagamento)
	{
		
		if(formaPagamento.equals("B") || formaPagamento.equals("D") || formaPagamento.equals("C"))
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}	
	
}
