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
 * Action para montar a tela de altera√ß√£o de um frete.
 * 
 * */
public class FretePesquisaAction extends FreteAction{

    /**
     * Builds the edit screen for one frete from the "id_Frete" parameter, which lacks the "frete."
     * prefix used by the delete and per-state actions. A missing or non-numeric id throws
     * NumberFormatException. The form goes into the request under "FreteForm", so that key must
     * stay as it is for whatever reads it.
     */
    public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException,
            EntidadeException {
        
        //Obtendo um objeto de servi√ßos do fretes//
        ServicosFrete servicoFrete = new ServicosFrete();
        
        //Obtendo o id do FreteValue//
        String id = (String) request.getParameter("id_Frete");
        
        //Buscando o FreteValue espec√≠fico//
        FreteValue frete = servicoFrete.encontrarFretePorId(new Integer(id));
        
        //Instanciando o FreteForm//
        FreteForm freteForm = new FreteForm(frete);

        //Autorizando a FreteForm a ocupar a request//
        request.setAttribute("FreteForm", freteForm);
        
        return mapping.findForward("sucesso");
    }

}
