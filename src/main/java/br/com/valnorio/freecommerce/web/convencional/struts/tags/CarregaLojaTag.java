/*
 * Renders nothing; at tag start it prepares store data for the page. It loads every available
 * product class and splits the classes by code length into three levels. It links each child to
 * its parent by code prefix and publishes the level-1 roots as listaDeClassesNivel1 and the flat
 * list as listaDeClasses. It also makes sure the session has a cart and stores the store value
 * under Loja. Any failure is rethrown as a JspException.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.tags;

import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.classe.value.ClasseValue;
import br.com.valnorio.freecommerce.logic.services.loja.ServicosLoja;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.web.convencional.carrinho.Carrinho;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;


public class CarregaLojaTag extends TagSupport {

	public int doStartTag() throws JspException {
    	
    	
	    
		HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();		
		
		ServicosProduto servico = new ServicosProduto();
		ServicosLoja servicoLoja = new ServicosLoja();	
		LojaValue loja = new LojaValue();
          
	    ArrayList classes = new ArrayList();
	    ArrayList nivel1 = new ArrayList();
	    ArrayList nivel2 = new ArrayList();
	    ArrayList nivel3 = new ArrayList();    
	    
		try {
					    					    	
			classes = (ArrayList)servico.encontrarTodasClassesDisponiveis();

			// separa as classes por nível conforme o tamanho do código (4, 8 ou 12)
			for (int i = 0; i < classes.size(); i++) {

				ClasseValue classe = (ClasseValue)classes.get(i);
								
				// Codes of any other length join no level and are left out of the tree, though
				// they stay in listaDeClasses.
				if(classe.getCod_Classe().length() == 4){
					nivel1.add(classe);
				}else if(classe.getCod_Classe().length() == 8){
					nivel2.add(classe);
				}else if(classe.getCod_Classe().length() == 12){
					nivel3.add(classe);
				}												
			}
									
			// monta a árvore: o prefixo do código indica a classe pai
			for (int i = 0; i < nivel1.size(); i++) {
				ClasseValue classeNivel1 = (ClasseValue)nivel1.get(i);
				for (int j = 0; j < nivel2.size(); j++) {
					ClasseValue classeNivel2 = (ClasseValue)nivel2.get(j);
					// A level-2 class belongs to a level-1 class when its first 4 characters equal
					// the parent code, so "ABCDEFGH" falls under "ABCD". Level-3 children are
					// attached to a level-2 class before that class is added to its parent.
					if(classeNivel1.getCod_Classe().equals(classeNivel2.getCod_Classe().substring(0,4))){							
							for (int k = 0; k < nivel3.size(); k++) {
								ClasseValue classeNivel3 = (ClasseValue)nivel3.get(k);
								if(classeNivel2.getCod_Classe().equals(classeNivel3.getCod_Classe().substring(0,8))){
								    classeNivel2.getSub_Classe().add(classeNivel3);	
								}
							}										
						classeNivel1.getSub_Classe().add(classeNivel2);
					}
				}
			}
			
			
			// The cart is created once per session. Its item list and the initial total text
			// "0,00" are stored alongside it.
			if(request.getSession().getAttribute("carrinho") == null){
				Carrinho car = new Carrinho();
				request.getSession().setAttribute("carrinho", car);
				request.getSession().setAttribute("itensCarrinho", car.getItens());
				request.getSession().setAttribute("valorDoCarrinho", new String("0,00"));
			}
			
		    loja = servicoLoja.encontrarLoja();

			
		    request.setAttribute("listaDeClassesNivel1", nivel1);
		    
		    request.getSession().setAttribute("Loja", loja);
		   		    		    			    
		} catch (Exception se) {
			se.printStackTrace();
			throw new JspException("Erro ao escrever na página. - " + se.toString());

		}
		
		// Reached only on success, because the catch block always throws.
		request.setAttribute("listaDeClasses", classes);
		
		return SKIP_BODY;

	}
	
	public int doEndTag() throws JspException{
		// Lets the rest of the page render.
		return super.EVAL_PAGE;
	}	
	
	
}
