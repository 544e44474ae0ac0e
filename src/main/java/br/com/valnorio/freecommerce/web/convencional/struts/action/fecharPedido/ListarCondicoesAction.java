/*
 * Fetches every payment condition the condition service reports as available, exposes it as the
 * request attribute "condicoes" and forwards to "sucesso". Nothing from the form or the session is
 * read, so it can run at any point of checkout.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.fecharPedido;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.condicao.ServicosCondicao;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListarCondicoesAction extends TrataExcecoesAction {
    
    /* (non-Javadoc)
     * @see br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction#continueExecute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, org.apache.struts.action.ActionErrors)
     */
    
	public ActionForward continueExecute(
		ActionMapping pActionMapping,
		ActionForm pActionForm,
		HttpServletRequest pReq,
		HttpServletResponse pRep,
		ActionErrors errors)
		throws IOException, ServletException, ServicoException, EntidadeException {

        
		ServicosCondicao servicoCondicao = new ServicosCondicao();
       		
		Collection colCondicao = servicoCondicao.encontrarTodasCondicoesDisponiveis();
		// Request scope only: each request that renders the conditions must pass through this
		// action again, unlike the city list, which is kept in the session.
		pReq.setAttribute("condicoes",colCondicao);
		
		return pActionMapping.findForward("sucesso");
		
            
        
	}

}
