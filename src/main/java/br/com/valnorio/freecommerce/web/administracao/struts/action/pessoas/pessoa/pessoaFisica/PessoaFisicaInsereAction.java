/*
 * Saves a new physical person from the submitted form, unless the request only asks to reload
 * cities. In that case the form goes back to the page unsaved, just as in
 * PessoaFisicaAlteraAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa.pessoaFisica;

import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.administracao.struts.form.pessoas.pessoa.pessoaFisica.PessoaFisicaForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PessoaFisicaInsereAction extends PessoaFisicaCancelableAction{

    public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, EntidadeException, ServicoException {

        ServicosPessoa servicoPessoaFisica = new ServicosPessoa();

        // Taken before the forward check, although only the save branch uses it.
        PessoaFisicaValue pessoaFisicaValue = ((PessoaFisicaForm)form).getPessoaFisica();

        // The request must carry a forward parameter; only "listarCidades" skips the save, and any
        // other value, the empty string included, saves.
        String forward = request.getParameter("forward");

        if (forward.equals("listarCidades")){
            PessoaFisicaForm pessoaFisicaForm = (PessoaFisicaForm) form;

            // Kept under the key "PessoaFisicaForm" so the "carregaCidades" page can show the
            // typed data again; PessoaFisicaAlteraAction uses the same key and forward.
            request.setAttribute("PessoaFisicaForm", pessoaFisicaForm);

            return mapping.findForward("carregaCidades");
        }else{

            // If cadastrarPessoaFisica throws, the exception leaves this method and "sucesso" is
            // never returned.
            servicoPessoaFisica.cadastrarPessoaFisica(pessoaFisicaValue);

            return mapping.findForward("sucesso");
        }
    }

}
