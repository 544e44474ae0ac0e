/*
 * Loads a single purchase authorization for display. The person and buyer ids from the
 * autorizacaoCompra.* request parameters select the authorization through the buyer service, and
 * the buyer id alone selects the pessoa fisica through the person service. Each result is wrapped
 * in its Struts form and set as a request attribute before forwarding to sucesso. Nothing is put
 * in the session.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.comprador.autorizacaoCompra;

import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.administracao.struts.form.pessoas.comprador.autorizacaoCompra.AutorizacaoCompraForm;
import br.com.valnorio.freecommerce.web.administracao.struts.form.pessoas.pessoa.pessoaFisica.PessoaFisicaForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AutorizacaoCompraPesquisaAction extends AutorizacaoCompraAction {

	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,ActionErrors ae)
			throws IOException, ServletException, ServicoException, EntidadeException {
		ServicosComprador servicoAutorizacaoCompra = new ServicosComprador();
		ServicosPessoa servicoPessoaFisica = new ServicosPessoa();
		
		// If either parameter is missing or non-numeric, NumberFormatException is thrown before
		// any service call.
		Integer pessoa = new Integer (request.getParameter("autorizacaoCompra.id_Pessoa"));
		Integer comprador = new Integer (request.getParameter("autorizacaoCompra.id_Comprador"));
		
		// The argument order is person id then buyer id, matching the delete action's service
		// call.
		AutorizacaoCompraValue autorizacaoCompra = servicoAutorizacaoCompra.encontrarAutorizacaoCompraPJ(pessoa, comprador);
		PessoaFisicaValue pessoaFisica= servicoPessoaFisica.encontrarPessoaFisicaPorId(comprador);
		AutorizacaoCompraForm autorizacaoCompraForm = new AutorizacaoCompraForm(autorizacaoCompra);
		PessoaFisicaForm pessoaFisicaForm = new PessoaFisicaForm(pessoaFisica);
		
		// Request scope limits the forms to this request and its forward, unlike the session lists
		// set by the list actions.
		request.setAttribute("AutorizacaoCompraForm", autorizacaoCompraForm);
		request.setAttribute("PessoaFisicaForm", pessoaFisicaForm);
		return mapping.findForward("sucesso");
	}

}
