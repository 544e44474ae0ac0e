/*
 * Prepares the page that lists a buyer's purchase authorizations. From the buyer id in the request
 * it loads the buyer as a pessoa fisica and wraps it in a form. It then loads the buyer's
 * authorizations and the pessoas juridicas returned for that buyer without authorization, and
 * publishes them for the sucesso view. The authorization list goes into the session, so it
 * outlives this request, while the form and the semAutorizacao flag are request attributes.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.comprador.autorizacaoCompra;

import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.administracao.struts.form.pessoas.pessoa.pessoaFisica.PessoaFisicaForm;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AutorizacaoCompraListaAction extends AutorizacaoCompraAction {

	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,ActionErrors ae)
			throws IOException, ServletException, ServicoException, EntidadeException {
		
		// The same pessoaFisica.id_Pessoa value serves as both the person lookup key and the buyer
		// id for every query below.
		Integer comprador = new Integer (request.getParameter("pessoaFisica.id_Pessoa"));

		ServicosPessoa servicoPessoaFisica= new ServicosPessoa();
		ServicosPessoa servicoPessoaJuridica= new ServicosPessoa();
		PessoaFisicaValue pessoaFisica= servicoPessoaFisica.encontrarPessoaFisicaPorId(comprador);
		PessoaFisicaForm pessoaFisicaForm = new PessoaFisicaForm(pessoaFisica);
			
		
		ServicosComprador  servicoAutorizacaoCompra = new ServicosComprador();
		HttpSession session = request.getSession();
		Collection autorizacaoCompra = servicoAutorizacaoCompra.encontrarTodasAutorizacoesCompraPJPorComprador(comprador);		
		session.setAttribute("listadeAutorizacoesCompra",autorizacaoCompra);
		request.setAttribute("PessoaFisicaForm", pessoaFisicaForm);
		Collection pessoaJuridica= servicoPessoaJuridica.encontrarTodasPessoasJuridicaPessoaFisicaSemAutorizacao(comprador);
		// Only the emptiness of this collection is used: semAutorizacao is "1" when it is empty
		// and "0" otherwise.
		if(pessoaJuridica.isEmpty())
			request.setAttribute("semAutorizacao","1");
		else
			request.setAttribute("semAutorizacao","0");
		return mapping.findForward("sucesso");
	}
	
}
