/*
 * Updates an existing freight record from the submitted form. The action casts the Struts form to
 * FreteForm, takes the FreteValue it carries and passes it to ServicosFrete.atualizarFrete, then
 * forwards to "sucesso". A new service object is built on every request, so no state is kept
 * between calls.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.frete;

import br.com.valnorio.freecommerce.logic.entities.negocios.frete.value.FreteValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.negocios.frete.ServicosFrete;
import br.com.valnorio.freecommerce.web.administracao.struts.form.negocios.frete.FreteForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action responsavel por alterar as informações dos fretes.
 * 
 * */
public class FreteAlteraAction extends FreteCancelableAction
{

    /**
     * Any form that is not a FreteForm makes the cast throw ClassCastException. ServicoException
     * and EntidadeException from the service are not caught here and pass up to the caller.
     */
    public ActionForward executeAction( ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response, ActionErrors ae ) throws IOException, ServletException, ServicoException,
            EntidadeException
    {
        ServicosFrete servicoFrete = new ServicosFrete();
        
        FreteForm freteForm = (FreteForm) form;
        
        FreteValue freteValue = freteForm.getFrete();
        
        servicoFrete.atualizarFrete(freteValue);
        
        
        return mapping.findForward("sucesso");
    }

}
