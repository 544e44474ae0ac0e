/*
 * Adds one per-state freight row taken from a FreteEstadoForm, links it to the freight whose id
 * comes from the "frete.id_Frete" request parameter, and forwards to "sucesso". FreteInsereAction
 * creates thirty rows per state, for weights 1 to 30 with prices of -1. This action instead stores
 * a single row holding whatever values the form contains.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.frete.freteEstado;

import br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.value.FreteEstadoValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.negocios.frete.ServicosFrete;
import br.com.valnorio.freecommerce.web.administracao.struts.form.negocios.frete.freteEstado.FreteEstadoForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action para inserir um custo do frete por estado.
 * 
 * 
 */

public class FreteEstadoInsereAction extends FreteEstadoCancelableAction
{
    /**
     * The id from the parameter overwrites any id already set in the form's value. A missing or
     * non-numeric parameter throws NumberFormatException before cadastrarFreteEstado runs.
     */
    public ActionForward executeAction( ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response, ActionErrors ae ) throws IOException, ServletException, ServicoException,
            EntidadeException
    {

        //Obtendo um servico//
        ServicosFrete servicoFreteEstado = new ServicosFrete();

        //Obtendo o FreteEstadoValue do FreteEstadoForm//
        FreteEstadoValue freteEstadoValue = ((FreteEstadoForm) form).getFreteEstado();

        //Setando o id do frete vindo da requisicao//
        freteEstadoValue.setId_Frete(new Integer(request.getParameter("frete.id_Frete")));

        //Criando os dados//
        servicoFreteEstado.cadastrarFreteEstado(freteEstadoValue);

        return mapping.findForward("sucesso");
    }

}
