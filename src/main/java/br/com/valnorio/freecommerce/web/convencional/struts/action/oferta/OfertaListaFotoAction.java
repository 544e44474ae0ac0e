/*
 * Loads every product on offer at the current system date, with no paging, and puts the collection
 * in the request as "listaDeOfertas" before forwarding to "sucesso". It uses the same attribute
 * name and date-building steps as the paginated offer list.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.oferta;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.logic.util.TDate;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action que lista  das Ofertas
 */

public class OfertaListaFotoAction extends TrataExcecoesAction {
	
	public FreeCommerceSecurityManager getSecurityManager() {
		return new NoSecurityManager();
	}
	
	public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors errors)
			throws IOException, ServletException, ServicoException, EntidadeException  {
	    
	    System.out.println("OFERTA LISTA FOTO ACTION");
	    ServicosProduto servico = new ServicosProduto();
	    request.getSession();
	    
         // Cria Objeto de Data do sistema e formata
	 	
        TDate dt_Valid = new TDate();
        // The offer date is built by passing getDataSistema() of a fresh TDate into a new TDate.
        dt_Valid       = new TDate(dt_Valid.getDataSistema());
	    // Returns all matching offers at once, so the page gets the whole collection and nothing
	    // is stored for a pager.
	    Collection ofertas = servico.encontrarTodosProdutosEmOferta(dt_Valid);
	    System.out.println("OFERTA LISTA FOTO ACTION "+ofertas);
		
		// Request scope means the list lasts only for the forwarded page.
		request.setAttribute("listaDeOfertas", ofertas);
	    
	    return mapping.findForward("sucesso");
	    
	}
}
