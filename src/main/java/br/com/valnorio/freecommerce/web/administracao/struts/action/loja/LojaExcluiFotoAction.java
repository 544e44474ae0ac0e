/*
 * Removes the store's logo. Given the "loja.id_Loja" request parameter, it loads that store,
 * deletes its image through the image service and saves the store with no image id. Without the
 * parameter nothing changes, and both cases go to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.loja;

import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.imagem.ServicosImagem;
import br.com.valnorio.freecommerce.logic.services.loja.ServicosLoja;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**  
 * Servlet Action para a funcionalidade da loja
 */
public class LojaExcluiFotoAction extends TrataExcecoesAction {

public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException, EntidadeException {

        
    ServicosLoja servicoLoja = new ServicosLoja();
    ServicosImagem servicoImagem = new ServicosImagem();
    LojaValue loja;
	Integer id;
    
    String id_Loja = request.getParameter("loja.id_Loja");
   
    if (id_Loja != null) {
        // The parameter is parsed as a decimal integer, so a non-numeric value raises
        // NumberFormatException.
        id = new Integer(id_Loja);
        loja = servicoLoja.encontrarLojaPorId(id);
        
        Integer id_Imagem = loja.getId_Imagem();
        
        System.out.println("LojaExcluiFotoAction::continueExecute-> id_Imagem = "+id_Imagem);
        
        // The image id is read and deleted before setId_Imagem(null) clears it. Reversing the
        // order would lose the id before the delete.
        servicoImagem.deletarImagem(id_Imagem);
        
        loja.setId_Imagem(null);
        
        servicoLoja.atualizarLoja(loja);
    }
    
	return mapping.findForward("sucesso");
}
}
