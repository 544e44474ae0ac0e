/*
 * Registers a new currency from the submitted MoedaForm. After the service call returns, it stores
 * a success message in the request and forwards to sucesso.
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

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class MoedaInsereAction extends MoedaAction {
	public ActionForward continueExecute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response,
		ActionErrors ae)
		throws IOException, ServletException, ServicoException, EntidadeException {

		ServicosMoeda servicoMoeda = new ServicosMoeda();		
		MoedaValue moedaValue = ((MoedaForm) form).getMoeda();		
					
		servicoMoeda.cadastrarMoeda(moedaValue);		
		
		// The message is added only after cadastrarMoeda returns, so an exception from the insert
		// leaves no success text. It goes into a new ActionErrors, not into ae.
		ActionErrors errors = new ActionErrors();
		errors.add(
			"sucessoInclusao",
			new ActionError(
				"sucesso.moeda.cadastro",
				"A moeda foi cadastrada com sucesso."));
		saveErrors(request, errors);
				
		return mapping.findForward("sucesso");
	}
}
