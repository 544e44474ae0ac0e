/*
 * Loads every physical person and stores the collection in the session under
 * "listaDePessoasFisicas" before forwarding to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa.pessoaFisica;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;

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

public class PessoaFisicaListaAction extends PessoaFisicaAction {

    public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException, EntidadeException {

		ServicosPessoa servicoPessoaFisica = new ServicosPessoa();
		// getSession() creates a session when none exists, so the list is always stored. It stays
		// across requests until replaced, and PessoaFisicaSelecionaAction writes a name-filtered
		// result under the same key, so whichever of the two ran last decides what that key holds.
		HttpSession session = request.getSession();
		Collection pessoaFisica = servicoPessoaFisica.encontrarTodasPessoasFisica();

		session.setAttribute("listaDePessoasFisicas", pessoaFisica);

		return mapping.findForward("sucesso");
	}

}
