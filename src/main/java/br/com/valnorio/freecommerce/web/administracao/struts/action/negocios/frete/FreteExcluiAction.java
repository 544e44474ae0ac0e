/*
 * Deletes one freight record whose id arrives in the request parameter "frete.id_Frete", then
 * forwards to "sucesso". The form argument is never read.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.frete;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.negocios.frete.ServicosFrete;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action responsavel por excluir os fretes.
 * 
 * */

public class FreteExcluiAction extends FreteCancelableAction {

	/**
	 * The parameter must hold a decimal integer. If it is absent (null) or not numeric, new
	 * Integer throws NumberFormatException and deletarFrete is never reached.
	 */
	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException,
			EntidadeException {

		//Obtendo um servi√ßo de fretes//
		ServicosFrete servicoFrete = new ServicosFrete();

		//Obtendo o id do frete da requisicao//
		String id = (String) request.getParameter("frete.id_Frete");

		//Deletando o frete especifico//
		servicoFrete.deletarFrete(new Integer(id));

		// Reached only after deletarFrete returns without throwing.
		return mapping.findForward("sucesso");
	}
}
