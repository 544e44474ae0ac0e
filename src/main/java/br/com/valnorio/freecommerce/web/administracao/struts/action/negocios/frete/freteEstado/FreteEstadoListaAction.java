package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.frete.freteEstado;

import br.com.valnorio.freecommerce.logic.entities.negocios.frete.value.FreteValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.negocios.frete.ServicosFrete;
import br.com.valnorio.freecommerce.web.administracao.struts.form.negocios.frete.FreteForm;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action responsavel por obter o custo de frete de acordo com seu
 * id e seu peso.
 * 
 * 
 */

public class FreteEstadoListaAction extends FreteEstadoAction
{

    /**
     * Shows the per-state prices of one frete for a single weight, both read from request
     * parameters. If either is missing or not numeric, NumberFormatException is thrown.
     */
    public ActionForward continueExecute( ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response, ActionErrors ae )
            throws IOException, ServletException, ServicoException, EntidadeException
    {

        //Obtendo o id do frete e o peso//
        Integer id = new Integer(request.getParameter("frete.id_Frete"));
        // The weight is parsed as a double but stored on the frete as an int, so 2.7 becomes 2
        // through intValue.
        Double peso = new Double(request.getParameter("frete.peso"));

        //Obtendo um servico//
        ServicosFrete servicoFreteEstado = new ServicosFrete();
        
        //Obtendo a sessao//
        request.getSession();
        
        //Obtendo a lista//
        ArrayList freteEstado = (ArrayList) servicoFreteEstado.encontrarFreteEstadoPorIdPeso(id,peso);
        
        FreteValue frete = servicoFreteEstado.encontrarFretePorId(id);
        
        //Passando o peso//
        frete.setPeso(new Integer(peso.intValue()));
        
        //Montando um objeto FreteForm//
        FreteForm freteForm = new FreteForm(frete);
        
        //Autorizando a lista a ocupar a request//
        if(freteEstado.size() != 0)
        {
            // The list is set only when rows exist; with none, "listaDeFretesEstado" is absent
            // from the request rather than empty.
            request.setAttribute("listaDeFretesEstado", freteEstado);
        }
        request.setAttribute("FreteForm",freteForm);

        return mapping.findForward("sucesso");
    }

}
