/*
 * Updates an existing currency with the values bound to the MoedaForm and forwards to sucesso once
 * the service call returns.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.moeda;

import br.com.valnorio.freecommerce.logic.entities.produtos.moeda.value.MoedaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.moeda.ServicosMoeda;
import br.com.valnorio.freecommerce.web.administracao.struts.form.produtos.moeda.MoedaForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class MoedaAlteraAction extends MoedaCancelableAction {	
	
	public ActionForward executeAction(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response,
		ActionErrors ae)
		throws IOException, ServletException, ServicoException, EntidadeException {
				
		// A new service instance is created on each call, so this action keeps no state between
		// requests.
		ServicosMoeda servicoMoeda = new ServicosMoeda();
		ActionErrors errors = new ActionErrors();
		
		// The cast assumes the mapping binds a MoedaForm. Any other form fails with
		// ClassCastException before the update.
		MoedaForm moedaForm = (MoedaForm) form;
		MoedaValue moedaValue = moedaForm.getMoeda();
		
		// Exceptions from atualizarMoeda propagate out of the method, so no forward is returned
		// when the update fails.
		servicoMoeda.atualizarMoeda(moedaValue);
		
		return mapping.findForward("sucesso");		
	}	
}
