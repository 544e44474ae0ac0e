/*
 * Deletes one instalment plan whose id arrives in the parcelamento.id_Parcel request parameter,
 * then forwards to "sucesso"; service exceptions propagate instead.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.parcelamento;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.parcelamento.ServicosParcelamento;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ParcelamentoExcluiAction extends ParcelamentoCancelableAction
{
	
	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
	throws IOException, ServletException, ServicoException, EntidadeException
	{	
		
		ServicosParcelamento servico = new ServicosParcelamento();
		
		// A missing or non-numeric parcelamento.id_Parcel makes new Integer throw
		// NumberFormatException before any delete happens.
		Integer id = new Integer(request.getParameter("parcelamento.id_Parcel"));
		
		// The forward to sucesso is reached only if the delete returns without an exception.
		servico.deletarParcelamento(id);
		
		return mapping.findForward("sucesso");
		
	}
	
}
