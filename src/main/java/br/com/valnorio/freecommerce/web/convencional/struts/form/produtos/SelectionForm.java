/*
 * Holds the search word typed by the user. It starts as null and is not validated.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.form.produtos;

import org.apache.struts.action.ActionForm;

public class SelectionForm extends ActionForm {
	
	String palavraDigitada = null;

	public String getPalavraDigitada(){
		return palavraDigitada;
	}
	
	public void setPalavraDigitada(String palavra){
		palavraDigitada = palavra;
	}
		
}
