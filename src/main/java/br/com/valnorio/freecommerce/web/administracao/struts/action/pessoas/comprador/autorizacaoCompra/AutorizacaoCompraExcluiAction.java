/*
 * Deletes one purchase authorization, identified by a buyer id and a person id read from request
 * parameters, then forwards to the sucesso mapping.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.comprador.autorizacaoCompra;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AutorizacaoCompraExcluiAction extends AutorizacaoCompraCancelableAction {

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,ActionErrors ae)
			throws IOException, ServletException, EntidadeException, ServicoException {
		
		ServicosComprador servicoAutorizacaoCompra = new ServicosComprador();
		
		// Both ids are required: a missing or non-numeric parameter makes the Integer constructor
		// throw NumberFormatException before any deletion runs.
		Integer comprador  = new Integer (request.getParameter("autorizacaoCompra.id_Comprador"));
		Integer pessoa  = new Integer(request.getParameter("autorizacaoCompra.id_Pessoa"));
		
		// The service takes the person id first and the buyer id second, the reverse of the order
		// in which the parameters are read.
		servicoAutorizacaoCompra.deletarAutorizacaoCompra(pessoa, comprador);
		
		return mapping.findForward("sucesso");
	}
}
