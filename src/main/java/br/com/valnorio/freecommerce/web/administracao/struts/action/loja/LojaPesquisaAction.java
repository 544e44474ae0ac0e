/*
 * Loads the store edit page. The single store is wrapped in a LojaForm and put in the request
 * along with the currency, state and country lists. The cities of the store's state go into the
 * session under "listaDeCidadesCobranca". The stored SMTP password is then decrypted with the key
 * from WEB-INF/des.key, so the form shows the plain value that LojaAlteraAction encrypts again on
 * save.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.loja;

import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.cidade.ServicosCidade;
import br.com.valnorio.freecommerce.logic.services.estado.ServicosEstado;
import br.com.valnorio.freecommerce.logic.services.loja.ServicosLoja;
import br.com.valnorio.freecommerce.logic.services.pais.ServicosPais;
import br.com.valnorio.freecommerce.logic.services.produtos.moeda.ServicosMoeda;
import br.com.valnorio.freecommerce.web.administracao.struts.form.loja.LojaForm;
import br.com.valnorio.freecommerce.web.seguranca.criptografia.Descrypt;
import br.com.valnorio.freecommerce.web.seguranca.criptografia.Encrypt;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.Key;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**  
 * Servlet Action para a funcionalidade da loja
 */
public class LojaPesquisaAction extends TrataExcecoesAction {

    public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, EntidadeException, ServicoException {
        ServicosLoja lojaServices = new ServicosLoja();
        ServicosMoeda moedaServices = new ServicosMoeda();
        ServicosPais paisServices = new ServicosPais();
        ServicosEstado estadoServices = new ServicosEstado();
        ServicosCidade cidadeServices = new ServicosCidade();
        

        LojaValue loja = lojaServices.encontrarLoja();
        ArrayList moeda = (ArrayList) moedaServices.encontrarTodasMoedas();
        ArrayList pais = (ArrayList) paisServices.encontrarTodosPaises();
        ArrayList estado = (ArrayList) estadoServices.encontrarTodosEstados();
        LojaForm lojaForm = new LojaForm(loja);
        // The city list is picked by the store's state code as read back through the form.
        ArrayList cidade = (ArrayList) cidadeServices.encontrarTodasCidadesPorEstado(lojaForm.getLoja().getSig_Estado());
       
        // Cities are kept in the session rather than the request, so they stay available on later
        // requests in the same session.
        HttpSession session = request.getSession();
        
        request.setAttribute("LojaForm", lojaForm);
        request.setAttribute("listaDeMoedasLoja", moeda);
        request.setAttribute("listaDeEstados", estado);
        request.setAttribute("listaDePaises", pais);
        session.setAttribute("listaDeCidadesCobranca", cidade);
        
        /*******************************
         * DESCRIPITOGRAFIA DA SENHA
         ******************************/ 
        if (!loja.getSmtp_Senha().equals("")){
        	
        	try {
        		            
            	//Lê chave do arquivo
            	ObjectInputStream in = new ObjectInputStream(new FileInputStream( request.getRealPath("WEB-INF") + "/des.key"));
        	 	// The serialized Key read here must be the same one LojaAlteraAction used when
        	 	// saving, or the decrypted text will not match what was entered.
        	 	Key key = (Key)in.readObject();
        	 	in.close();
            	
        	 	// Descriptografa a senha
            	Encrypt encrypt = new Encrypt();
            	Descrypt descrypt = new Descrypt();
            	
            	String descriptografada = descrypt.descrypt(loja.getSmtp_Senha(), key);
            	
            	loja.setSmtp_Senha(descriptografada);

            	} catch (Exception e){
            		// Unlike the save action, a failure here does not stop the page. The password
            		// is blanked and the page still loads.
            		System.out.println("ERRO ao tentar ler o arquivo ->"+e);
            		loja.setSmtp_Senha("");
            	}
        }
             
/*******************************
 * DESCRIPITOGRAFIA DA SENHA
 ******************************/             
        
        
        return mapping.findForward("sucesso");
    }
}
