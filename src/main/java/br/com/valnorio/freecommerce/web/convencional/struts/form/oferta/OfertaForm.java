/*
 * Carries a product, exposed as property produto, and a quantity between the page and its action.
 * validate always returns an empty error list, so this form never blocks submission.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.form.oferta;

import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class OfertaForm extends ActionForm {

    private ProdutoValue oferta = null;
    private int quantidade = 0;
    
    public OfertaForm() {
        this.oferta = new ProdutoValue();
    }

    /**
     * A null argument is replaced by a new ProdutoValue, so this constructor never leaves
     * getProduto returning null. setProduto can still store null.
     */
    public OfertaForm(ProdutoValue pProdutoVin) {
        if ( pProdutoVin == null ) {
            this.oferta = new ProdutoValue();
        }
        else {
            this.oferta = pProdutoVin;
        }
    }
    public int getQuantidade() {
    	return this.quantidade;
    }
    
    public void setQuantidade (int quantidade) {
    	this.quantidade = quantidade;
    }

    public ProdutoValue getProduto () {
        return (this.oferta);
    }

    public void setProduto (ProdutoValue pProdutoVin) {
        this.oferta = pProdutoVin;
    }

    public ActionErrors validate ( ActionMapping pMapping, HttpServletRequest pHttpServletRequestVin ) {

        ActionErrors erroAL = new ActionErrors();

        return (erroAL);
    }
}
