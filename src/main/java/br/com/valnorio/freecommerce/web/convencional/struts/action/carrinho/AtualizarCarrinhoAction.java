/*
 * Applies the quantities edited on the cart page to the lines of the session cart. The submitted
 * values are paired with the lines by position. Any value that is missing, non-numeric or not
 * positive leaves its line unchanged. After that, every line is capped at its per-customer limit.
 * The total is refreshed, and null is returned when any error was recorded.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.carrinho;

import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.Validacao;
import br.com.valnorio.freecommerce.web.convencional.carrinho.Carrinho;
import br.com.valnorio.freecommerce.web.convencional.carrinho.ItemCarrinho;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AtualizarCarrinhoAction extends TrataExcecoesAction {
    
    public FreeCommerceSecurityManager getSecurityManager() {
        return new NoSecurityManager();
    }
   
    public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response, ActionErrors errors) throws java.io.IOException, ServletException, ServicoException, EntidadeException {
        System.out.print("Remoenod...........");
        // Values pair with cart lines by position, so the page must list them in the same order
        // that getItens() iterates.
        String[] itemValues = request.getParameterValues("quantidadeFormatada");
        HttpSession session = request.getSession(false);
        // With no session or no cart there is nothing to update, so the request simply forwards to
        // sucesso.
        Carrinho carrinho = session == null ? null : (Carrinho)session.getAttribute("carrinho");
        if (carrinho == null) {
            return mapping.findForward("sucesso");
        }
        Collection itens = carrinho.getItens();
        Iterator it = itens.iterator();
        int i = 0;
        while (it.hasNext()){
            ItemCarrinho item = (ItemCarrinho)it.next();
            // Lines past the end of the array, or all lines when the array is absent, get null and
            // keep their quantity. Example: values {"2","abc"} for three lines set only the first
            // line to 2.
            String quant = (itemValues != null && i < itemValues.length) ? Formatacao.formataDouble(itemValues[i]) : null;
            ProdutoValue produt = item.getProduto();
            if(quant != null && Validacao.isDouble(quant)){
                double val = Double.parseDouble(quant);
                System.out.println("Quantidadded: "+val);
                // Zero or negative entries are ignored rather than removing the line.
                if(val > 0.0)
                    item.setQuantidade(val);
            }
            // The cap is checked on every line, including lines this request did not change.
            if((item.getQuantidade() > produt.getQtd_Limite_Cli()) && (produt.getQtd_Limite_Cli()>0)){
               item.setQuantidade(produt.getQtd_Limite_Cli());
               errors.add("erroCarrinho", new ActionError("errors.carrinho.excedeuLimiteCliente") );
               System.out.println("ATUALIZAR CARRINHO ACTION - Estou dentro do excedeu limite cliente");
            }
            i++;
        }
        session.setAttribute("valorDoCarrinho", carrinho.getPrecoTotalFormatado());
        // Errors already in the collection before this method ran also lead to the null return.
        if (!errors.isEmpty()) {
            return null;
        }
        return mapping.findForward("sucesso");
    }
}
