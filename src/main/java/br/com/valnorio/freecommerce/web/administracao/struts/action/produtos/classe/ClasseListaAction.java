/*
 * Builds an indented list of all product classes and stores it in the session as listaDeClasses.
 * The classes are fetched once and bucketed by code length: 4, 8 or 12 characters. They are then
 * reassembled depth first, so that each level-2 class follows its level-1 parent and each level-3
 * class follows its level-2 parent, matched by code prefix. Finally each description gets a dash
 * prefix for its depth.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.classe;

import br.com.valnorio.freecommerce.logic.entities.produtos.classe.value.ClasseValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ClasseListaAction extends ClasseAction {

	public ActionForward continueExecute(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException, EntidadeException {

		ServicosProduto classeServices = new ServicosProduto();
		String codigo="",descricao="";
		ClasseValue classeAux=new ClasseValue();
		ArrayList arranjoClasse = new ArrayList();
		
		ArrayList todos = new ArrayList();
			

		Collection col = classeServices.encontrarTodasClasses();
		
		// This cast requires the service to return an ArrayList; any other Collection type throws
		// ClassCastException.
		arranjoClasse = (ArrayList)col;
		
		
		ArrayList nivel1 = new ArrayList();
		ArrayList nivel2 = new ArrayList();
		ArrayList nivel3 = new ArrayList();
		
		ClasseValue classe =null;
		
		
		// separa as classes por nível conforme o tamanho do código
		for(int j = 0; j < arranjoClasse.size(); j++){
			classe = (ClasseValue) arranjoClasse.get(j);
			// Codes of any other length fall into no bucket and are left out of the result.
			if (classe.getCod_Classe().length() == 4)
				nivel1.add(classe);
			else if (classe.getCod_Classe().length() == 8)
				nivel2.add(classe);
			else if (classe.getCod_Classe().length() == 12)
				nivel3.add(classe);			
		}
		
		ArrayList classes = new ArrayList();
		
		// Within each level the output keeps the service's order. For example, with level 1
		// holding 0001 and 0002, level 2 holding 00010002 and level 3 holding 000100020003, the
		// result is 0001, 00010002, 000100020003, 0002.
		for(int a = 0; a < nivel1.size(); a++){
			ClasseValue classeNivel1 = (ClasseValue) nivel1.get(a);
			classes.add(classeNivel1);
			for(int j = 0; j < nivel2.size(); j++){
				ClasseValue classeNivel2 = (ClasseValue) nivel2.get(j);
				
				// A level-2 class is a child when its first four characters equal the level-1
				// code. A level-2 class whose prefix matches no level-1 code is never added.
				if(classeNivel1.getCod_Classe().equals(classeNivel2.getCod_Classe().substring(0,4))){
					classes.add(classeNivel2);
					
					for(int k = 0; k < nivel3.size(); k++){
						ClasseValue classeNivel3 = (ClasseValue) nivel3.get(k);
						// The same rule applies one level down, using the first eight characters.
						if(classeNivel2.getCod_Classe().equals(classeNivel3.getCod_Classe().substring(0,8))){
							
							classes.add(classeNivel3);
						}
					}
				}
			}
		}
		
		arranjoClasse =classes;
	
		
		
		for (int i = 0;i<arranjoClasse.size(); i++){
			classeAux = (ClasseValue) arranjoClasse.get(i);
			codigo = classeAux.getCod_Classe();
			if(codigo.length()==4)
				descricao="" + classeAux.getDes_Classe();
			// Dashes mark depth: a level-2 class described as Foo becomes "- -Foo", and a level-3
			// one becomes "- - - -Foo".
			if(codigo.length()==8)
				descricao="- -" + classeAux.getDes_Classe();
			if(codigo.length()==12)
				descricao="- - - -" + classeAux.getDes_Classe();
			if(codigo.length()==16)
				descricao="- - - - - -" + classeAux.getDes_Classe();
			
			// The description is overwritten on the ClasseValue object itself; no copy is made
			// here.
			classeAux.setDes_Classe(descricao);
			todos.add(classeAux);
		}
		col=todos;

		// Storing the list in the session rather than the request keeps it available to later
		// requests until it is replaced.
		HttpSession session = request.getSession();
		session.setAttribute("listaDeClasses", col);

		return mapping.findForward("sucesso");
	}

}
