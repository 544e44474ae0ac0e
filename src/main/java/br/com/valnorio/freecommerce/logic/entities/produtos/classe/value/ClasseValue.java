/*
 * Holds a class record as a code, a description and a list of sub-entries. The copy constructor,
 * which clone also uses, assigns the same list object to the new instance rather than copying its
 * elements. Changes to the sub-entry list are therefore seen through both the original and the
 * copy.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.classe.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;
import java.util.ArrayList;

public class ClasseValue implements Serializable, EntidadeValue {	

	private String cod_Classe = new String();
	private String des_Classe = new String();
	private ArrayList sub_Classe = new ArrayList();
	
	public ClasseValue()
	{
		
	}
	
	public ClasseValue(ClasseValue value)
	{
		setCod_Classe(value.getCod_Classe());
		setDes_Classe(value.getDes_Classe());
		setSub_Classe(value.getSub_Classe());		
	}

	
	public void setCod_Classe(String cod_Classe) {
		this.cod_Classe = cod_Classe;
	}
	public String getCod_Classe() {
		return cod_Classe;
	}
	public void setDes_Classe(String des_Classe) {
		this.des_Classe = des_Classe;
	}
	public String getDes_Classe() {
		return des_Classe;
	}
	public void setSub_Classe(ArrayList sub_Classe) {
		this.sub_Classe = sub_Classe;
	}
	public ArrayList getSub_Classe() {
		return sub_Classe;
	}
	
	public Object clone()
	{
		ClasseValue cloned = new ClasseValue(this);
		return cloned;
	}
	
	public String toString()
	{
		// The list is appended through its own toString, so the sub-entries print as their string
		// forms inside square brackets.
		String retorno = new StringBuffer().append("\nClasse : \n")
		.append("codigo =\t").append(this.cod_Classe).append("\n")
		.append("nome   =\t").append(this.des_Classe).append("\n")
		.append("subClasses =\t").append(this.sub_Classe).append("\n").toString();		
		return retorno;
	}
}
