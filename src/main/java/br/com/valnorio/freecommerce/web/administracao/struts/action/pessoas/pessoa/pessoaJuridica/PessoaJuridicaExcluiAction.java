/*
 * Deletes one record through the person service, using only an id taken from the request, and
 * returns the sucesso forward; the submitted form is never read.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa.pessoaJuridica;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PessoaJuridicaExcluiAction extends PessoaJuridicaCancelableAction {
	
	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,
			ActionErrors ae) throws IOException, ServletException,
			EntidadeException, ServicoException {
		
			ServicosPessoa servicoPessoaJuridica = new ServicosPessoa();

			// The id comes from the parameter pessoaJuridica.id_Pessoa and must parse as a decimal
			// integer, e.g. "42" gives 42; otherwise the Integer constructor throws
			// NumberFormatException before the delete runs.
			Integer id = new Integer(request.getParameter("pessoaJuridica.id_Pessoa"));
			
			servicoPessoaJuridica.deletarPessoaJuridica(id);
			
							
			return mapping.findForward("sucesso");
	}
	
}
