/*
 * Loads the three lookup lists that a condition depends on: financial entities, payment forms and
 * installment plans. Each list comes from its own service and is stored as a request attribute for
 * the "sucesso" view. None of the calls depends on another, so their order does not matter.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.condicao;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.entidadeFinanceira.ServicosEntidadeFinanceira;
import br.com.valnorio.freecommerce.logic.services.financas.formaPagamento.ServicosFormaPagamento;
import br.com.valnorio.freecommerce.logic.services.financas.parcelamento.ServicosParcelamento;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Caixa 'CondicaoListaDetalhadaAction':
 * 
 * Responsavel por acessar os servicos que listam as
 * Entidades Financeiras, Formas Pagamento e Parcelamentos.
 * 
 */
public class CondicaoListaDetalhadaAction extends CondicaoAction{

	public CondicaoListaDetalhadaAction()
	{
		super();
	}

	public ActionForward continueExecute( ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors ae ) throws IOException, ServletException, ServicoException,
			EntidadeException
	{
		ServicosEntidadeFinanceira servicoEntidadeFinanceira = new ServicosEntidadeFinanceira();
		ServicosFormaPagamento servicoFormaPagamento = new ServicosFormaPagamento();
		ServicosParcelamento servicoParcelamento = new ServicosParcelamento();

		// Each result is cast to ArrayList, so a service that returns another Collection type
		// would make the cast throw ClassCastException.
		ArrayList entidadeFinanceira = (ArrayList) servicoEntidadeFinanceira.encontrarTodasEntidadeFinanceira();
		ArrayList formaPagamento = (ArrayList) servicoFormaPagamento.encontrarTodasFormaPagamento();
		ArrayList parcelamento = (ArrayList) servicoParcelamento.encontrarTodosParcelamentos();

		// These three attribute names, each spelled exactly as here, are the ones the view reads.
		request.setAttribute( "listaDeEntidadeFinanceiras", entidadeFinanceira );
		request.setAttribute( "listaDeFormasPagamento", formaPagamento );
		request.setAttribute( "listaDeParcelamentos", parcelamento );

		return mapping.findForward( "sucesso" );

	}
}
