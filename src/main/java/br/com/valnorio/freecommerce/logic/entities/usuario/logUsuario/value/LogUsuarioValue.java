/*
 * Serializable holder for one user-log entry, a login id and an action date, with a copy
 * constructor that clone delegates to.
 */
package br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.io.Serializable;

public class LogUsuarioValue implements Serializable, EntidadeValue
{
	
	private String id_Login = new String();
	private TDate dat_Acao;
    
	
	public LogUsuarioValue(){
        // Construtor default que não faz nada.
    }
    
	
	/**
	 * Copies the login String and the TDate reference, so the copy shares the same TDate object
	 * with the source.
	 */
	public LogUsuarioValue(LogUsuarioValue value){	
		this.setId_Login(value.getId_Login());
		this.setDat_Acao(value.getDat_Acao());	
		
	}
    
	
	public void setId_Login(String id_Login) {
		this.id_Login = id_Login;
	}
	
	public String getId_Login() {
		return id_Login;
	}
	

	public void setDat_Acao(TDate dat_Acao){
		this.dat_Acao = dat_Acao;
	}
	
	public TDate getDat_Acao(){
		return this.dat_Acao;
	}
	
	
	public Object clone()
	{
		LogUsuarioValue cloned = new LogUsuarioValue(this);
		
		return cloned;
	}
	
	
	/**
	 * Requires dat_Acao to be set: after the default constructor it is null, and getStrData would
	 * throw NullPointerException.
	 */
	public String toString()
	{
		String retorno;
		
		retorno = "Log do Usuario : \n" +
				"Login =\t"+id_Login+"\n" +
				"Data  =\t"+dat_Acao.getStrData()+"\n";
		
		return retorno;
	}
	
}
