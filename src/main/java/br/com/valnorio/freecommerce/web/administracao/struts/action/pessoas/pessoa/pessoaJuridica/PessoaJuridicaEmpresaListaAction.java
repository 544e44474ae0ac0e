/*
 * Prepares the data a page needs by loading every state, country and company through their
 * services and storing them as request attributes, then returns the sucesso forward. Nothing from
 * the form or the request parameters is read, so each call yields the same attributes for the
 * current stored data.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa.pessoaJuridica;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.estado.ServicosEstado;
import br.com.valnorio.freecommerce.logic.services.pais.ServicosPais;
import br.com.valnorio.freecommerce.logic.services.pessoas.empresa.ServicosEmpresa;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PessoaJuridicaEmpresaListaAction extends PessoaJuridicaAction {
	
	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,
			ActionErrors ae) throws IOException, ServletException,
			ServicoException, EntidadeException {
		
			
			ServicosEmpresa servicoEmpresa = new ServicosEmpresa();
			ServicosEstado servicoEstado = new ServicosEstado();
			ServicosPais servicoPais = new ServicosPais();
			
			
			// Each service result is cast to ArrayList, so every service here must return that
			// concrete list type or the cast throws ClassCastException.
			ArrayList estados = (ArrayList) servicoEstado.encontrarTodosEstados();
			ArrayList paises = (ArrayList) servicoPais.encontrarTodosPaises();
			ArrayList empresas = (ArrayList) servicoEmpresa.encontrarTodosEmpresa();
			// One empty list is stored under all three city attributes below, so the cobrança,
			// faturamento and entrega city lists start empty and refer to the same object;
			// anything added through one attribute shows in the other two.
			ArrayList cidades = new ArrayList();
			
			request.setAttribute("listaDeCidadesCobranca", cidades);
			request.setAttribute("listaDeCidadesFaturamento", cidades);
			request.setAttribute("listaDeCidadesEntrega", cidades);
			
			request.setAttribute("listaDeEmpresas", empresas);
			request.setAttribute("listaDeEstados", estados);
			request.setAttribute("listaDePaises", paises);
			 
			return mapping.findForward("sucesso");
				
	}
	
}
