/*
 * Prepares the lookup lists for a Pessoa form: all states and countries, plus three city lists,
 * each filtered by the state chosen in one address group. The parameter names are built from the
 * tipoPessoa value. The city lists go into the session and the state and country lists into the
 * request, then control forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.cidade.ServicosCidade;
import br.com.valnorio.freecommerce.logic.services.estado.ServicosEstado;
import br.com.valnorio.freecommerce.logic.services.pais.ServicosPais;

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

public class CarregaCidadesAction extends PessoaAction {

    public ActionForward continueExecute(ActionMapping mapping,
            ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response,
            ActionErrors ae)

        throws IOException, ServletException, ServicoException,
            EntidadeException {

        ServicosEstado servicoEstado = new ServicosEstado();
        ServicosPais servicoPais = new ServicosPais();
        ServicosCidade servicoCidade = new ServicosCidade();

        ArrayList estados = (ArrayList)servicoEstado.encontrarTodosEstados();
        ArrayList paises = (ArrayList)servicoPais.encontrarTodosPaises();
        // With tipoPessoa "X", the three parameters read are "pessoaX.sig_Estado",
        // "pessoaX.sig_Estado_Cobran" and "pessoaX.sig_Estado_Entreg". If tipoPessoa is absent,
        // concatenation gives names starting with "pessoanull".
        String tipoPessoa = request.getParameter("tipoPessoa");
        // Os campos de estado sao prefixados por "pessoa" + tipo de pessoa
        String estadoFaturamento = request.getParameter("pessoa"+tipoPessoa+".sig_Estado");
        String estadoCobranca = request.getParameter("pessoa"+tipoPessoa+".sig_Estado_Cobran");
        String estadoEntrega = request.getParameter("pessoa"+tipoPessoa+".sig_Estado_Entreg");

		// The three lookups are independent, and each state value is passed exactly as read, null
		// included. The casts throw ClassCastException unless the service returns ArrayList
		// instances.
		ArrayList cidadesFaturamento = (ArrayList)servicoCidade.encontrarTodasCidadesPorEstado(estadoFaturamento);
        ArrayList cidadesCobranca = (ArrayList)servicoCidade.encontrarTodasCidadesPorEstado(estadoCobranca);
        ArrayList cidadesEntrega = (ArrayList)servicoCidade.encontrarTodasCidadesPorEstado(estadoEntrega);


        // getSession() creates a session if none exists. Each call replaces the three city lists
        // stored there, so they persist for later requests until they are overwritten.
        HttpSession session = request.getSession();

        session.setAttribute("listaDeCidadesCobranca", cidadesCobranca);
        session.setAttribute("listaDeCidadesFaturamento", cidadesFaturamento);
        session.setAttribute("listaDeCidadesEntrega", cidadesEntrega);


        // States and countries are kept only in request scope, so they are reloaded on every call.
        request.setAttribute("listaDeEstados", estados);
        request.setAttribute("listaDePaises", paises);

        return mapping.findForward("sucesso");
    }

}
