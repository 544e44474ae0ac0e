/*
 * Loads one legal-entity purchase authorization and the natural person who is its buyer, using two
 * ids held in the session, and exposes both as Struts forms in request scope. The buyer id comes
 * from id_PessoaFisica, which PessoaFisicaInsereAction sets, and the legal-entity id comes from
 * id_PessoaJuridica. AutorizacaoCompraExcluiAction removes both keys after a delete. The action
 * forwards to sucesso unless a service call throws.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.autorizacaoCompra;

import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.convencional.struts.form.cliente.autorizacaoCompra.AutorizacaoCompraForm;
import br.com.valnorio.freecommerce.web.convencional.struts.form.cliente.pessoa.pessoaFisica.PessoaFisicaForm;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AutorizacaoCompraPesquisaAction extends AutorizacaoCompraAction {

    public FreeCommerceSecurityManager getSecurityManager() {
        return new NoSecurityManager();
    }

    public ActionForward continueExecute(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response,
            ActionErrors ae
    ) throws IOException, ServletException, ServicoException, EntidadeException {
        ServicosComprador servicoAutorizacaoCompra = new ServicosComprador();
        ServicosPessoa servicoPessoaFisica = new ServicosPessoa();

        // The casts expect Integer values in the session; an absent key yields null, which is
        // passed unchanged to both lookups below.
        Integer comprador = (Integer) request.getSession().getAttribute("id_PessoaFisica");
        Integer pessoa = (Integer) request.getSession().getAttribute("id_PessoaJuridica");
        System.out.println((new StringBuilder()).append("AutorizacaoCompraAction::executeAction->\t Pessoa = ").append(pessoa).append("\ncomprador = ").append(comprador).toString());
        // The legal-entity id is passed first and the buyer id second.
        AutorizacaoCompraValue autorizacaoCompra = servicoAutorizacaoCompra.encontrarAutorizacaoCompraPJ(pessoa, comprador);
        // The buyer id is used directly as the natural person's id for this lookup.
        PessoaFisicaValue pessoaFisica = servicoPessoaFisica.encontrarPessoaFisicaPorId(comprador);

        // Each value is wrapped in its form so the view can read it through form beans.
        AutorizacaoCompraForm autorizacaoCompraForm = new AutorizacaoCompraForm(autorizacaoCompra);
        PessoaFisicaForm pessoaFisicaForm = new PessoaFisicaForm(pessoaFisica);

        // The attribute names match the form bean names and live in request scope, so they last
        // only for this forward.
        request.setAttribute("AutorizacaoCompraForm", autorizacaoCompraForm);
        request.setAttribute("PessoaFisicaForm", pessoaFisicaForm);

        return mapping.findForward("sucesso");
    }
}
