/*
 * Decides how the delivery step of checkout starts for the logged-in buyer. If the login has any
 * company purchase authorizations, it forwards straight to "sucesso" and leaves the form
 * untouched. Otherwise the buyer is treated as holding a single individual authorization. The
 * form's order is prefilled from the buyer's registered delivery address, the country, state, city
 * and freight lists are stored in the session, and the order gets that authorization's id. If no
 * freight fits the state and cart weight, it adds freteNaoExiste and returns null; otherwise it
 * forwards to "autCompraUnica".
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.fecharPedido;

import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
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

public class ListarLocalidadeAction extends TrataExcecoesAction {
    
    /* (non-Javadoc)
     * @see br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction#continueExecute(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, org.apache.struts.action.ActionErrors)
     */
    
	public ActionForward continueExecute(
		ActionMapping pActionMapping,
		ActionForm pActionForm,
		HttpServletRequest pReq,
		HttpServletResponse pRep,
		ActionErrors errors)
		throws IOException, ServletException, ServicoException, EntidadeException 
		{	
			ArrayList paises = new ArrayList();
			ArrayList estados = new ArrayList();
			ArrayList cidade = new ArrayList();
			ArrayList fretes = new ArrayList();
			
			ArrayList auts = new ArrayList();
			
			HttpSession session = pReq.getSession();
			
			LoginInfo loginInfo = new LoginInfo ();
			
			// The session must hold "loginInfo". The object created above is replaced here, and a
			// missing attribute leaves null, which fails at the login lookup below.
			loginInfo = (LoginInfo) session.getAttribute("loginInfo");
			
			Carrinho carrinho = (Carrinho) session.getAttribute("carrinho");
			
	        // Computed before the branch, so a "carrinho" must be in the session even when the
	        // company branch never uses the weight.
	        Double peso  = new Double(carrinho.getPesoTotal());
			
			PedidoValue pedido = ((FecharPedidoForm)pActionForm).getPedido();
			
			
			ServicosComprador servicosComprador = new ServicosComprador ();
			
			
			
			//----------------------------------------------------------------------------------
			//	Autorizacão de Compra Múltipla.
			//----------------------------------------------------------------------------------
			auts = (ArrayList) servicosComprador.encontrarAutorizacoesCompraPJPorIdLogin(loginInfo.getLogin());
			// An empty list is the only route to the prefill branch; any company authorization,
			// even a single one, sends the user to "sucesso".
			if(auts.isEmpty())
			{
			    	ServicosPessoa servicosPessoa = new ServicosPessoa ();
			
					//Pega a pessoa a partir do comprador.
					PessoaValue pessoa = servicosPessoa.encontrarPessoaPorId(loginInfo.getComprador().getId_Comprador());
					// The individual-person record is read with the id of the person found above,
					// and it supplies the recipient name for the order.
					PessoaFisicaValue pessoaFisica = servicosPessoa.encontrarPessoaFisicaPorId(pessoa.getId_Pessoa());
					
					ServicosPais servicosPais = new ServicosPais ();
					paises = (ArrayList) servicosPais.encontrarTodosPaises();
			
					ServicosEstado servicosEstado = new ServicosEstado();
					estados = (ArrayList) servicosEstado.encontrarTodosEstados();
					
					ServicosCidade servicosCidade = new ServicosCidade ();
					ServicosFrete servicoFrete = new ServicosFrete();
					//Preenche o pedido com esse dados.
					
					
					pedido.setNom_Pais_Entreg(pessoa.getNom_Pais_Entreg());
					// The state must be set here, before the city and freight lookups, because
					// both queries read it back from the order.
					pedido.setSig_Estado_Entreg(pessoa.getSig_Estado_Entreg());
					pedido.setNom_Cidade_Entreg(pessoa.getNom_Cidade_Entreg());
					pedido.setDes_Ender_Entreg(pessoa.getDes_Ender_Entreg());
					pedido.setDes_Complm_Entreg(pessoa.getDes_Complm_Entreg());
					pedido.setNom_Bairro_Entreg(pessoa.getNom_Bairro_Entreg());
					pedido.setNum_Cep_Entreg(pessoa.getNum_Cep_Entreg());
					pedido.setDes_Refer(pessoa.getDes_Refer_Entreg());
					// The recipient name comes from the individual-person record, not from the
					// generic person.
					pedido.setNom_Destno_Entreg(pessoaFisica.getNom_Client());
					
					//Carrega as cidades, pais, estados e os fretes referentes ao local do pedido.
					cidade = (ArrayList) servicosCidade.encontrarTodasCidadesPorEstado(pedido.getSig_Estado_Entreg());
					// Freight depends on both the prefilled state and the cart weight computed
					// before the branch.
					fretes = (ArrayList)servicoFrete.encontrarFretesDisponiveisPorEstadoPeso(pedido.getSig_Estado_Entreg(), peso);
					
					// Session scope keeps these lists for the later checkout pages.
					// ListarCidadesAction overwrites "cidades" when it loads another state.
					session.setAttribute("paises",paises);
					session.setAttribute("estados",estados);
					session.setAttribute("cidades",cidade);				
					session.setAttribute("fretes",fretes);
					//Salva também o id da autorização de compra no pedido para que quando este seja salvo na base dê certo.
					//Nesta opção (autorização única), só é possível uma autorização, visto que caso contrário retornaria nessa classe.
					
					//Pega a autorização de compra através do id do comprador.
					AutorizacaoCompraValue autorizacaoCompra = servicosComprador.encontrarAutorizacaoCompraPF(loginInfo.getComprador().getId_Comprador());
					// The authorization id is stored on the order so that saving it later links it
					// to this authorization. It is set before the freight check, so it stays on
					// the form even when that check fails.
					pedido.setId_Aut_Compra(autorizacaoCompra.getId_Aut_Compra());
					
					//Evento do não existe frete
					if(fretes.isEmpty())
		            {
		             errors.add("erroFrete", new ActionError("errors.pedido.fecharPedido.freteNaoExiste"));
		             System.out.println("LISTAR LOCALIDADE ACTION AUTORIZAÇAO DE COMPRA UNICA - Estou dentro de frete empty");
		             // Returns null rather than a forward after recording the error under
		             // "erroFrete"; the form keeps the prefilled address.
		             return null;
		            }
			
					return pActionMapping.findForward("autCompraUnica");
						
				}
				else
				{
					return pActionMapping.findForward("sucesso");
				}
		   }
}
