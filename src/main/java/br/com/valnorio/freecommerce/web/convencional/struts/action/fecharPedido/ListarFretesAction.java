/*
 * Looks up the freight options for the delivery state in the form's order and the total weight of
 * the session cart, puts them in the request as "fretes" and forwards to "sucesso". When no option
 * exists, it records the error freteNaoExiste under "erroFrete" and returns null instead of a
 * forward. The session is fetched without creating one, so a session holding a "carrinho" must
 * already exist.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.fecharPedido;

import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.condicao.ServicosCondicao;
import br.com.valnorio.freecommerce.logic.services.negocios.frete.ServicosFrete;
import br.com.valnorio.freecommerce.web.convencional.carrinho.Carrinho;
import br.com.valnorio.freecommerce.web.convencional.struts.form.fecharPedido.FecharPedidoForm;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListarFretesAction extends TrataExcecoesAction {
    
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
		ServicosFrete servicoFrete = new ServicosFrete();
       
		FecharPedidoForm fpform = (FecharPedidoForm) pActionForm;
		// getSession(false) returns null when no session exists, and the cart lookup below would
		// then fail with NullPointerException.
		HttpSession ses= pReq.getSession(false);
	    
        Carrinho carrinho = (Carrinho) ses.getAttribute("carrinho");
        
        //Pega a sigla do estado a partir do form.
        PedidoValue pedido = fpform.getPedido();
        String sigEst = pedido.getSig_Estado_Entreg();
        
        
        // Weight and state together select the freight options, so both the cart and the form's
        // state must be current before this call.
        Double peso  = new Double(carrinho.getPesoTotal());
        Collection fretes = servicoFrete.encontrarFretesDisponiveisPorEstadoPeso(sigEst,peso);
		
		pReq.setAttribute("fretes",fretes);
		
		System.out.println("Listar Fretes Action - ESTOU DENTRO DE LISTAR FRETES");
		
		// The list is set on the request before this check, so even on the error path the page
		// receives the empty list alongside the error.
		if(fretes.isEmpty())
		{
			errors.add("erroFrete", new ActionError("errors.pedido.fecharPedido.freteNaoExiste"));
			System.out.println("Listar Fretes Action - Estou dentro de frete empty");
			return null;
		}
		
		return pActionMapping.findForward("sucesso");
		
            
        
	}

}
