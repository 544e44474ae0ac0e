/*
 * Searches available products by a typed word and a chosen class, both taken from request
 * parameters, and stores the result list and its size in the session for the view behind
 * "sucesso". A class of "0" means no class filter and an empty word means no name filter. Together
 * these pick one of four service queries.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.produtos;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;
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
 * Action que lista os produtos disponiveis
 */


public class ProdutoListaAction extends TrataExcecoesAction {
	
	public FreeCommerceSecurityManager getSecurityManager() {
		return new NoSecurityManager();
	}
	
	public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors errors)
			throws IOException, ServletException, ServicoException, EntidadeException {
		 ServicosProduto servico = new ServicosProduto();	
		 ArrayList produtos = null;		
	   	 // Both parameters must be present; a missing one makes the comparisons below throw
	   	 // NullPointerException.
	   	 String palavraDigitada = request.getParameter("palavraDigitada");
         String classeEscolhida = request.getParameter("classeEscolhida");
		   System.out.println("PESQUISA POR PALAVRADIGITA---------->"+palavraDigitada);
		   System.out.println("PESQUISA POR CLASSEESCOLHIDA---------->"+classeEscolhida);

		 // How the branch is chosen: class "3" with word "mesa" searches by name within class 3,
		 // and "0" with "mesa" searches by name only. Class "3" with an empty word searches by
		 // class only, and "0" with an empty word lists all available products.
		 if (!classeEscolhida.equalsIgnoreCase("0") && (!palavraDigitada.equalsIgnoreCase(""))) {    
			produtos = (ArrayList)servico.encontrarProdutosDisponiveisPorNomePorClasse(palavraDigitada,classeEscolhida);
            System.out.println("PESQUISA POR PALAVRADIGITA CLASSE");
         }	
		 else
		     if (classeEscolhida.equalsIgnoreCase("0") && (!palavraDigitada.equalsIgnoreCase(""))) {
			    produtos = (ArrayList)servico.encontrarProdutosDisponiveisPorNome(palavraDigitada);
                System.out.println("PESQUISA POR PALAVRADIGITA ");
		     }
             else
			     if (!classeEscolhida.equalsIgnoreCase("0") && (palavraDigitada.equalsIgnoreCase(""))) { 	
				    System.out.println("PESQUISA POR CLASSE");		
				    produtos = (ArrayList)servico.encontrarProdutosDisponiveisPorClasse(classeEscolhida);
                 } else {
				    System.out.println("PESQUISA TODOS OS PRODUTOS");	   
				    produtos    = (ArrayList)servico.encontrarTodosProdutosDisponiveis();
                 }
		 	
		  
		 HttpSession session = request.getSession ();
		 session.setAttribute("listaDeProdutos", produtos);
		 // The service result must not be null, because its size is stored as "itensListados".
		 // Both attributes stay in the session until the next listing replaces them.
		 session.setAttribute("itensListados", new Integer(produtos.size()));						     
		return mapping.findForward("sucesso");
	}
}
