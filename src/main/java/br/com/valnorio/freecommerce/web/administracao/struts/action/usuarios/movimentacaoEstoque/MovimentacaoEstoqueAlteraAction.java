/*
 * Updates stock figures for several products at once and logs each nonzero stock change against
 * the logged-in user. The request carries parallel arrays, one entry per product, for id, current
 * stock, minimum, limit and an amount to add. Index inc ties them together, and the product count
 * comes from the id array. continueExecute first validates every row. A second pass then writes
 * each product through ServicosProduto.atualizarEstoqueProduto and, for a nonzero amount, records
 * a MovimentacaoEstoqueValue through ServicosUsuario. Any invalid number forwards to "falha";
 * otherwise the result is "sucesso".
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.usuarios.movimentacaoEstoque;

import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.value.MovimentacaoEstoqueValue;
import br.com.valnorio.freecommerce.logic.entities.usuario.value.UsuarioValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.ServicosUsuario;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.Validacao;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class MovimentacaoEstoqueAlteraAction extends MovimentacaoEstoqueAction{

	public ActionForward continueExecute(ActionMapping mapping,
            			ActionForm form,
            			HttpServletRequest request,
            			HttpServletResponse response,
            			ActionErrors ae)
                        throws IOException, ServletException, ServicoException, EntidadeException{
	    
		String[] produto 			= request.getParameterValues("id_Produt");
		String[] qtdEstoq 			= request.getParameterValues("quantidade_Estoque");
		String[] qtdMinima 			= request.getParameterValues("quantidade_Minima");
		String[] qtdLimite 			= request.getParameterValues("quantidade_Limite");
		String[] qtdAdicionar 		= request.getParameterValues("quantidade_Adicionar");
		
		HttpSession session			= request.getSession();
		// The login of the session user is stamped on every stock movement recorded below.
		UsuarioValue usuarioSessao	= (UsuarioValue) session.getAttribute("usuarioInfo");
		String login 				= usuarioSessao.getId_Login();

		ServicosProduto 			servicoProduto;
		ServicosUsuario				servicoLogMovimentacaoEstoque;

		MovimentacaoEstoqueValue	movimentacaoEstoque;
		
		String 						estoque;
		String 						qtdMin;
		String 						qtdLim;
		double						estoqueAdicionar;
		double						estoqueTotal;
		String						fluxo;
				
		ProdutoValue 				produtoValue;
		servicoProduto = new ServicosProduto();
		servicoLogMovimentacaoEstoque = new ServicosUsuario();

		// Because every row is validated before the writing loop, a bad number in any row returns
		// "falha" before any product is updated. An empty amount to add is allowed, while the
		// other three fields must format to valid doubles.
		for(int inc = 0; inc < produto.length; inc++)
		{
			if(!Validacao.isDouble(Formatacao.formataDouble(Formatacao.validaString(qtdEstoq[inc])))
					|| !Validacao.isDouble(Formatacao.formataDouble(Formatacao.validaString(qtdMinima[inc])))
					|| !Validacao.isDouble(Formatacao.formataDouble(Formatacao.validaString(qtdLimite[inc])))
					|| (!qtdAdicionar[inc].equals("") && !Validacao.isDouble(Formatacao.formataDouble(qtdAdicionar[inc]))))
				return mapping.findForward("falha");
		}

		for(int inc = 0; inc < produto.length; inc++)
		{   
		    
			estoque = Formatacao.formataDouble(Formatacao.validaString(qtdEstoq[inc]));
			qtdMin  = Formatacao.formataDouble(Formatacao.validaString(qtdMinima[inc]));
			qtdLim  = Formatacao.formataDouble(Formatacao.validaString(qtdLimite[inc]));
	        produtoValue = new ProdutoValue();
        
			if(Validacao.isDouble(estoque) && Validacao.isDouble(qtdMin) && Validacao.isDouble(qtdLim))
			{
				// An empty amount counts as zero, so the product is saved with its submitted stock
				// and no movement is logged.
				if(qtdAdicionar[inc].equals(""))
					estoqueAdicionar = 0;
				else if(Validacao.isDouble(Formatacao.formataDouble(qtdAdicionar[inc])))
					estoqueAdicionar = new Double(Formatacao.formataDouble(qtdAdicionar[inc])).doubleValue();
				else
					return mapping.findForward("falha");
				
					// The stored stock is the submitted stock plus the signed amount: for a stock
					// of 10 and an amount of -3, the product is saved with 7.
					estoqueTotal =  new Double(estoque).doubleValue() + estoqueAdicionar;
				
				produtoValue.setId_Produt(new Integer(produto[inc]).intValue());
				produtoValue.setQtd_Estoq(new Double(estoqueTotal).doubleValue());
				produtoValue.setQtd_Minima(new Double(qtdMin).doubleValue());
		        produtoValue.setQtd_Limite_Cli(new Double(qtdLim).doubleValue());

		        System.out.println("\nITERACAO: " + inc);

		        System.out.println("PRODUTO: " + produtoValue);
		        
		        servicoProduto.atualizarEstoqueProduto(produtoValue);
		        
				// Only nonzero changes are logged. The recorded quantity is the signed amount
				// itself, with direction "E" for a positive amount and "S" for a negative one, so
				// the -3 example logs -3 with "S".
				if(estoqueAdicionar != 0){
					movimentacaoEstoque = new MovimentacaoEstoqueValue();
					movimentacaoEstoque.setId_Login(login);
					movimentacaoEstoque.setId_Produt(new Integer(produto[inc]).intValue());
					movimentacaoEstoque.setQtd_Produt(new Double(estoqueAdicionar).doubleValue());
					if(estoqueAdicionar > 0)
					    fluxo = "E";
					else
					    fluxo = "S";
					movimentacaoEstoque.setIdc_Movto(fluxo);
					servicoLogMovimentacaoEstoque.cadastrarMovimentacaoEstoque(movimentacaoEstoque);
				}
			}
			else
	        	return mapping.findForward("falha");
		}
	    
	    return mapping.findForward("sucesso");
	}
}
