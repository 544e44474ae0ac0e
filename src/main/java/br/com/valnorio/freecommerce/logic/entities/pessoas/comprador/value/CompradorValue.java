/*
 * Serializable holder for a buyer's login, numeric id and password, carried between Comprador and
 * its DAO.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.value;

import br.com.valnorio.freecommerce.logic.entities.EntidadeValue;

import java.io.Serializable;

public class CompradorValue implements Serializable, EntidadeValue {
	
	/**
	 * Login and password start as empty strings while the id starts null.
	 */
	private String 		id_Login	= new String();
	private Integer 	id_Comprador;
	private String 		id_Senha	= new String();
		
	public CompradorValue() {}

	/**
	 * Copies field references; String and Integer are immutable, so the copy cannot be changed
	 * through the source.
	 */
	public CompradorValue(CompradorValue value) {
		this.setId_Login(value.getId_Login());
		this.setId_Comprador(value.getId_Comprador());
		this.setId_Senha(value.getId_Senha());
	}

	public void setId_Login(String id_Login) {
		this.id_Login = id_Login;
	}

	public String getId_Login() {
		return id_Login;
	}
	
	public void setId_Comprador(Integer id_Comprador) {
		this.id_Comprador = id_Comprador;
	}

	public Integer getId_Comprador() {
		return id_Comprador;
	}
	
	public void setId_Senha(String id_Senha) {
		this.id_Senha = id_Senha;
	}

	public String getId_Senha() {
		return id_Senha;
	}

	/**
	 * Builds the copy through the copy constructor rather than Object.clone, so no Cloneable check
	 * is involved.
	 */
	public Object clone()
	{
		CompradorValue cloned = new CompradorValue(this);
		return cloned;
	}

	public String toString()
	{
		String retorno = new String();
		
		retorno	  = "Comprador : \n";
		retorno += "Login =\t" + this.id_Login + "\n"; 
		// The numeric id is labelled CPF in the output.
		retorno += "CPF   =\t" + this.id_Comprador + "\n";
		// The password is masked with asterisks unless it is null, in which case the text null is
		// printed.
		retorno += "Senha =\t" + (this.id_Senha == null ? null : "********") + "\n";
		
		return retorno;
	}
}
