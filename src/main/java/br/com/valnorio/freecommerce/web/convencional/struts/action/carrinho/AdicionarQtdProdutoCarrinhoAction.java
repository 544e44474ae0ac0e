/*
 * Adds a quantity taken from the request to the session cart for the product in id_Produt.
 * Non-positive, NaN or infinite amounts change nothing. If a line with the same id and name
 * exists, its quantity grows. Otherwise a new line is added, with prices converted into the
 * store's currency. A positive per-customer limit caps the result and records an error. The
 * formatted total is stored under valorDoCarrinho before returning.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.carrinho;

import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.moeda.value.MoedaValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.moeda.ServicosMoeda;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.web.convencional.carrinho.Carrinho;
import br.com.valnorio.freecommerce.web.convencional.carrinho.ItemCarrinho;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AdicionarQtdProdutoCarrinhoAction extends TrataExcecoesAction {

    public FreeCommerceSecurityManager getSecurityManager() {
        return new NoSecurityManager();
    }

    public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request,
            HttpServletResponse response, ActionErrors errors) throws java.io.IOException, ServletException, ServicoException, EntidadeException {
        ServicosProduto servico = new ServicosProduto();
        ServicosMoeda servicoMoeda = new ServicosMoeda();
        String produto = request.getParameter("id_Produt");
        String quantidade = request.getParameter("quantidade");
        int cont = 0;
        // The session must already hold carrinho and Loja, because getSession(false) will not
        // create one.
        HttpSession session = request.getSession(false);
        
		Carrinho carrinho = (Carrinho) session.getAttribute("carrinho");
        LojaValue loja = (LojaValue)session.getAttribute("Loja");

        ProdutoValue prod = servico.encontrarProdutoDisponivel(new Integer(produto));

        // The raw text is passed through Formatacao.formataDouble first. Its result must be
        // accepted by Double.parseDouble, otherwise NumberFormatException escapes.
        double qtd = Double.parseDouble(Formatacao.formataDouble(quantidade));
        // !(qtd > 0.0) rejects zero, negatives and NaN in one test, and isInfinite rejects
        // overflow such as 1e400. Each of these leaves the cart untouched and still forwards to
        // sucesso.
        if (!(qtd > 0.0) || Double.isInfinite(qtd)) {
            return mapping.findForward("sucesso");
        }

    for (int i = 0; i < carrinho.getNumItens(); i++) {

        ItemCarrinho item = carrinho.getItem(i);
        ProdutoValue produt = item.getProduto();

        // Matching needs both id and name equal. The loop continues after a match, so every
        // matching line receives qtd.
        if(produt.getId_Produt().intValue() == prod.getId_Produt().intValue() && produt.getNom_Produt().equals(prod.getNom_Produt())){
            item.setQuantidade((item.getQuantidade() + qtd));

            // Example: limit 5, a line at 4 and qtd 2.5 give 6.5, so the line is clamped to 5 and
            // an error is added. A limit of zero or less means no cap.
            if(item.getQuantidade() > produt.getQtd_Limite_Cli() && produt.getQtd_Limite_Cli() >0){
               item.setQuantidade(produt.getQtd_Limite_Cli());
               errors.add("erroCarrinho", new ActionError("errors.carrinho.excedeuLimiteCliente") );
               System.out.println("ADICIONAR QTD PRODUTO CARRINHO ACTION - Estou dentro do excedeu limite cliente");
                session.setAttribute("valorDoCarrinho", carrinho.getPrecoTotalFormatado());
                // On a clamp, the method returns null rather than the sucesso forward.
                return null;
            }
            cont++;
        }
    }

        if (cont==0) {
            // Only new lines are converted: both prices are multiplied by the quote of the
            // product's currency when it differs from the store's.
            if(loja.getId_Moeda().intValue() != prod.getId_Moeda().intValue())
            {
                MoedaValue moeda = servicoMoeda.encontrarMoedaPorId(prod.getId_Moeda());
                double precoConvertido = prod.getPre_Produt() * moeda.getCot_Moeda();
                double precoOfertaConvertido = prod.getPre_Ofert() * moeda.getCot_Moeda();                
                prod.setPre_Produt(new Double(precoConvertido));
                prod.setPre_Ofert(new Double(precoOfertaConvertido));
            }
            // Example: a new line requested at 10 with limit 4 is added with 4, not 10.
            if(qtd > prod.getQtd_Limite_Cli() && prod.getQtd_Limite_Cli()>0){
                carrinho.addItem(prod, prod.getQtd_Limite_Cli());
                errors.add("erroCarrinho", new ActionError("errors.carrinho.excedeuLimiteCliente") );
                System.out.println("ADICIONAR QTD PRODUTO CARRINHO ACTION - Estou dentro do excedeu limite cliente");
                session.setAttribute("valorDoCarrinho", carrinho.getPrecoTotalFormatado());
                return null;
            }
            carrinho.addItem(prod,qtd);
        }
        // Recomputed here so pages read the current formatted total from the session.
        session.setAttribute("valorDoCarrinho", carrinho.getPrecoTotalFormatado());
        return mapping.findForward("sucesso");
    }
}
