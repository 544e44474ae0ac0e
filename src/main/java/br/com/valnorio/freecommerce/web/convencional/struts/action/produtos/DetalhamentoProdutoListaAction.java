/*
 * Shows one product's detail page. It reads the product id from the "id_Produt" request parameter,
 * loads the product and its characteristics, and gathers the product's extra image ids into a
 * photo list. The product and its characteristics go to the request, while the photo list goes to
 * the session.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.produtos;

import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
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

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action que exibe o detalhamento do produto
 */


public class DetalhamentoProdutoListaAction extends TrataExcecoesAction {
	
	public FreeCommerceSecurityManager getSecurityManager() {
		return new NoSecurityManager();
	}
	
	 public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors errors)
			throws IOException, ServletException, ServicoException, EntidadeException {
     ServicosProduto servico = new ServicosProduto();
		 
     ArrayList caracteristicas = new ArrayList();
     // The parameter must be present and numeric; otherwise the Integer constructor throws
     // NumberFormatException before any lookup.
     Integer id = new Integer(request.getParameter("id_Produt"));
		 System.out.println("ID DO PRODUTO--------------->"+id);
     caracteristicas    = (ArrayList)servico.encontrarCaracteristicasPorProduto(id);
     ProdutoValue produto = servico.encontrarProduto(id);
         // Organiza lista de fotos	    
     ArrayList fotosProduto = new ArrayList();
     // Image ids 2 to 5 are added in order, skipping nulls. For example, Imagem2=7, Imagem3 null,
     // Imagem4=9 and Imagem5 null gives [7, 9].
     Integer id_Imagem = produto.getId_Imagem2();
        if (id_Imagem != null){
           fotosProduto.add(id_Imagem);
	    }
	    id_Imagem = produto.getId_Imagem3();
	    if (id_Imagem != null)	 
		   fotosProduto.add(id_Imagem);
	
        id_Imagem = produto.getId_Imagem4();
        if (id_Imagem != null)	 	
		   fotosProduto.add(id_Imagem);
		
        id_Imagem = produto.getId_Imagem5();
        if (id_Imagem != null)		
		   fotosProduto.add(id_Imagem);
		
		// An empty list becomes null. Setting a session attribute to null removes it, so a product
		// with no extra images clears the list left by an earlier product.
		if (fotosProduto.isEmpty())		 	
           fotosProduto = null;			
		    
	//    Define atributos     
    request.setAttribute("caracteristicasDoProduto", caracteristicas);
    // Session scope keeps the photo list across requests until the next detail view replaces or
    // removes it.
    request.getSession ().setAttribute("listaFotosProdutos", fotosProduto);
    request.setAttribute("produto",produto);
    return mapping.findForward("sucesso");
}
}
