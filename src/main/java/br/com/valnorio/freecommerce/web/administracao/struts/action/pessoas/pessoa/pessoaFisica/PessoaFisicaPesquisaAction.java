/*
 * Loads one physical person by id and prepares the edit page. The person goes into a new form in
 * request scope, while states, countries and three city lists go into the session. Each city list
 * is fetched for the state code stored on the matching address, so the city choices fit the states
 * already saved for that person.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa.pessoaFisica;

import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.cidade.ServicosCidade;
import br.com.valnorio.freecommerce.logic.services.estado.ServicosEstado;
import br.com.valnorio.freecommerce.logic.services.pais.ServicosPais;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.administracao.struts.form.pessoas.pessoa.pessoaFisica.PessoaFisicaForm;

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

public class PessoaFisicaPesquisaAction extends PessoaFisicaAction {

    public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException, EntidadeException {

		ServicosPessoa servicoPessoaFisica = new ServicosPessoa();
		ServicosEstado servicoEstado       = new ServicosEstado();
		ServicosPais   servicoPais         = new ServicosPais();
		ServicosCidade servicoCidade       = new ServicosCidade();

		// The casts assume ArrayList results; these two lookups run before the id is parsed, so a
		// bad id still costs both queries.
		ArrayList estados = (ArrayList) servicoEstado.encontrarTodosEstados();
        ArrayList paises  = (ArrayList) servicoPais.encontrarTodosPaises();

        // A missing or non-numeric id makes new Integer throw NumberFormatException, and no person
        // is looked up.
        Integer id = new Integer(request.getParameter("pessoaFisica.id_Pessoa"));
		PessoaFisicaValue pessoaFisica = servicoPessoaFisica.encontrarPessoaFisicaPorId(id);

		// Wraps the found value so the page's fields show its data; kept in the request, so it
		// lasts only for this render, while the lists below stay in the session.
		PessoaFisicaForm pessoaFisicaForm = new PessoaFisicaForm(pessoaFisica);

		HttpSession session = request.getSession();
		request.setAttribute("PessoaFisicaForm", pessoaFisicaForm);
		session.setAttribute("listaDeEstados", estados);
		session.setAttribute("listaDePaises", paises);

		// Each state code pairs with one list: getSig_Estado feeds the faturamento list,
		// getSig_Estado_Cobran the cobranca list, and getSig_Estado_Entreg the entrega list; keep
		// these pairs aligned when fields change.
		String estadoFaturamento = pessoaFisica.getSig_Estado();
		String estadoCobranca    = pessoaFisica.getSig_Estado_Cobran();
		String estadoEntrega     = pessoaFisica.getSig_Estado_Entreg();

		ArrayList cidadesFaturamento   = (ArrayList) servicoCidade.encontrarTodasCidadesPorEstado(estadoFaturamento);
		ArrayList cidadesCobranca      = (ArrayList) servicoCidade.encontrarTodasCidadesPorEstado(estadoCobranca);
		ArrayList cidadesEntrega       = (ArrayList) servicoCidade.encontrarTodasCidadesPorEstado(estadoEntrega);

		// Same attribute names that PessoaFisicaCadastroAction sets in the request, here in the
		// session instead.
		session.setAttribute("listaDeCidadesCobranca", cidadesCobranca);
		session.setAttribute("listaDeCidadesFaturamento", cidadesFaturamento);
		session.setAttribute("listaDeCidadesEntrega", cidadesEntrega);

		return mapping.findForward("sucesso");
	}

}
