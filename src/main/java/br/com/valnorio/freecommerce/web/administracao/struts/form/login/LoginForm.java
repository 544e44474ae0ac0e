/*
 * Plain Struts ActionForm with two string properties, read and written only through their getters
 * and setters; the store's LoginForm subclasses it to reuse both fields unchanged.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.form.login;

import org.apache.struts.action.ActionForm;

/**
 * Login e senha digitados na página de login.
 */
public class LoginForm extends ActionForm {
	private String login;
	private String password;

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
