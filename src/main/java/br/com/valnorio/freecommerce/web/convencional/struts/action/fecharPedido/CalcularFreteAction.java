/*
 * Computes the order total including shipping during checkout. It starts from the cart's price
 * total in the session. When the form's order names a shipping option, it stores that FreteValue
 * in the session and adds its cost. If the order has no positive shipping value yet, the cost is
 * looked up by destination state and cart weight, and the city's category picks the capital or
 * interior rate. The total is formatted into two session attributes before forwarding to
 * "sucesso".
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.fecharPedido;

import br.com.valnorio.freecommerce.logic.entities.cidade.value.CidadeValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.value.FreteEstadoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.value.FreteValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.cidade.ServicosCidade;
import br.com.valnorio.freecommerce.logic.services.negocios.frete.ServicosFrete;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.web.convencional.carrinho.Carrinho;
import br.com.valnorio.freecommerce.web.convencional.struts.form.fecharPedido.FecharPedidoForm;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CalcularFreteAction extends TrataExcecoesAction {

	public ActionForward continueExecute(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors errors)
			throws IOException, ServletException, ServicoException,
			EntidadeException {

		ServicosComprador servicosComprador = new ServicosComprador();
		ServicosPessoa servicosPessoa = new ServicosPessoa();
		
		PedidoValue pedido = ((FecharPedidoForm)form).getPedido();
		
		// getSession(false) creates no session, so an existing session holding "carrinho" is a
		// precondition for the next two lines.
		HttpSession session = request.getSession(false);
		Carrinho carrinho = (Carrinho) session.getAttribute("carrinho");
		
		double valor = carrinho.getPrecoTotal();	
		CidadeValue cidv = new CidadeValue();
		FreteEstadoValue fev ;
	
		// A null or non-positive shipping id skips shipping entirely, and the stored total is the
		// plain cart total.
		if(pedido.getId_Frete() != null &&  pedido.getId_Frete().intValue() > 0 ){
			
			ServicosFrete servicoFrete = new ServicosFrete();						
			FreteValue fv = servicoFrete.encontrarFretePorId(pedido.getId_Frete());			
			session.setAttribute("frete",fv);
				
			// A shipping value already on the order, for example 15.0 from an earlier call, is
			// reused. Only a null or non-positive value triggers a new lookup.
			if(pedido.getVal_Frete() == null ||  pedido.getVal_Frete().doubleValue() <= 0 ){
				
				double pesoPedido = carrinho.getPesoTotal();
				ServicosCidade servicoCidade = new ServicosCidade();						
				// The city is resolved from the order's delivery state and city name so its
				// category can pick the rate below.
				cidv = servicoCidade.encontrarCidadePorNomeCidadeEstado(pedido.getSig_Estado_Entreg(), pedido.getNom_Cidade_Entreg());
							
				// The rate row is chosen by shipping id, destination state and total cart weight.
				fev = servicoFrete.encontrarFreteEstadoPorIdNomEstadoDestinPesProdut(pedido.getId_Frete(), pedido.getSig_Estado_Entreg(), new Double(pesoPedido) );
				
				System.out.println("ACTION CALCULAR FRETE -  DESCRIÇÃO CATEGORIA : "+cidv.getDes_Categ().equalsIgnoreCase("Capital") );	
				// A "Capital" category, compared case-insensitively, picks the capital rate. Any
				// other category picks the interior rate.
				pedido.setVal_Frete(cidv.getDes_Categ().equalsIgnoreCase("Capital") ? fev.getVal_Frete_Capitl():fev.getVal_Frete_Interi());
			
			}	
			// Example: a cart of 200.00 plus shipping of 15.50 gives 215.50. The cast unboxes the
			// Double, which the branch above has set when it was null.
			valor+= (double)pedido.getVal_Frete();
		}
		
		
		// Both attributes get the same formatted amount, so "valorDoCarrinho" now holds the total
		// with shipping included.
		session.setAttribute("valorPedidoFrete", Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(valor))));
		
		session.setAttribute("valorDoCarrinho",Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(valor))));
		
		return mapping.findForward("sucesso");
		
	}

}
