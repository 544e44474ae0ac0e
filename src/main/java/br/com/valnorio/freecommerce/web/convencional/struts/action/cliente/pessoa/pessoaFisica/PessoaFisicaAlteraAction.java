/*
 * Saves edits to a natural person from the submitted PessoaFisicaForm, using the form's
 * tipoCadastro to choose between a password change and a general update. A password change first
 * checks the current password through ServicosComprador and stops with an error if that check
 * fails. After either save, it removes the cached state, country and authorization lists from the
 * session. PessoaFisicaPesquisaRelacionadosAction and PessoaFisicaPesquisaAction rebuild those
 * lists on their next run.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.pessoaFisica;

import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.PessoaCancelableAction;
import br.com.valnorio.freecommerce.web.convencional.struts.form.cliente.pessoa.pessoaFisica.PessoaFisicaForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PessoaFisicaAlteraAction extends PessoaCancelableAction {

    public PessoaFisicaAlteraAction() {
    }

    /**
     * Returns sucesso after a save, or null with an error in ae when the current password is
     * rejected.
     */
    public ActionForward executeAction(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response,
            ActionErrors ae
    ) throws IOException, ServletException, ServicoException, EntidadeException {
        ServicosPessoa servicoPessoa = new ServicosPessoa();
        ServicosComprador servicoComprador = new ServicosComprador();

        PessoaFisicaForm pessoaFisicaForm = (PessoaFisicaForm) form;
        PessoaFisicaValue pessoaFisicaValue = pessoaFisicaForm.getPessoaFisica();

        // Compares int values because two equal Integer objects may be different instances; a null
        // tipoCadastro throws NullPointerException here.
        if(pessoaFisicaForm.getTipoCadastro().intValue() == PessoaFisicaForm.ALTERAR_SENHA_PESSOAFISICA.intValue()) {
            // Validation uses the login stored in the value and the current password typed into
            // the form.
            if(!servicoComprador.validarComprador(pessoaFisicaValue.getId_Login(), pessoaFisicaForm.getSenhaAtual())) {
                ae.add("erroSenhaAtual", new ActionError("errors.pessoaFisica.cadastro.senhaAtualInvalida"));
                // Returns without saving anything, leaving the erroSenhaAtual error in ae for the
                // caller.
                return null;
            }
            
            // Only this path calls atualizarSenhaPessoaFisica; every other tipoCadastro value goes
            // to atualizarPessoaFisica.
            servicoPessoa.atualizarSenhaPessoaFisica(pessoaFisicaValue);
                     
        }
        else
            servicoPessoa.atualizarPessoaFisica(pessoaFisicaValue);

        // The session lists are cleared only after a successful save; the error return above
        // leaves them in place.
        HttpSession session = request.getSession();
    	session.removeAttribute("listaDeEstados");
    	session.removeAttribute("listaDePaises");
    	session.removeAttribute("listaDeAutorizacoesCompra");
        
        return mapping.findForward("sucesso");
    }
}
