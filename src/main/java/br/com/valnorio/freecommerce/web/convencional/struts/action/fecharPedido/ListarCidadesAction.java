/*
 * Loads every city of the delivery state held in the checkout form's order, keeps the list in the
 * session under "cidades" and forwards to "sucesso". The state is read from the form, so the form
 * must already carry the state the user picked.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.fecharPedido;

import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.cidade.ServicosCidade;
import br.com.valnorio.freecommerce.web.convencional.struts.form.fecharPedido.FecharPedidoForm;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ListarCidadesAction extends TrataExcecoesAction {

    
    
	public ActionForward continueExecute(
		ActionMapping pActionMapping,
		ActionForm pActionForm,
		HttpServletRequest pReq,
		HttpServletResponse pRep,
		ActionErrors errors)
		throws IOException, ServletException, ServicoException, EntidadeException {

        
		ServicosCidade servicoCidade = new ServicosCidade();
       
		FecharPedidoForm pedidoForm = (FecharPedidoForm) pActionForm; 
        PedidoValue pv = (PedidoValue) pedidoForm.getPedido();
		

		
		// The service result must be an ArrayList, because the cast below throws
		// ClassCastException for any other Collection.
		Collection col = servicoCidade.encontrarTodasCidadesPorEstado(pv.getSig_Estado_Entreg());
		ArrayList cidades = new ArrayList();
		cidades = (ArrayList) col;
		// Stored in the session rather than the request, so the list outlives this request and
		// stays available to later checkout pages.
		pReq.getSession().setAttribute("cidades",cidades);
		
		String id = pReq.getParameter("id_Aut_Compra");
		System.out.println("ESTOU DENTRO DO LISTAR CIDADE E O VALOR DO IDAUTCOMPRA :"+ id);
		
		return pActionMapping.findForward("sucesso");
		
            
        
	}

}
