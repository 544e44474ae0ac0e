/*
 * Loads one record by the id_Pessoa request parameter, wraps it in a new form and gathers the
 * lists an edit page needs. The form goes in request scope, while states, countries and three city
 * lists go in the session. Each city list is fetched by one of the state codes stored on the
 * record, for faturamento, cobrança and entrega, so the lists match the record's current
 * addresses.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa.pessoaJuridica;

import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.cidade.ServicosCidade;
import br.com.valnorio.freecommerce.logic.services.estado.ServicosEstado;
import br.com.valnorio.freecommerce.logic.services.pais.ServicosPais;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.administracao.struts.form.pessoas.pessoa.pessoaJuridica.PessoaJuridicaForm;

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

public class PessoaJuridicaPesquisaAction extends PessoaJuridicaAction {
	
	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,
			ActionErrors ae) throws IOException, ServletException,
			ServicoException, EntidadeException {
		
			
			ServicosPessoa servicoPessoaJuridica = new ServicosPessoa();
			ServicosEstado servicoEstado = new ServicosEstado();
			ServicosPais servicoPais = new ServicosPais();
			ServicosCidade servicoCidade = new ServicosCidade();

			
			ArrayList estados = (ArrayList) servicoEstado.encontrarTodosEstados();
			ArrayList paises = (ArrayList) servicoPais.encontrarTodosPaises();
	
			// id_Pessoa must parse as a decimal integer, or the Integer constructor throws
			// NumberFormatException before any lookup runs.
			Integer id = new Integer(request.getParameter("id_Pessoa"));
			
			HttpSession session = request.getSession();
			
			PessoaJuridicaValue pessoaJuridica = servicoPessoaJuridica.encontrarPessoaJuridicaPorId(id);
							
			// The form is built from the stored value, so its fields start with the saved data and
			// the submitted form argument is ignored.
			PessoaJuridicaForm pessoaJuridicaForm = new PessoaJuridicaForm(pessoaJuridica);
			
			
			request.setAttribute("PessoaJuridicaForm", pessoaJuridicaForm);
			
			// Attributes in the session outlive this request and stay visible to later requests of
			// the same session, unlike the form attribute set just above.
			session.setAttribute("listaDeEstados", estados);
			session.setAttribute("listaDePaises", paises);
			
			String estadoFaturamento = pessoaJuridica.getSig_Estado();
			String estadoCobranca = pessoaJuridica.getSig_Estado_Cobran();
			String estadoEntrega = pessoaJuridica.getSig_Estado_Entreg();
			
			
			// One query runs per stored state code; when codes repeat, the same cities are fetched
			// again, e.g. three equal codes give three separate but identical lists.
			ArrayList cidadesFaturamento = (ArrayList) servicoCidade.encontrarTodasCidadesPorEstado(estadoFaturamento);
			ArrayList cidadesCobranca = (ArrayList) servicoCidade.encontrarTodasCidadesPorEstado(estadoCobranca);
			ArrayList cidadesEntrega = (ArrayList) servicoCidade.encontrarTodasCidadesPorEstado(estadoEntrega);
				
			
			session.setAttribute("listaDeCidadesCobranca", cidadesCobranca);
			session.setAttribute("listaDeCidadesFaturamento", cidadesFaturamento);
			session.setAttribute("listaDeCidadesEntrega", cidadesEntrega);
											
			return mapping.findForward("sucesso");
				
	}
	
}
