/*
 * Deletes one physical person, identified by a request parameter, and then forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa.pessoaFisica;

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

public class PessoaFisicaExcluiAction extends PessoaFisicaCancelableAction{

	public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, EntidadeException, ServicoException {

		ServicosPessoa servicoPessoaFisica = new ServicosPessoa();

		String id = request.getParameter("pessoaFisica.id_Pessoa");

		// new Integer parses the decimal string; a missing or non-numeric id throws
		// NumberFormatException before the service is called, so nothing is deleted.
		servicoPessoaFisica.deletarPessoaFisica(new Integer(id));

		// Reached only when deletarPessoaFisica returns normally; its exceptions leave this method
		// as declared by throws.
		return mapping.findForward("sucesso");
	}

}
