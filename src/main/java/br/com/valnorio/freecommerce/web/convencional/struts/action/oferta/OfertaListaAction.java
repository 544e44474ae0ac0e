/*
 * Lists the products on offer at the current system date, one page at a time. The page number
 * comes from a Pager bound to the "listaPaginadaDeOfertas" id, and the page size from the store's
 * products-per-page setting. The store comes from the session or, when absent there, from
 * ServicosLoja. The offer count and the page of offers are fetched for the same date, the pager
 * gets the total, page, size and a link back here, and the page's offers go to the request as
 * "listaDeOfertas".
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.oferta;

import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.loja.ServicosLoja;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.logic.util.TDate;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;
import br.com.valnorio.freecommerce.web.struts.tags.pager.Pager;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action que lista  das Ofertas
 */


public class OfertaListaAction extends TrataExcecoesAction {
	
	public FreeCommerceSecurityManager getSecurityManager() {
		return new NoSecurityManager();
	}
	
	public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors errors)
			throws IOException, ServletException, ServicoException, EntidadeException  {
	    
		 System.out.println("OFERTA LISTA ACTION");		 
	     ServicosProduto servico = new ServicosProduto();
	     HttpSession session = request.getSession();
	     Pager pager = new Pager(request);
	     pager.setPagerId("listaPaginadaDeOfertas");
	     int page = pager.getActualPageNumber();	  
	     
	     
	     LojaValue loja = (LojaValue)session.getAttribute ("Loja");
         // A store loaded here is used only for this request; it is not put into the session.
         if (loja == null) {
	        ServicosLoja servicoLoja = new ServicosLoja();
            loja = servicoLoja.encontrarLoja();
         }	     
	     
            // Cria Objeto de Data do sistema e formata	     
         TDate dt_Valid = new TDate();
         // The same date object is passed to both the count and the page query, so the total
         // matches the rows being paged.
         dt_Valid       = new TDate(dt_Valid.getDataSistema());
         
         int size    = loja.getProd_Pagina();
         int total = servico.buscarTotalProdutosEmOferta(dt_Valid);
	     Collection ofertas = servico.encontrarTodosProdutosEmOfertaPaginado(dt_Valid,page,size);
	     
	     String link = request.getContextPath() + "/convencional/oferta/lista.fc";     
	     // The link lets the pager build page links that lead back to this action.
	     pager.savePagerInfo(total, page, size, link);	     
		 request.setAttribute("listaDeOfertas", ofertas);	   
		 return mapping.findForward("sucesso");
	    
	}
}
