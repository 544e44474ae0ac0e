/*
 * Prepares the data for choosing pessoas juridicas for a buyer. Using the buyer id from
 * pessoaFisica.id_Pessoa, it loads the buyer's pessoa fisica into a form. It also fetches every
 * empresa and the pessoas juridicas returned for that buyer without authorization, then forwards
 * to sucesso. Both collections go into the session and the form into the request.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.comprador.autorizacaoCompra;

import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.empresa.ServicosEmpresa;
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

public class AutorizacaoCompraPessoaJuridicaListaAction extends AutorizacaoCompraAction {

	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,ActionErrors ae)
			throws IOException, ServletException, ServicoException, EntidadeException {
		
		// A missing or non-numeric id throws NumberFormatException before any lookup.
		Integer comprador = new Integer (request.getParameter("pessoaFisica.id_Pessoa"));;

		ServicosPessoa servicoPessoaFisica= new ServicosPessoa();
		PessoaFisicaValue pessoaFisica= servicoPessoaFisica.encontrarPessoaFisicaPorId(comprador);
		PessoaFisicaForm pessoaFisicaForm = new PessoaFisicaForm(pessoaFisica);
			
		
		ServicosEmpresa  servicoEmpresa = new ServicosEmpresa();
		ServicosPessoa  servicoPessoaJuridica = new ServicosPessoa();
		// The empresa list does not depend on the buyer; it is fetched in full on each call.
		Collection empresa = servicoEmpresa.encontrarTodosEmpresa();

		Collection pessoaJuridica= servicoPessoaJuridica.encontrarTodasPessoasJuridicaPessoaFisicaSemAutorizacao(comprador);

			HttpSession session = request.getSession();
			
			// Session attributes stay after the forward and are overwritten on the next call for
			// any buyer in the same session.
			session.setAttribute("listaDeEmpresas",empresa);
			session.setAttribute("listaDePessoasJuridicas",pessoaJuridica);
			request.setAttribute("PessoaFisicaForm", pessoaFisicaForm);
		return mapping.findForward("sucesso");
	}
	
}
