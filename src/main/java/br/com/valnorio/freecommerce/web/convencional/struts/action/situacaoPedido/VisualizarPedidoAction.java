/*
 * Shows one order of the logged-in user, with its payment entity, parcels and formatted totals.
 * The order number comes from the request, the order is fetched by number and login, and the order
 * plus its financial entity are kept in the session. When the order has a payment condition, the
 * parcelling is loaded, each parcel's value is worked out as a percentage of the order value, and
 * the last parcel takes any rounding difference. The results go to the request as formatted
 * strings, and the request is forwarded to "sucesso".
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.situacaoPedido;

import br.com.valnorio.freecommerce.logic.entities.financas.condicao.value.CondicaoValue;
import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.parcela.value.ParcelaValue;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoDetalhadoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.entidadeFinanceira.ServicosEntidadeFinanceira;
import br.com.valnorio.freecommerce.logic.services.financas.parcelamento.ServicosParcelamento;
import br.com.valnorio.freecommerce.logic.services.negocios.pedido.ServicosPedido;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.web.convencional.util.LoginInfo;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class VisualizarPedidoAction extends PedidoAction
{

	@Override
	public FreeCommerceSecurityManager getSecurityManager() 
	{
		return new NoSecurityManager();
	}

	@Override
	public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors aes) throws IOException, ServletException, ServicoException, EntidadeException 
	{
		ServicosPedido servico = new ServicosPedido();
		ServicosEntidadeFinanceira servicosEntidadeFinanceira = new ServicosEntidadeFinanceira();
		String numPedido= (String)request.getParameter("num_Pedido");
		// The parameter wins over a request attribute of the same name. If both are null or not
		// numeric, new Integer throws NumberFormatException before the login is checked.
		Integer pedidoId = new Integer(numPedido==null?(String)request.getAttribute("num_Pedido"):numPedido);
		System.out.println("Pedido..........!!!!!!!!!!!!!!!!"+pedidoId);
		
		HttpSession https = request.getSession(false);
		LoginInfo li = https==null?null:(LoginInfo)https.getAttribute("loginInfo");
		if(li==null)
		{
			// After sendError the response is committed, and returning null tells Struts not to
			// forward.
			response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
			return null;
		}
		
		// Passing the login as well as the number limits the lookup to that user's orders.
		PedidoDetalhadoValue pedido = servico.encontrarPedidoDetalhadoPorNumeroLogin(pedidoId, li.getLogin());
		
		EntidadeFinanceiraValue efv = servicosEntidadeFinanceira.encontrarEntidadeFinanceiraPorId(pedido.getCondicaoPagamento().getId_Entid_Financ());
		// The financial entity and the order go in the session, not the request, so they stay
		// available after this request ends.
		https.setAttribute("entidadeFinanceira", efv);
		System.out.println(pedido.getCondicaoPagamento());
		https.setAttribute("visualizarPedido", pedido);
		
		// valor stays 0 when the order has no payment condition id, or one not above 0, so
		// "valorTotalPedido" then shows zero.
		double valor=0d;
		if(pedido.getId_Condic()!=null&& pedido.getId_Condic().intValue()>0)
		{
			ServicosParcelamento servicoParc = new ServicosParcelamento();
			
			CondicaoValue cv = pedido.getCondicaoPagamento();
			ParcelamentoValue pv = servicoParc.encontrarParcelamentoPorId(cv.getId_Parcel());
			Collection parcelas = pv.getParcelas();
			Iterator it = parcelas.iterator();
			ArrayList valores = new ArrayList();
			
			// Any positive rate, including a fractional one such as 0.5, shows the interest.
			if(pv.getVal_Juros().doubleValue()>0)
			{
				request.setAttribute("juros",pv.getJuros()+"%");
				// The interest is shown only. For an order of 200.00 at rate 2, the value is 200 *
				// 2 / 100 = 4.00, and it is not added to valor.
				request.setAttribute("valorDoJuros",Formatacao.formataQuatorzeDois(new Double(pedido.getVlr_Pedido()*(pv.getVal_Juros().doubleValue()/100d))));
			}
			valor=pedido.getVlr_Pedido();
			
			double sumParc=0d;
			
			while(it.hasNext())
			{	ParcelaValue parcela = (ParcelaValue)(it.next());
				
				// Each parcel is its percentage of the order value. With 100.00 and three parcels
				// of 33.33, each is 33.33.
				double vparc=(parcela.getVal_Perc_Parcel()*valor)/100.0d;
				parcela.setApartirDe(pedido.getDat_Pedido().getDate());
				sumParc+=vparc;
				
				// Every parcel except the last keeps its raw computed value.
				if(it.hasNext())
				{
					valores.add(Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(vparc))));
					parcela.setVal_Parcel(new Double(vparc));
				}else{ 
						// the last parcel absorbs the difference so the parcels add up to the order value
						if(sumParc<valor)
						{
							// Example: 33.33 + 33.33 + 33.33 = 99.99, so the last parcel becomes
							// 33.33 + 0.01 = 33.34.
							valores.add(Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(vparc+valor-sumParc))));
							parcela.setVal_Parcel(new Double(vparc+valor-sumParc));
						}
						// Percentages adding up to more than 100 give a sum above valor, so the
						// last parcel is cut by the excess.
						if(valor<sumParc){
							valores.add(Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(vparc-(sumParc-valor)))));
							parcela.setVal_Parcel(new Double(vparc-(sumParc-valor)));
						}
						// Exactly one of the three checks matches, so valores always gets one
						// entry per parcel, in iteration order.
						if(valor==sumParc){
							valores.add(Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(vparc))));
							parcela.setVal_Parcel(new Double(vparc));
						}
					 }
			}
			
			request.setAttribute("valFrete",Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(pedido.getVal_Frete())));
			// The parcel objects were changed in place above, so the view sees the same values as
			// in "valoresDaParcela".
			request.setAttribute("parcelas", parcelas);
			request.setAttribute("valoresDaParcela", valores);
			request.setAttribute("valorDoPedidoComJuros",Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(valor))));
		}
		// Set on both paths, holding the order value or 0.
		request.setAttribute("valorTotalPedido",Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(valor))));
		return mapping.findForward("sucesso");
	}
}
