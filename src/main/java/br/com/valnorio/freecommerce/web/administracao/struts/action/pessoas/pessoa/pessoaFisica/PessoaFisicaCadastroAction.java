/*
 * Prepares the blank registration page by loading every state and country and putting them in
 * request attributes, next to empty city lists.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa.pessoaFisica;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.estado.ServicosEstado;
import br.com.valnorio.freecommerce.logic.services.pais.ServicosPais;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PessoaFisicaCadastroAction extends PessoaFisicaCancelableAction{

	public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException, EntidadeException {

		ServicosEstado servicoEstado = new ServicosEstado();
		ServicosPais   servicoPais   = new ServicosPais();

		// The casts assume both services return ArrayList instances; any other Collection type
		// would throw ClassCastException here.
		ArrayList estados = (ArrayList) servicoEstado.encontrarTodosEstados();
        ArrayList paises  = (ArrayList) servicoPais.encontrarTodosPaises();
        // One list object backs all three city attributes, so anything added to one of them
        // appears in the other two; they start empty because no state is chosen yet.
        ArrayList cidades = new ArrayList();


        request.setAttribute("listaDeCidadesCobranca", cidades);
        request.setAttribute("listaDeCidadesFaturamento", cidades);
        request.setAttribute("listaDeCidadesEntrega", cidades);
        // Request scope here, while PessoaFisicaPesquisaAction puts the same attribute names in
        // the session.
        request.setAttribute("listaDeEstados", estados);
        request.setAttribute("listaDePaises", paises);

		return mapping.findForward("sucesso");
	}

}
