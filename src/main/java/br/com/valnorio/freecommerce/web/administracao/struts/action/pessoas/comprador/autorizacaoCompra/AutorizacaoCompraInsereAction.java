/*
 * Creates a purchase authorization linking a buyer to a person. The ids come from request
 * parameters, are copied into a new AutorizacaoCompraValue and passed to the buyer service, after
 * which control forwards to sucesso.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.comprador.autorizacaoCompra;

import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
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

public class AutorizacaoCompraInsereAction extends AutorizacaoCompraCancelableAction {

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response,ActionErrors ae)
			throws IOException, ServletException, ServicoException, EntidadeException {
		
		ServicosComprador servicoAutorizacaoCompra= new ServicosComprador();
		
		// The buyer id is read from the pessoaFisica parameter and the person id from the
		// pessoaJuridica one, unlike the delete and search actions, which use autorizacaoCompra.*
		// names; a missing or non-numeric value throws NumberFormatException.
		Integer comprador  = new Integer(request.getParameter("pessoaFisica.id_Pessoa"));
		Integer pessoa  = new Integer(request.getParameter("pessoaJuridica.id_Pessoa"));
		// Only the two ids are set on the value object before it is handed to the service.
		AutorizacaoCompraValue autorizacaoCompra = new AutorizacaoCompraValue();
		autorizacaoCompra.setId_Comprador(comprador);
		autorizacaoCompra.setId_Pessoa(pessoa);
		
		servicoAutorizacaoCompra.cadastrarAutorizacaoCompra(autorizacaoCompra);
		
		return mapping.findForward("sucesso");
	}
	}
