/*
 * Updates an existing physical person from the submitted form, or, when the request only asks for
 * a city reload, sends the form back to the page without saving. The form's registration type
 * chooses between a password-only update and a full update, and both end at the "sucesso" forward.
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

public class PessoaFisicaAlteraAction extends PessoaFisicaCancelableAction{

    public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException, EntidadeException {

        ServicosPessoa servicoPessoaFisica = new ServicosPessoa();
        PessoaFisicaForm pessoaFisicaForm = (PessoaFisicaForm) form;

        PessoaFisicaValue pessoaFisicaValue = pessoaFisicaForm.getPessoaFisica();

        // The request must carry a forward parameter; the value "listarCidades" marks a round trip
        // to refresh city choices instead of a save.
        String forward = request.getParameter("forward");

        if (forward.equals("listarCidades")) {

            // Stored under the form's name so the page reached through "carregaCidades" shows the
            // values already typed.
            request.setAttribute("PessoaFisicaForm", pessoaFisicaForm);

            return mapping.findForward("carregaCidades");
        }

        // Both sides are Integer objects, so they are compared by intValue; == on them would
        // compare references.
        if(pessoaFisicaForm.getTipoCadastro().intValue() == PessoaFisicaForm.ALTERAR_SENHA_PESSOAFISICA.intValue()){
            servicoPessoaFisica.atualizarSenhaPessoaFisica(pessoaFisicaValue);
        } else {
            servicoPessoaFisica.atualizarPessoaFisica(pessoaFisicaValue);
        }

        return mapping.findForward("sucesso");
    }

}
