/*
 * Handles the admin login post by passing the form's login and password to the user service for
 * validation. On success, the old session is swapped for a new one holding the user record and the
 * login time, a user log entry is saved, and the "sucesso" forward is returned. On failure, an
 * error goes into the shared error list and null is returned so the same page is shown again.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.login;

import br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.value.LogUsuarioValue;
import br.com.valnorio.freecommerce.logic.entities.usuario.value.UsuarioValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.ServicosUsuario;
import br.com.valnorio.freecommerce.logic.util.TDate;
import br.com.valnorio.freecommerce.web.administracao.struts.form.login.LoginForm;
import br.com.valnorio.freecommerce.web.convencional.util.LoginInfo;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;
import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LoginAction extends TrataParametrosAction {

	public FreeCommerceSecurityManager getSecurityManager() {
		return new NoSecurityManager();
	}
		 

		  public ActionForward executeAction( ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors errors )
		    throws IOException, ServletException, EntidadeException, ServicoException {
			  
			  ServicosUsuario userServices = new ServicosUsuario();
			  TDate dt_Valid = new TDate();
			  LogUsuarioValue logUsuario = new LogUsuarioValue();
			  LoginInfo loginInfo = new LoginInfo();
			
		    // Extract attributes we will need
		    String login = ( (LoginForm) form ).getLogin();
		    String senha = ( (LoginForm) form ).getPassword();

		    // Validation comes first, so only a valid login and password pair reaches the session
		    // code below. A failed attempt leaves any existing session as it was.
		    if(userServices.validarUsuario(login,senha)) {

		    	// getSession(false) returns null when there is no session, so no session is
		    	// created only to be thrown away. An existing session is invalidated so that
		    	// attributes from before the login do not carry into the logged-in session.
		    	HttpSession sessaoAnterior = request.getSession(false);
		    	if (sessaoAnterior != null) {
		    		sessaoAnterior.invalidate();
		    	}
		    	// After the invalidation, getSession(true) creates a fresh session.
		    	HttpSession session = request.getSession(true);
		        UsuarioValue usuario = userServices.encontrarUsuarioPorLogin(login);
		        
		        // Other code reads the logged-in user under "usuarioInfo" and the login time, in
		        // milliseconds, under "loginInfo".
		        session.setAttribute("usuarioInfo", usuario);
		        loginInfo.setLoginTime(System.currentTimeMillis());
		        session.setAttribute("loginInfo",loginInfo);
		             
		        // The log entry records the user's id_Login with the system date from TDate, and
		        // it is written only after the session is set up.
		        logUsuario.setId_Login(usuario.getId_Login());
		        logUsuario.setDat_Acao(new TDate(dt_Valid.getDataSistema()));
		        userServices.cadastrarLogUsuario(logUsuario);
				  	        
		        return mapping.findForward( "sucesso" );
		   } else {
			  
	           // Returning null instead of a forward keeps the user on the same page, with the
	           // message "errors.login.acessoNegado" stored under the key "erroValidacao".
	           errors.add( "erroValidacao", new ActionError( "errors.login.acessoNegado"));
	           return null; // continuar na mesma página
		   }
}

/**
 * Quando uma EntidadeException é recebida por esse Action,
 * significa que o usuário não foi localizado no banco de dados.
 *
 * @return java.lang.String
 */
public String getErroEntidadeNaoEncontrada() {
	// This key differs from "errors.login.acessoNegado", which is the one used when the password
	// check fails.
	return "errors.login.negado";
}
}
