/*
 * Loads one instalment plan by the id_Parcel request parameter. The plan is wrapped in a new
 * ParcelamentoForm and placed in the request. Its instalment list goes into the session as
 * listaDeParcelas, so that list outlives the request. Control then forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.parcelamento;

import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.parcelamento.ServicosParcelamento;
import br.com.valnorio.freecommerce.web.administracao.struts.form.financas.parcelamento.ParcelamentoForm;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ParcelamentoPesquisaAction extends ParcelamentoAction
{
	
	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
		HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
	throws IOException, ServletException, ServicoException, EntidadeException
	{	
		
		ServicosParcelamento servico = new ServicosParcelamento();
		
		// The parameter here is id_Parcel, not the parcelamento.id_Parcel used for deletion; a
		// missing or non-numeric value throws NumberFormatException.
		Integer id = new Integer(request.getParameter("id_Parcel"));
		
		ParcelamentoValue parcelamento = servico.encontrarParcelamentoPorId(id);
		ParcelamentoForm parcelamentoForm = new ParcelamentoForm(parcelamento);
		
		// The instalments are read back through the form's own plan, not through the looked-up
		// value directly.
		ArrayList parcelas = parcelamentoForm.getParcelamento().getParcelas();

		HttpSession session = request.getSession();
		
		session.setAttribute("listaDeParcelas", parcelas);
		
		request.setAttribute("ParcelamentoForm", parcelamentoForm);
		
		return mapping.findForward("sucesso");
		
	}
}
