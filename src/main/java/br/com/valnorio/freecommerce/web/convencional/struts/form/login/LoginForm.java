package br.com.valnorio.freecommerce.web.convencional.struts.form.login;

/**
 * Login (e-mail) e senha digitados na página de login da loja: os mesmos campos do login da
 * administração.
 */
public class LoginForm extends br.com.valnorio.freecommerce.web.administracao.struts.form.login.LoginForm {
}
