/*
 * Handles a forgotten-password request. When the submitted login exists, it makes a new random
 * numeric password and e-mails it to the login address through the store's SMTP server. Only after
 * the send succeeds does it save that password on the buyer's person record. The store's settings
 * come from the "Loja" session attribute, and a stored SMTP password is decrypted with a key read
 * from WEB-INF before connecting.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.mail;

import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.value.CompradorValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.convencional.struts.form.login.EsqueceuSenhaForm;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.criptografia.Descrypt;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Properties;
import java.util.Random;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action que enviar o EMail
 */


public class EnviarMailAction extends TrataExcecoesAction {
	
	public FreeCommerceSecurityManager getSecurityManager() {
		return new NoSecurityManager();
	}
	
	/**
	 * Returns the "sucesso" forward after a successful send and password update. For an unknown
	 * login it adds the "erroLogin" error and returns null. Any failure after the login check is
	 * thrown as a ServletException.
	 */
	public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors errors)
			throws IOException, ServletException, ServicoException, EntidadeException  {
		
		 // Instancia os servicos	 
		ServicosComprador servicosComprador = new ServicosComprador();
		ServicosPessoa servicosPessoa = new ServicosPessoa();
		
		    // Captura dados do form		
		String login = ((EsqueceuSenhaForm)form).getLogin();		
		// The store must already be in the session under "Loja". Its SMTP host, sender address,
		// encrypted SMTP password and name are all read from it below.
		LojaValue loja = (LojaValue) request.getSession().getAttribute("Loja");
		System.out.println("ENVIAR MAIL ACTION LOJA VALUE ---->"+loja);
		
		    // Verifica se login existe
        if (servicosComprador.validarLogin(login)) {			
				// Instancia Objetos Comprador e Pessoa Fisica	
			CompradorValue comprador = servicosComprador.encontrarCompradorPorIdLogin(login);
			// The person record is looked up by the buyer's id, so the new password is saved on
			// the person that shares that id.
			PessoaFisicaValue pessoaFisica = servicosPessoa.encontrarPessoaFisicaPorId(comprador.getId_Comprador());
				// Recupera informacaoes da Loja
			String smtpHost    = loja.getSmtp_Endereco();
			String from        = loja.getDes_EMail(); 
					 // The login itself is the recipient address. A login that InternetAddress
					 // cannot parse fails in the try block below and becomes a ServletException.
					 String to            = login;
			String senhaSmtp   = "";
				// Recupera a Senha Descriptografada	 
            if (loja.getSmtp_Senha() != null && !loja.getSmtp_Senha().equals("")) {	 				
              try{      
				System.out.println("Enviar Email ACTION - DESCRIPTOGRAFA");
			    // The key is a serialized Java object stored in des.key under the WEB-INF real
			    // path. A missing file, an unreadable object or a failed decrypt all end in a
			    // ServletException before any mail work starts.
			    ObjectInputStream in = new ObjectInputStream(new FileInputStream(request.getRealPath("WEB-INF") + "/des.key"));
			    Key key = (Key)in.readObject();
			    in.close( );
                Descrypt descrypt = new Descrypt( );
                senhaSmtp = descrypt.descrypt(loja.getSmtp_Senha(), key);
                System.out.println("Enviar Email ACTION - SENHA DESCRIPTOGRAFADA");
              } catch( Exception e ){
                  System.out.println("ERRO ao tentar ler o arquivo ->"+e);
                  throw new ServletException(e);
              }  
		   }	  
		  
	   try {
		        // Cria arquivo de propriedades de e-mail	 
           	Properties properties = System.getProperties();
            Session session = Session.getInstance(properties, null);    
	          	  	 		
            	   // Define a message
            MimeMessage message = new MimeMessage(session);
	        message.setFrom(new InternetAddress(from));
	        message.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
	        message.setSubject("Senha de acesso a "+loja.getNom_Loja()+"");
                 // Gera Senha Nova e Envia para o Email	        
            String senha = gerarSenha();	                     
       	    message.setText("A sua nova senha para ter acesso a nossa loja é "+senha+". \n Atenciosamente,\n"
       	    		+loja.getNom_Loja()+".");
             // Envia Email	        		
			Transport transport = session.getTransport( "smtp" );
			try {
				// Authenticates with the store's e-mail address as the user name and the decrypted
				// SMTP password, or an empty string when the store has none stored.
				transport.connect(smtpHost, from, senhaSmtp);
				System.out.println("TRANSPORT CONNECT");			
				transport.sendMessage(message,message.getAllRecipients());		
			} finally {
				// Closing in finally releases the connection even when connect or sendMessage
				// throws.
				transport.close();
			}
		    
		      // Atualiza a Senha da Pessoa Fisica	        
		    pessoaFisica.setId_Senha(senha);
		    servicosPessoa.atualizarPessoaFisica(pessoaFisica);	        
		    System.out.println("MAIL ENVIADO COM SUCESSO ----------------->");
	   }
	   catch (Exception e) {
		      // Any exception from building, sending or the update is printed and rethrown wrapped
		      // in a ServletException.
		      System.out.println("ERRO NO ENVIAR MAIL ACTION ----------------->"+e);
			  e.printStackTrace();
			  throw new ServletException(e);
	   }
       return mapping.findForward("sucesso");
      }
       System.out.println("ENVIAR MAIL ACTION - LOGIN INVALIDO");
       errors.add("erroLogin", new ActionError("errors.login.loginInvalido"));
      return null;
	}
	
	/**
	 * Método que gera uma senha numérica aleatória
	 * @return String com a senha gerada
	 *  
	 */
	public String gerarSenha() {	
		// Builds a 12-character string of decimal digits, each from SecureRandom.nextInt(10).
		// Leading zeros stay, as in "048193775620", which gives 10^12 possible values.
		Random rand = new SecureRandom();
		String numero;
		numero = new String();
		for (int i = 0; i < 12; i++) numero += rand.nextInt(10);
		return numero;	
	}	
}
