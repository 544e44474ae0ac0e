/*
 * Deletes one purchase authorization named by two request parameters, then clears the two session
 * ids that AutorizacaoCompraPesquisaAction reads, and forwards to sucesso.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.autorizacaoCompra;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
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

public class AutorizacaoCompraExcluiAction extends AutorizacaoCompraCancelableAction {

    public FreeCommerceSecurityManager getSecurityManager() {
        return new NoSecurityManager();
    }

    public ActionForward executeAction(
            ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response,
            ActionErrors ae
    ) throws IOException, ServletException, EntidadeException, ServicoException {
        ServicosComprador servicoAutorizacaoCompra = new ServicosComprador();

        // new Integer throws NumberFormatException when either parameter is missing or not
        // numeric, so nothing is deleted in that case.
        Integer comprador = new Integer(request.getParameter("autorizacaoCompra.id_Comprador"));
        Integer pessoa = new Integer(request.getParameter("autorizacaoCompra.id_Pessoa"));
        // The person id goes first and the buyer id second, which is the reverse of the parsing
        // order above.
        servicoAutorizacaoCompra.deletarAutorizacaoCompra(pessoa, comprador);
        
        // Both ids are dropped only after a successful delete, so a later search cannot pick up
        // the pair that was just removed.
        request.getSession().removeAttribute("id_PessoaFisica");
        request.getSession().removeAttribute("id_PessoaJuridica");

        return mapping.findForward("sucesso");
    }
}
