/*
 * Prices the order for the chosen payment condition and routes checkout to the view for its
 * payment form. It loads the condition and stores it, along with the authorized person and that
 * person's name, in the session. When the order has a condition id, it applies the installment
 * plan's interest and the shipping value to the cart total. It then splits that total into
 * installments by percentage, and the last installment absorbs the remainder so the installments
 * sum to the total. The condition's payment-form code ("C", "D", "B" or "O") picks the forward,
 * and any other code goes to "falha".
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.fecharPedido;

import br.com.valnorio.freecommerce.logic.entities.financas.condicao.value.CondicaoValue;
import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.parcela.value.ParcelaValue;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.value.CompradorValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.value.PessoaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.condicao.ServicosCondicao;
import br.com.valnorio.freecommerce.logic.services.financas.entidadeFinanceira.ServicosEntidadeFinanceira;
import br.com.valnorio.freecommerce.logic.services.financas.parcelamento.ServicosParcelamento;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.web.convencional.carrinho.Carrinho;
import br.com.valnorio.freecommerce.web.convencional.struts.form.fecharPedido.FecharPedidoForm;
import br.com.valnorio.freecommerce.web.convencional.util.LoginInfo;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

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

public class CalcularPedidoAction extends TrataExcecoesAction {

	public ActionForward continueExecute(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors errors)
			throws IOException, ServletException, ServicoException,
			EntidadeException {
		
		FecharPedidoForm fecharPedidoForm	= (FecharPedidoForm) form;
		PedidoValue pedido = fecharPedidoForm.getPedido();
		
		HttpSession session = request.getSession(false);
		ServicosCondicao servicosCondicao = new ServicosCondicao();
		ServicosComprador servicosComprador = new ServicosComprador();
		ServicosPessoa servicosPessoa = new ServicosPessoa();
		ServicosEntidadeFinanceira servicosEntidade = new ServicosEntidadeFinanceira();
		
		// This condition is stored now and drives the payment-form routing at the end. The session
		// attribute is replaced later by the same lookup repeated inside the installment block.
		CondicaoValue condicao = servicosCondicao.encontrarCondicaoPorId(pedido.getId_Condic());
		
		session.setAttribute("condicao", condicao);
		
		
		Carrinho carrinho = (Carrinho) session.getAttribute("carrinho");

		double valor = carrinho.getPrecoTotal();	
		
		// The condition's financial entity name fills the form's card name field for every payment
		// form, not only for cards.
		fecharPedidoForm.setNomCartaoCredito(condicao.getNom_Entid_Financ());
		
		// "loginInfo" and "carrinho" must already be in the session, because getSession(false)
		// creates nothing.
		LoginInfo loginInfo = (LoginInfo) session.getAttribute("loginInfo");
		CompradorValue comprador = loginInfo.getComprador();
		AutorizacaoCompraValue autorizacaoCompra = servicosComprador.encontrarAutorizacaoCompra(pedido.getId_Aut_Compra());
		
		// pessoaValue is the logged-in buyer, whose natural-person record pf later supplies the
		// cardholder data. pessoa is the person on the purchase authorization, whose name the
		// views show.
		PessoaValue pessoaValue = servicosPessoa.encontrarPessoaPorId(comprador.getId_Comprador());	
		PessoaValue pessoa = servicosPessoa.encontrarPessoaPorId(autorizacaoCompra.getId_Pessoa());
		PessoaFisicaValue pf = servicosPessoa.encontrarPessoaFisicaPorId(pessoaValue.getId_Pessoa());		
		session.setAttribute("pessoa",pessoa);
		PessoaJuridicaValue pessoaJuridica;
		try{
			System.out.println("CALCULAR PEDIDO ACTION - ID PESSOA "+autorizacaoCompra.getId_Pessoa());
			// The authorized person is tried first as a natural person, and on success only
			// "nomePessoaFisica" is set.
			PessoaFisicaValue pessoaFisica = servicosPessoa.encontrarPessoaFisicaPorId(autorizacaoCompra.getId_Pessoa());			
			if(pessoaFisica != null ){		
				System.out.println("CALCULAR PEDIDO ACTION - ID PESSOA DEPOIS "+autorizacaoCompra.getId_Pessoa());
				session.setAttribute("nomePessoaFisica",pessoaFisica.getNom_Client());
			}
		}catch(EntidadeException e){
			// 7: registro inexistente como pessoa fisica, tenta pessoa juridica
			switch(e.getKind()){
				// Only this kind falls back to the company record and sets "nomePessoaJuridica".
				// Every other kind propagates out of continueExecute.
				case 7:
					 pessoaJuridica = servicosPessoa.encontrarPessoaJuridicaPorId(autorizacaoCompra.getId_Pessoa());
					 session.setAttribute("nomePessoaJuridica", pessoaJuridica.getNom_Empres());
				break;
				default:
					throw e;
			}
		}
	
		
		if(pedido.getId_Condic() != null && pedido.getId_Condic().intValue() > 0){
			
			ServicosCondicao servicoCondicao = new ServicosCondicao();
			ServicosParcelamento servicoParc = new ServicosParcelamento();
			CondicaoValue cv = servicoCondicao.encontrarCondicaoPorId(pedido.getId_Condic());	
			ParcelamentoValue pv = servicoParc.encontrarParcelamentoPorId(cv.getId_Parcel());
			Collection parcelas = pv.getParcelas();
			
			// valores collects the formatted amount of each installment in plan order. sumParc
			// accumulates the unformatted amounts so the last installment can be corrected.
			ArrayList valores = new ArrayList();
			Iterator it = parcelas.iterator();
			double vparc;
			double sumParc = 0;
			
			// The interest attributes are set only for a positive rate. The interest amount is
			// taken on the cart total before shipping, for example 10% of 500.00 is 50.00.
			if( pv.getVal_Juros().doubleValue() > 0){
				session.setAttribute("juros",(pv.getJuros() +"%"));
				session.setAttribute("valorDoJuros", Formatacao.formataQuatorzeDois(new Double(valor*( pv.getVal_Juros().doubleValue() /100))));
			}

			// Example: a 500.00 cart at 10% becomes 550.00. Shipping of 20.00 is then added
			// without interest, giving 570.00 to split.
			valor*=(1+(pv.getVal_Juros()/100));
			if(pedido.getVal_Frete() != null) valor+=(double)pedido.getVal_Frete();
			
			while(it.hasNext()){					
				ParcelaValue parcela = (ParcelaValue) it.next();				
				// Each installment is its percentage of the total. For example, three installments
				// of 33.33% of 570.00 give 189.981 each.
				vparc = ((parcela.getVal_Perc_Parcel()* valor)/100);	
				// Each installment is stamped with getDate() of the order date.
				parcela.setApartirDe(pedido.getDat_Pedido().getDate());				
				sumParc += vparc;			
				
				// Every installment but the last keeps its computed amount and skips the
				// correction below.
				if( it.hasNext()){			
					valores.add(Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(vparc))));
					parcela.setVal_Parcel(new Double(vparc));
					continue;
				}
							
				// a ultima parcela absorve a diferenca de arredondamento
				if(sumParc< valor){
					// Continuing the example, sumParc is 569.943, so the last installment becomes
					// 189.981 + 0.057 = 190.038 and the three add up to 570.00.
					valores.add(Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(vparc+(valor-sumParc)))));
					parcela.setVal_Parcel(new Double(vparc+(valor-sumParc)));
				}
	
				// When the percentages add up to more than 100, the difference is negative and the
				// last installment is reduced by it.
				if( valor < sumParc){
					valores.add(Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(vparc+(valor-sumParc)))));
					parcela.setVal_Parcel(new Double(vparc+(valor-sumParc)));
				}
				
				// Equality leaves the last installment as computed. The three tests cover less,
				// greater and equal, so exactly one of them runs for the last installment.
				if( valor == sumParc){
					valores.add(Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(vparc))));
					parcela.setVal_Parcel(new Double(vparc));
				}
				
			}
			
		  	// The installments live in the session but their formatted amounts only in the
		  	// request, so the views must be reached through this forward.
		  	session.setAttribute("parcelas",parcelas);
			request.setAttribute("valoresDaParcela",valores);
			session.setAttribute("condicao", cv);			
			session.setAttribute("valorDoPedidoComJuros",Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(valor))));
			
			// The displayed cart value and the order's own value both become the total with
			// interest and shipping.
			session.setAttribute("valorDoCarrinho",Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(valor))));
			pedido.setVlr_Pedido(new Double(valor));
		}
		
		
		// Routing uses the condition loaded at the start. Each matched code sets the condition id
		// on the order before picking its forward.
		if(condicao.getIdc_Forma_Pagto().equalsIgnoreCase("C")){
			
			pedido.setId_Condic(condicao.getId_Condic());
			// The cardholder name and birth date come from the logged-in buyer's natural-person
			// record, not from the authorized person.
			pedido.setNom_Usuar_Cartao(pf.getNom_Client());
			pedido.setDt_Nasc(pf.getDt_Nascim().formataData());
			
			return mapping.findForward("cartao");
			
		}else if(condicao.getIdc_Forma_Pagto().equalsIgnoreCase("D")){
			
			// A deposit also loads the condition's financial entity and stores it for the deposit
			// view.
			EntidadeFinanceiraValue entidade = servicosEntidade.encontrarEntidadeFinanceiraPorId(condicao.getId_Entid_Financ());
			session.setAttribute("entidadeFinanceira",entidade);
			
			pedido.setId_Condic(condicao.getId_Condic());
			return mapping.findForward("deposito");
			
		}else if(condicao.getIdc_Forma_Pagto().equalsIgnoreCase("B")){
			
			pedido.setId_Condic(condicao.getId_Condic());
			return mapping.findForward("boleta");
			
		}else if(condicao.getIdc_Forma_Pagto().equalsIgnoreCase("O")){
			
			pedido.setId_Condic(condicao.getId_Condic());
			System.out.println("Calcular Pedido Action -  Estou dentro de Outro");
			return mapping.findForward("outro");
			
		}
		
		// An unrecognised payment-form code leaves the order's condition id as it is and forwards
		// to "falha".
		return mapping.findForward("falha");
	}

}
