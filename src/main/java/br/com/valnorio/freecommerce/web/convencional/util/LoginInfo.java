package br.com.valnorio.freecommerce.web.convencional.util;

import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.value.CompradorValue;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializing an instance succeeds only if TDate and CompradorValue are serializable as well.
 */
public class LoginInfo implements Serializable{
	
	private TDate data;
	CompradorValue comprador;
	
	public String getStringLoginTime(){
		
		// One of the setLoginTime overloads must be called first; until then data is null.
		return data.formata();
	}
	
	public void setLoginTime(long logTime){
		// logTime is milliseconds since the epoch, as java.util.Date expects.
		Date loginTime = new Date(logTime);
		data = new TDate(loginTime);
	}
	
	public void setLoginTime(Date loginTime){
		data = new TDate(loginTime);
	}
	/**
	 * @return Returns the login.
	 */
	public String getLogin() {
		// The login, password and id getters all read from comprador, so setComprador must be
		// called first.
		return comprador.getId_Login();
	}
	/**
	 * @return Returns the senha.
	 */
	public String getSenha() {
		return comprador.getId_Senha();
	}
	/**
	 * @return Returns the idPessoa.
	 */
	public Integer getIdPessoa() {
		return comprador.getId_Comprador();
	}

	/**
	 * @return Returns the comprador.
	 */
	public CompradorValue getComprador() {
		return comprador;
	}
	/**
	 * @param comprador The comprador to set.
	 */
	public void setComprador(CompradorValue comprador) {
		this.comprador = comprador;
	}
}
