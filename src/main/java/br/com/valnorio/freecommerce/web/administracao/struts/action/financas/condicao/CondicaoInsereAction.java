/*
 * Inserts a new condition, after first checking its payment form. The payment form is loaded by
 * its id. When its indicator is "B", the linked financial entity is also loaded and must allow
 * emission. If it does not, the action saves an error and forwards to "falha" without inserting
 * anything. Otherwise the condition is registered and the action forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.condicao;

import br.com.valnorio.freecommerce.logic.entities.financas.condicao.value.CondicaoValue;
import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue;
import br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.value.FormaPagamentoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.condicao.ServicosCondicao;
import br.com.valnorio.freecommerce.logic.services.financas.entidadeFinanceira.ServicosEntidadeFinanceira;
import br.com.valnorio.freecommerce.logic.services.financas.formaPagamento.ServicosFormaPagamento;
import br.com.valnorio.freecommerce.web.administracao.struts.form.financas.condicao.CondicaoForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Caixa 'CondicaoInsereAction':
 * 
 * Responsavel por receber os parametros do form e
 * acessar o servico que insere uma Condicao.
 * 
 */
public class CondicaoInsereAction extends CondicaoCancelableAction{

	public CondicaoInsereAction()
	{
		super();
	}

	public ActionForward executeAction( ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors ae ) throws IOException, ServletException, ServicoException,
			EntidadeException
	{
		ServicosCondicao servicoCondicao = new ServicosCondicao();
		
		CondicaoValue condicaoValue = ((CondicaoForm) form).getCondicao();

		ServicosFormaPagamento sfp = new ServicosFormaPagamento();
		// This lookup uses the payment-form id stored in the condition, so the form must already
		// carry a valid id.
		FormaPagamentoValue fpv = sfp.encontrarFormaPagamentoPorId( condicaoValue.getId_Forma_Pagto() );

		// Only the indicator value "B" triggers the financial-entity check. Any other indicator
		// goes straight to insertion.
		if(fpv.getIdc_Forma_Pagto().equals("B"))
		{
			ServicosEntidadeFinanceira sef = new ServicosEntidadeFinanceira();
			
			EntidadeFinanceiraValue efv = sef.encontrarEntidadeFinanceiraPorId( condicaoValue.getId_Entid_Financ() );
			
			if(!efv.getPodeEmitir())
			{
				// A fresh ActionErrors is built and stored with saveErrors so that the "falha"
				// view can show the message. The ae parameter is not used for this.
				ActionErrors errors = new ActionErrors();
				errors.add(
						"erroAssociacao",
						new ActionError( "errors.condicao.cadastro.camposIncompletos",
								"Esta entidade financeira não pode emitir boleto ou possui campos incompletos que impossibilitam a emissão do boleto." ) );
				saveErrors( request, errors );
				return mapping.findForward( "falha" );
			}
		}	

		// Reached only when the indicator is not "B" or the entity allows emission.
		servicoCondicao.cadastrarCondicao( condicaoValue );
		return mapping.findForward( "sucesso" );
	}
}
