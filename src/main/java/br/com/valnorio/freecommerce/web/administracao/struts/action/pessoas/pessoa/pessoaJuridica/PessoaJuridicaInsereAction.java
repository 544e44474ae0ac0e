/*
 * Handles the submitted form for a new record: depending on the forward request parameter it
 * either sends the form back under the carregaCidades forward or registers the form's value
 * through the person service and returns sucesso.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa.pessoaJuridica;

import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.administracao.struts.form.pessoas.pessoa.pessoaJuridica.PessoaJuridicaForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PessoaJuridicaInsereAction extends PessoaJuridicaCancelableAction {
	    
		public ActionForward executeAction(ActionMapping mapping, ActionForm form,
				HttpServletRequest request, HttpServletResponse response,
				ActionErrors ae) throws IOException, ServletException,
				EntidadeException, ServicoException {
			
			ServicosPessoa servicoPessoaJuridica = new ServicosPessoa();
			
			// The value object is read before the branch, so it is fetched even when the request
			// only sends the form back.
			PessoaJuridicaValue pessoaJuridicaValue = ((PessoaJuridicaForm) form).getPessoaJuridica();		
			
			String forward = request.getParameter("forward");
			
			// With forward equal to listarCidades the method returns early and nothing is
			// registered; the form is exposed as the PessoaJuridicaForm request attribute for the
			// next view.
			if(forward.equals("listarCidades")){
				PessoaJuridicaForm pessoaJuridicaForm = (PessoaJuridicaForm) form;
				request.setAttribute("PessoaJuridicaForm", pessoaJuridicaForm);
				return mapping.findForward("carregaCidades");
			}
			
			servicoPessoaJuridica.cadastrarPessoaJuridica(pessoaJuridicaValue);
			
			return mapping.findForward("sucesso");
			
		}
	
}
