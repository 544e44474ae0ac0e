/*
 * Builds an instalment plan from the submitted form without persisting it. One ParcelaValue per
 * instalment is added to the form's ParcelamentoValue, each with a day offset and an equal
 * percentage share. The finished plan is stored in the session under Parcelamento, where the
 * insert action reads it back.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.financas.parcelamento;

import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.parcela.value.ParcelaValue;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.services.financas.parcelamento.ServicosParcelamento;
import br.com.valnorio.freecommerce.web.administracao.struts.form.financas.parcelamento.ParcelamentoForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CalculaParcelaAction extends ParcelamentoCancelableAction
{	
		
	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response, ActionErrors ae )
	throws IOException, ServletException
	{
		ServicosParcelamento servico = new ServicosParcelamento();
		ParcelamentoForm parcelamentoForm = (ParcelamentoForm) form;
			
		ParcelamentoValue parcelamentoValue = parcelamentoForm.getParcelamento();
		
				
		// A non-numeric count throws NumberFormatException. A count of zero or less skips the loop
		// and stores the plan with no new instalments.
		int numeroParcelas = new Integer(parcelamentoForm.getNum_Parcel()).intValue();
		
		double porcentagemTotal = 0;
		
		for(int i = 1; i <= numeroParcelas; i++)
		{
			ParcelaValue parcelaValue = new ParcelaValue();
			
			// Instalment i falls due at i*30 days, for example 30, 60 and 90 for three
			// instalments; a single instalment is reset to 0 days.
			parcelaValue.setNum_Dias(new Integer((i * 30)));
			
			if(numeroParcelas == 1)
			{
				parcelaValue.setNum_Dias(new Integer(0));
			}
			
			double porcentagemParcial = (100 / (double) numeroParcelas);
			
			porcentagemTotal = porcentagemTotal + (100 / (double) numeroParcelas);
			
			// For three instalments each share is 33.333...; the last one becomes its share plus
			// 100 minus the accumulated total, which absorbs any rounding drift in the sum.
			if(i == numeroParcelas)
			{
				porcentagemParcial = (100 - porcentagemTotal) +
					(porcentagemParcial);
			}
			
			parcelaValue.setVal_Perc_Parcel(new Double(porcentagemParcial));
			
			parcelamentoValue.setParcelas(parcelaValue);
			
		}
		
		HttpSession session = request.getSession();
		session.setAttribute("Parcelamento", parcelamentoValue);
		
		return mapping.findForward("sucesso");
	}
}
