/*
 * Gathers everything needed to display one order, identified by the num_Pedido request parameter.
 * It loads both the detailed and the plain order record and replaces the stored card number with
 * its decrypted form, using a key read from the des.key file under WEB-INF. It then wraps the
 * detailed record in a PedidoForm and computes the order total including freight. It resolves the
 * buyer's display name by trying a natural person first and a legal entity second. All results go
 * to the view as request attributes before forwarding to "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.pedido;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.value.ItemPedidoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoDetalhadoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.negocios.pedido.ServicosPedido;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.web.administracao.struts.form.negocios.pedido.PedidoForm;
import br.com.valnorio.freecommerce.web.seguranca.criptografia.Descrypt;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.Key;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PedidoPesquisaAction extends TrataExcecoesAction
{
	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
			throws IOException, ServletException, ServicoException, EntidadeException
	{
		ServicosPedido servicoPedido = new ServicosPedido();
		
		// A missing or non-numeric num_Pedido makes the Integer constructor throw before any
		// lookup is made.
		Integer id = new Integer(request.getParameter("num_Pedido"));
		PedidoDetalhadoValue pedidoDetalhado = servicoPedido.encontrarPedidoDetalhadoPorNumero(id);
		PedidoValue pedido = servicoPedido.encontrarPedidoPorNumero(id);
		
		System.out.println("PedidoPesquisaAction::continueExecute->Dados da Pessoa:\n"+ pedidoDetalhado.getPessoa());
		
		try
		{
			/*recuperando a chave para posterior descriptografia*/
			FileInputStream arquivo = new FileInputStream(request.getRealPath("WEB-INF")+"/des.key");
			Key key;
			try
			{
				// The file holds a Java-serialized Key object; the finally block closes the file
				// stream whether or not reading succeeds.
				ObjectInputStream in = new ObjectInputStream(arquivo);
				key = (Key) in.readObject();
			}
			finally
			{
				arquivo.close();
			}
		
			Descrypt descrypt = new Descrypt();
			String descriptografada = descrypt.descrypt(pedidoDetalhado.getNum_Cartao(), key);
			pedidoDetalhado.setNum_Cartao(descriptografada);
					
		}
		catch(Exception e)
		{
			// Any failure, from a missing key file to a decryption error, blanks the card number
			// instead of leaving the undecrypted value, so the page can still render.
			System.out.println("ERRO ao tentar ler o arquivo ->"+ e);
			pedidoDetalhado.setNum_Cartao("");
		}
		
		// Built after the card number is replaced, so the form is created from the updated record.
		PedidoForm pedidoForm = new PedidoForm(pedidoDetalhado);
		
		ArrayList itensPedido = pedidoDetalhado.getItensPedido();
		
		for(int i = 0; i<itensPedido.size();i++)
		{
			ItemPedidoValue itemPedidoValue = (ItemPedidoValue)itensPedido.get(i);
		}	
		
		// Example: freight 15.00 plus an item total of 84.50 gives 99.5, which Formatacao then
		// turns into display text with cents and thousands separators.
		double valorPedidoFrete = pedido.getVal_Frete()+pedidoDetalhado.getPrecoTotal();
		
		/*formatar para aparecer os centavos*/
		String valorFormatado = Formatacao.separadorMilhar(Formatacao.formataQuatorzeDois(new Double(valorPedidoFrete)));
		
		// getSession() creates an HTTP session if the request has none yet; the returned session
		// is not used here.
		request.getSession();
		request.setAttribute("PedidoForm",pedidoForm);
		
		ServicosPessoa servicosPessoa = new ServicosPessoa();
		ServicosComprador servicosComprador = new ServicosComprador();
		// The buyer is reached through the order's purchase authorization, whose id_Pessoa is
		// looked up first as a natural person.
		AutorizacaoCompraValue autorizacaoCompra = servicosComprador.encontrarAutorizacaoCompra(pedido.getId_Aut_Compra());
		try
		{	
			System.out.println("CALCULAR PEDIDO ACTION - ID PESSOA "+ autorizacaoCompra.getId_Pessoa());
			
			PessoaFisicaValue pessoaFisica = servicosPessoa.encontrarPessoaFisicaPorId(autorizacaoCompra.getId_Pessoa());
		
			// A null result leaves nomePessoa unset rather than falling back to the legal-entity
			// lookup.
			if(pessoaFisica != null)
			{
				System.out.println("CALCULAR PEDIDO ACTION - ID PESSOA DEPOIS "+ autorizacaoCompra.getId_Pessoa());
				System.out.println("PEDIDO PESQUISA ACTION - NOME PESSOA FISICA "+ pessoaFisica.getNom_Client());
			
				request.setAttribute("nomePessoa", pessoaFisica.getNom_Client());
			}
		}
		catch(EntidadeException e)
		{
			// nao sendo pessoa fisica, procura como pessoa juridica
			if(e.getKind() == AbstractException.ENTIDADENAOENCONTRADA)
			{
				// Only the not-found kind falls through to this legal-entity lookup; any other
				// EntidadeException is rethrown to the caller.
				PessoaJuridicaValue pessoaJuridica = servicosPessoa.encontrarPessoaJuridicaPorId(autorizacaoCompra.getId_Pessoa());
				
				System.out.println("PEDIDO PESQUISA ACTION - NOME PESSOA JURIDICA "+ pessoaJuridica.getNom_Empres());
				
				request.setAttribute("nomePessoa",pessoaJuridica.getNom_Empres());
			}
			else
			{
				throw e;
			}
		}
		request.setAttribute("ItensPedido",itensPedido);
		request.setAttribute("pedido",pedido);
		
		request.setAttribute("valorPedidoComFrete",valorFormatado);
		
		return mapping.findForward("sucesso");
	}
	
	
}
