/*
 * Carries a stock-movement value object between the Struts request and the action without checking
 * any of its fields. reset gives each request a fresh value object before Struts fills it.
 * validate returns an empty error set, so it never blocks a submission.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.form.usuario.movimentacaoEstoque;

import br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.value.MovimentacaoEstoqueValue;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class MovimentacaoEstoqueForm extends ActionForm
{
    private MovimentacaoEstoqueValue movimentacaoEstoque = null;
    
    public MovimentacaoEstoqueForm() {
        this.movimentacaoEstoque = new MovimentacaoEstoqueValue();
    }
    
    /**
     * Substitutes an empty value object for null.
     */
    public MovimentacaoEstoqueForm(MovimentacaoEstoqueValue movimentacaoEstoque) {
        if( movimentacaoEstoque == null )
            this.movimentacaoEstoque = new MovimentacaoEstoqueValue();
        else
            this.movimentacaoEstoque = movimentacaoEstoque;
    }

    public MovimentacaoEstoqueValue getMovimentacaoEstoque() {
        return movimentacaoEstoque;
    }

    public void setMovimentacaoEstoque(MovimentacaoEstoqueValue movimentacaoEstoque) {
        this.movimentacaoEstoque = movimentacaoEstoque;
    }
    
    /**
     * Discards the previous value object, so fields absent from the new request keep the new
     * object's defaults instead of earlier input.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        this.movimentacaoEstoque = new MovimentacaoEstoqueValue();
    }
    
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
        
        return errors;
    }
        
}
