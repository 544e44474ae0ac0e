/*
 * Saves the store settings from the admin form. When the "forward" parameter is "listarCidades",
 * it only puts the currency list, the form and the chosen state into the request and goes to
 * "carregaCidades" without saving. Otherwise it encrypts a non-empty SMTP password with the key in
 * WEB-INF/des.key, lets an uploaded logo replace the image id, updates the store and copies the
 * page size to the session.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.loja;

import br.com.valnorio.freecommerce.logic.entities.imagem.value.ImagemValue;
import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.imagem.ServicosImagem;
import br.com.valnorio.freecommerce.logic.services.loja.ServicosLoja;
import br.com.valnorio.freecommerce.logic.services.produtos.moeda.ServicosMoeda;
import br.com.valnorio.freecommerce.web.administracao.struts.form.loja.LojaForm;
import br.com.valnorio.freecommerce.web.seguranca.criptografia.Descrypt;
import br.com.valnorio.freecommerce.web.seguranca.criptografia.Encrypt;
import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.Key;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

public class LojaAlteraAction extends TrataParametrosAction {

public ActionForward executeAction(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response,
		ActionErrors ae) throws IOException, ServletException,
		ServicoException, EntidadeException {
	LojaForm lojaForm = (LojaForm) form;
	LojaValue lojaValue = lojaForm.getLoja();
	FormFile imageFile = lojaForm.getSim_Empres();
	
	if ((imageFile==null)||(imageFile.getFileSize()<=0))
		System.out.println("ALTERA LOJA ACTION - NAO EXISTEM IMAGEM");


	ServicosLoja servicoLoja = new ServicosLoja();
	ServicosImagem servicoImagem = new ServicosImagem();
	
	// The branch taken depends on this parameter, and equals is called on it directly, so every
	// request must carry it.
	String forward = request.getParameter("forward");


	// This branch returns before any encryption or saving, so nothing typed on the form is stored
	// yet. The form goes back under "LojaForm" and the state code under "ESTADO", which
	// LojaPesquisaRelacionadosAction reads to list the cities.
	if (forward.equals("listarCidades")) {

	    ServicosMoeda moedaServices = new ServicosMoeda();
		ArrayList moeda = (ArrayList) moedaServices.encontrarTodasMoedas();

		request.setAttribute("listaDeMoedasLoja", moeda);
		
	  	request.setAttribute("LojaForm", lojaForm);
		
	   	request.setAttribute("ESTADO",((LojaForm) form).getLoja().getSig_Estado());
	    
	
		return mapping.findForward("carregaCidades");
	}
/*******************************
 * CRIPTOGRAFIA DA SENHA
 ******************************/ 
if (!lojaValue.getSmtp_Senha().equals("")){
		
	try {
			
		// Lê chave do arquivo
		ObjectInputStream in = new ObjectInputStream(new FileInputStream( request.getRealPath("WEB-INF") + "/des.key"));
	 	// The key file holds a serialized java.security.Key. Any failure to read, cast or encrypt
	 	// becomes a ServletException, so the store is never updated with the plain password.
	 	Key key = (Key)in.readObject();
	 	in.close();
	
	 	// Criptografa a senha
	 	Encrypt encrypt = new Encrypt();
	 	Descrypt descrypt = new Descrypt();
	
	 	String criptografada = encrypt.encrypt(lojaValue.getSmtp_Senha(), key);
	 	
	 	lojaValue.setSmtp_Senha(criptografada);

		} catch (Exception e){
	 		System.out.println("ERRO ao tentar ler o arquivo ->"+e);
	 		throw new ServletException("ERRO ao tentar ler o arquivo", e);
		}
}		
/*******************************
 * CRIPTOGRAFIA DA SENHA
 ******************************/ 
	Integer id_Imagem = null;
	
	System.out.println("LOJA ALYERA ACTION - ID IMAGEM --->"+lojaValue.getId_Imagem());
	// The image id starts as the one already on the store. A non-empty upload below replaces it
	// with the id of the newly inserted image, and with no upload the old id is kept.
	if (lojaValue.getId_Imagem() != null) {
		id_Imagem = lojaValue.getId_Imagem();
			
		
	}
	if ((imageFile!=null)&&(imageFile.getFileSize()>0)) {
		ImagemValue imagemValue = new ImagemValue(imageFile.getFileData(), imageFile.getContentType());
		id_Imagem = servicoImagem.inserirImagem(imagemValue);
	}

	lojaValue.setId_Imagem(id_Imagem);
	servicoLoja.atualizarLoja(lojaValue);
	
	// The session's "itensPorPagina" is refreshed with the saved products-per-page value, the same
	// key LojaListaAction sets.
	request.getSession().setAttribute("itensPorPagina", lojaValue
			.getProd_Pagina());

	return mapping.findForward("sucesso");
}
}
