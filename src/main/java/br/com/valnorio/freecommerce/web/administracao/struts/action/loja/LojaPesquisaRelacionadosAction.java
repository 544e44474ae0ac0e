/*
 * Fills the lookup lists the store form needs. All states, countries and currencies go into the
 * request, and the cities of one state go into the session under "listaDeCidadesCobranca".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.loja;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.cidade.ServicosCidade;
import br.com.valnorio.freecommerce.logic.services.estado.ServicosEstado;
import br.com.valnorio.freecommerce.logic.services.pais.ServicosPais;
import br.com.valnorio.freecommerce.logic.services.produtos.moeda.ServicosMoeda;
import br.com.valnorio.freecommerce.web.administracao.struts.form.loja.LojaForm;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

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

/**  
 * Servlet Action para a funcionalidade da loja
 */
public class LojaPesquisaRelacionadosAction extends TrataExcecoesAction {

public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException, EntidadeException {
		
    ServicosEstado servicoEstado = new ServicosEstado();
    ServicosPais servicoPais = new ServicosPais();
    ServicosCidade servicoCidade = new ServicosCidade();
    ServicosMoeda moedaServices = new ServicosMoeda();

    ArrayList estados = (ArrayList) servicoEstado.encontrarTodosEstados();
    ArrayList paises = (ArrayList) servicoPais.encontrarTodosPaises();
    String estadoLoja =null;
    // The state comes from the "LojaForm" request attribute when it is present, as set by
    // LojaAlteraAction's "listarCidades" branch, and otherwise from the "ESTADO" attribute. If
    // neither is set, the city lookup receives null.
    if(request.getAttribute("LojaForm")!=null){
    	estadoLoja = ((LojaForm)request.getAttribute("LojaForm")).getLoja().getSig_Estado();
    }else
    	{
    	  estadoLoja = (String)request.getAttribute("ESTADO");
    	}
    

    ArrayList cidades = (ArrayList) servicoCidade.encontrarTodasCidadesPorEstado(estadoLoja);
    ArrayList moeda = (ArrayList) moedaServices.encontrarTodasMoedas();
    
    // The city list goes into the session under the same key LojaPesquisaAction uses, so whichever
    // action runs last leaves its state's cities there.
    HttpSession session = request.getSession();
    session.setAttribute("listaDeCidadesCobranca", cidades);
    
    request.setAttribute("listaDeEstados", estados);
	request.setAttribute("listaDeMoedasLoja", moeda);
    request.setAttribute("listaDePaises", paises);

	return mapping.findForward( "sucesso" );
}

}
