/*
 * Applies the purchase authorization chosen by the logged-in buyer to the order in the checkout
 * form and prepares the delivery step. It checks that the authorization belongs to the buyer. It
 * then takes the recipient name from the authorized person's natural-person or company record and
 * copies that person's delivery address into the order. Countries, states, the cities of the
 * delivery state and the shipping options for that state and the cart weight are stored in the
 * session. It forwards to "sucesso" only when at least one shipping option exists.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.fecharPedido;

import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.value.PessoaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.cidade.ServicosCidade;
import br.com.valnorio.freecommerce.logic.services.estado.ServicosEstado;
import br.com.valnorio.freecommerce.logic.services.negocios.frete.ServicosFrete;
import br.com.valnorio.freecommerce.logic.services.pais.ServicosPais;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.convencional.carrinho.Carrinho;
import br.com.valnorio.freecommerce.web.convencional.struts.form.fecharPedido.FecharPedidoForm;
import br.com.valnorio.freecommerce.web.convencional.util.LoginInfo;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DefineAutCompraAction extends TrataExcecoesAction {

	public ActionForward continueExecute(ActionMapping mapping,ActionForm form, HttpServletRequest request, HttpServletResponse response,
										 ActionErrors errors) throws IOException, ServletException, ServicoException,EntidadeException {


		// getSession() creates a session if none exists, but "loginInfo" and "carrinho" must still
		// be present for the lines below.
		HttpSession session = request.getSession();
		
		LoginInfo loginInfo = new LoginInfo();
		loginInfo = (LoginInfo) session.getAttribute("loginInfo");	
		Carrinho carrinho = (Carrinho) session.getAttribute("carrinho");
		
		// The total cart weight is wrapped once here and passed to the shipping lookup further
		// down.
		Double peso = new Double (carrinho.getPesoTotal());
		PedidoValue pedido = ((FecharPedidoForm)form).getPedido();	
		
		System.out.println("ESTOU DENTRO DO  E O VALOR DO IDAUTCOMPRA :" + request.getParameter("id_Aut_Compra"));
		
		
		
		// The id comes straight from the request parameter. new Integer throws
		// NumberFormatException when the parameter is absent or not a whole number.
		pedido.setId_Aut_Compra(new Integer(request.getParameter("id_Aut_Compra")));	
		
		ServicosComprador servicosComprador = new ServicosComprador();
		AutorizacaoCompraValue autorizacaoCompra = servicosComprador.encontrarAutorizacaoCompra(pedido.getId_Aut_Compra()); 
		// só uma autorização do próprio comprador entra no pedido
		if(!autorizacaoCompra.getId_Comprador().equals(loginInfo.getIdPessoa())){
			// The error is only added to errors and null is returned, so the order fields and
			// session lists are left unchanged.
			errors.add("erroAutorizacaoCompra", new ActionError("errors.pedido.fecharPedido.autorizacaoCompraAusente"));
			return null;
		}
		
		ServicosPessoa servicosPessoa = new ServicosPessoa();
		
		// The person comes from the authorization, not from the logged-in buyer, so both the
		// recipient name and the address are the authorized person's.
		PessoaValue pessoa = servicosPessoa.encontrarPessoaPorId(autorizacaoCompra.getId_Pessoa());
		
		
		try{		
			// A natural person supplies its client name as the recipient. Kind 7 switches to the
			// company name, and any other kind propagates.
			PessoaFisicaValue pessoaFisica = servicosPessoa.encontrarPessoaFisicaPorId(pessoa.getId_Pessoa());
			pedido.setNom_Destno_Entreg(pessoaFisica.getNom_Client());
		}catch (EntidadeException e) {
			// 7: registro inexistente como pessoa fisica, tenta pessoa juridica
			switch(e.getKind()){
				case 7:
					PessoaJuridicaValue pessoaJuridica = servicosPessoa.encontrarPessoaJuridicaPorId(pessoa.getId_Pessoa());
					pedido.setNom_Destno_Entreg(pessoaJuridica.getNom_Empres());
				break;
					default:
						throw e;
			}
			
		}
		
		
		// Every delivery field is overwritten from the person's record, replacing whatever the
		// form already held.
		pedido.setNom_Pais_Entreg(pessoa.getNom_Pais_Entreg());
		pedido.setSig_Estado_Entreg(pessoa.getSig_Estado_Entreg());
		pedido.setNom_Cidade_Entreg(pessoa.getNom_Cidade_Entreg());
		pedido.setDes_Ender_Entreg(pessoa.getDes_Ender_Entreg());
		pedido.setDes_Complm_Entreg(pessoa.getDes_Complm_Entreg());
		pedido.setNom_Bairro_Entreg(pessoa.getNom_Bairro_Entreg());
		pedido.setNum_Cep_Entreg(pessoa.getNum_Cep_Entreg());
		pedido.setDes_Refer(pessoa.getDes_Refer_Entreg());
		
		ArrayList paises = new ArrayList();
		ArrayList estados = new ArrayList();
		ArrayList cidade = new ArrayList();
		ArrayList fretes = new ArrayList();
		ArrayList lojas = new ArrayList();
	
		ServicosPais servicosPais = new ServicosPais();
		paises = (ArrayList) servicosPais.encontrarTodosPaises();
	
		ServicosEstado servicosEstado = new ServicosEstado();
		estados = (ArrayList) servicosEstado.encontrarTodosEstados();
	
		ServicosCidade servicosCidade = new ServicosCidade();
		
		ServicosFrete servicoFrete = new ServicosFrete();
		
		// Both lookups depend on the state just copied into the order, and the shipping options
		// also depend on the total cart weight.
		cidade = (ArrayList) servicosCidade.encontrarTodasCidadesPorEstado(pedido.getSig_Estado_Entreg());
		fretes = (ArrayList) servicoFrete.encontrarFretesDisponiveisPorEstadoPeso(pedido.getSig_Estado_Entreg(), peso );
		
		// The lists go to the session rather than the request, so they are already stored when the
		// empty-shipping error returns.
		session.setAttribute("paises",paises);
		session.setAttribute("estados",estados);
		session.setAttribute("cidades",cidade);
		session.setAttribute("fretes",fretes);

		
		// With no shipping option the order cannot continue, so an error is recorded and null is
		// returned instead of a forward.
		if(fretes.isEmpty()){
			errors.add("erroFrete" , new ActionError("errors.pedido.fecharPedido.freteNaoExiste"));
			System.out.println("DEFINE AUT COMPRA ACTION - Estou dentro de frete empty");
			
			return null;
		}
		
		
		// Reaching here means the authorization matched the buyer and at least one shipping option
		// was found.
		return mapping.findForward("sucesso");
	}

}
