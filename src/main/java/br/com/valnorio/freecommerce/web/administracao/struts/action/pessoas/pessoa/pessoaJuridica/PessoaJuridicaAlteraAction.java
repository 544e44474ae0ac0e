/*
 * Handles the submitted edit form for an existing record: it either sends the same form back under
 * the carregaCidades forward or saves the form's value through the person service. Which path runs
 * depends only on the request parameter named forward.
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

public class PessoaJuridicaAlteraAction extends PessoaJuridicaCancelableAction {
	
	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,
			ActionErrors ae) throws IOException, ServletException,
			ServicoException, EntidadeException {
		
		ServicosPessoa servicoPessoaJuridica = new ServicosPessoa();
		
		PessoaJuridicaForm pessoaJuridicaForm = (PessoaJuridicaForm) form;
		PessoaJuridicaValue pessoaJuridicaValue = pessoaJuridicaForm.getPessoaJuridica();		
		
		String forward = request.getParameter("forward");
		
		// When forward is listarCidades, the form is put back on the request as PessoaJuridicaForm
		// and the method returns before the update, so nothing is saved on that pass.
		if(forward.equals("listarCidades")){
			request.setAttribute("PessoaJuridicaForm", pessoaJuridicaForm);
			return mapping.findForward("carregaCidades");
		}
		
		// Any other forward value reaches the update, which uses the value object taken from the
		// form before the branch; success always leads to the sucesso forward.
		servicoPessoaJuridica.atualizarPessoaJuridica(pessoaJuridicaValue);
		
		return mapping.findForward("sucesso");
		
	}
	
}
