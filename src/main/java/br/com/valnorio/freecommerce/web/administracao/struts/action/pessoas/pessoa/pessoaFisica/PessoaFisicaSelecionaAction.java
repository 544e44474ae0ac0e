/*
 * Searches physical persons by a name from the request and stores the matches in the session under
 * the key that PessoaFisicaListaAction also uses for the full list.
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

public class PessoaFisicaSelecionaAction extends PessoaFisicaAction {

    public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException, EntidadeException {

		// Passed to the service as it arrives, with no trimming; how a null or empty name is
		// matched is up to encontrarTodasPessoasFisicaPorNome.
		String nome = request.getParameter("nom_Client");

		ServicosPessoa servicoPessoaFisica = new ServicosPessoa();
		HttpSession session = request.getSession();
		Collection pessoaFisica = servicoPessoaFisica.encontrarTodasPessoasFisicaPorNome(nome);

		// Replaces any earlier list under this key, the full list included, so later reads of
		// "listaDePessoasFisicas" see only the matches.
		session.setAttribute("listaDePessoasFisicas", pessoaFisica);

		return mapping.findForward("sucesso");
	}


}
