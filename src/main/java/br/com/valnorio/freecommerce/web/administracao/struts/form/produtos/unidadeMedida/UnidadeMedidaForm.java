/*
 * Holds a unit-of-measure value object for a Struts form and checks its code and description
 * before the action runs. Struts fills the nested UnidadeMedidaValue through getUnidadeMedida,
 * then calls validate. A non-empty ActionErrors from validate stops the request before it reaches
 * the action.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.form.produtos.unidadeMedida;

import br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.value.UnidadeMedidaValue;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class UnidadeMedidaForm extends ActionForm
{
    private UnidadeMedidaValue unidadeMedida = null;
    
    public UnidadeMedidaForm() {
        this.unidadeMedida = new UnidadeMedidaValue();
    }
    
    /**
     * A null argument is replaced by an empty value object, so a form built here never starts
     * without one for validate to read.
     */
    public UnidadeMedidaForm(UnidadeMedidaValue unidadeMedida) {
        if (unidadeMedida == null) {
            this.unidadeMedida = new UnidadeMedidaValue();
        }else {
            this.unidadeMedida = unidadeMedida;
        }
    } 
    
    public UnidadeMedidaValue getUnidadeMedida() {
        return this.unidadeMedida;
    }
    
    public void setUnidadeMedida(UnidadeMedidaValue unidadeMedida) {
        this.unidadeMedida = unidadeMedida;
    }
    
    /**
     * Does nothing, so the nested value object and its current fields stay as they are when Struts
     * repopulates the form.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
    }
    
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = new ActionErrors();
        
        // The code is trimmed before both checks, so "  ABC  " counts as 3 characters; blank and
        // over-8 exclude each other, so at most one code error is added.
        if( this.unidadeMedida.getCod_Unid().trim().length() == 0 ) {
            errors.add( "erroCodigoUnidadeMedida", new ActionError("errors.unidadeMedida.cadastro.codigoAusente") );
        }
        
        if( this.unidadeMedida.getCod_Unid().trim().length() > 8 ) {
            errors.add( "erroCodigoUnidadeMedida", new ActionError("errors.unidadeMedida.cadastro.codigoTamanhoInvalido") );
        }
        
        if( this.unidadeMedida.getDes_Unid().trim().length() == 0 ) {
            errors.add( "erroDesUnidadeMedida", new ActionError("errors.unidadeMedida.cadastro.desAusente") );
        } else{
            if( this.unidadeMedida.getDes_Unid().trim().length() > 25 ) {
                errors.add( "erroDesUnidadeMedida", new ActionError("errors.unidadeMedida.cadastro.desTamanhoInvalido") );
            }
        }
        return errors;
    }
}
