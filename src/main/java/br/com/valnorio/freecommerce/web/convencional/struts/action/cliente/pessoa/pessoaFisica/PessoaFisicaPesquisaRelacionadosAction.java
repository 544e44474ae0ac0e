/*
 * Loads the lookup lists a person form needs and stores them in the session: all states, all
 * countries, and the billing-state cities when a PessoaFisicaForm is already in request scope.
 * PessoaFisicaInsereAction and PessoaFisicaPesquisaAction both place that form in the request. The
 * action forwards to sucesso unless a service throws.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.pessoaFisica;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.cidade.ServicosCidade;
import br.com.valnorio.freecommerce.logic.services.estado.ServicosEstado;
import br.com.valnorio.freecommerce.logic.services.pais.ServicosPais;
import br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.PessoaAction;
import br.com.valnorio.freecommerce.web.convencional.struts.form.cliente.pessoa.pessoaFisica.PessoaFisicaForm;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PessoaFisicaPesquisaRelacionadosAction extends PessoaAction {

    public FreeCommerceSecurityManager getSecurityManager() {
        return new NoSecurityManager();
    }

    public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
                                         HttpServletResponse response, ActionErrors ae)
            throws IOException, ServletException, ServicoException, EntidadeException {
        HttpSession session = request.getSession();

        ServicosEstado servicoEstado = new ServicosEstado();
        ServicosPais servicoPais = new ServicosPais();
        ServicosCidade servicoCidade = new ServicosCidade();

        // The casts expect the services to return ArrayList instances.
        ArrayList estados = (ArrayList) servicoEstado.encontrarTodosEstados();
        ArrayList paises = (ArrayList) servicoPais.encontrarTodosPaises();
        // Starts empty, so when no form is present the session receives an empty city list that
        // replaces any earlier one.
        ArrayList cidades = new ArrayList();
        if (request.getAttribute("PessoaFisicaForm") != null){
        	
            PessoaFisicaForm pessoaFisicaForm = (PessoaFisicaForm) request.getAttribute("PessoaFisicaForm");
            // The state goes straight to the lookup, without the blank check that
            // PessoaFisicaPesquisaAction applies.
            String estadoFaturamento = pessoaFisicaForm.getPessoaFisica().getSig_Estado();
            cidades = (ArrayList) servicoCidade.encontrarTodasCidadesPorEstado(estadoFaturamento);
        }

        session.setAttribute("listaDeCidadesFaturamento", cidades);

        // PessoaFisicaAlteraAction and PessoaFisicaInsereAction clear these keys after a save, so
        // a later visit here rebuilds them.
        session.setAttribute("listaDeEstados", estados);
        session.setAttribute("listaDePaises", paises);

        return mapping.findForward("sucesso");
    }
}
