package br.com.valnorio.freecommerce.web.convencional.struts.action.condicaoCompra;

import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.loja.ServicosLoja;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;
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
 *
 * Action para consulta da loja da empresa.
 */
public class CondicaoCompraListaAction extends TrataExcecoesAction {
	
	public FreeCommerceSecurityManager getSecurityManager() {
		return new NoSecurityManager();
	}

	public ActionForward continueExecute(ActionMapping mapping,ActionForm form,
							     HttpServletRequest request,HttpServletResponse response,
							     ActionErrors errors) throws IOException,ServletException,ServicoException, EntidadeException {
		
		ServicosLoja servico = new ServicosLoja();
		
		System.out.println("ACTION - CONCICAOCOMPRA");
		LojaValue loja = servico.encontrarLoja();
		// The view reads one LojaValue, not a collection, from the request attribute
		// "listaEmpresa". It is request scoped, so it only lives through this forward.
		request.setAttribute("listaEmpresa",loja);
		
		System.out.println("ACTION = CONDICAOCOMPRA ->\n "+loja );
				
		return mapping.findForward("sucesso");

	}

}
