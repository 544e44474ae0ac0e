package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.frete.freteEstado;

import br.com.valnorio.freecommerce.logic.entities.negocios.frete.value.FreteValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.estado.ServicosEstado;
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
 * id e seu estado.
 * 
 */

public class FretePesoListaAction extends FreteEstadoAction
{

    /**
     * Shows the per-state prices of one frete for a single state, taken from "frete.id_Frete" and
     * "frete.estado". The id must be numeric or NumberFormatException is thrown. The state is
     * passed through without any check.
     */
    public ActionForward continueExecute( ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response, ActionErrors ae )
            throws IOException, ServletException, ServicoException, EntidadeException
    {

        //Obtendo o id do frete e o estado//
        Integer id = new Integer(request.getParameter("frete.id_Frete"));
        String estado = request.getParameter("frete.estado");

        //Obtendo um servico//
        ServicosFrete servicoFreteEstado = new ServicosFrete();
        
        //Obtendo a sessao//
        request.getSession();
        
        //Obtendo a lista//
        ArrayList freteEstado = (ArrayList) servicoFreteEstado.encontrarFreteEstadoPorIdEstado(id,estado);
        
        // The frete is read after the rows so the form carries it together with the chosen state.
        FreteValue frete = servicoFreteEstado.encontrarFretePorId(id);
        
        //Passando o estado//
        frete.setEstado(estado);
        
        //Montando um objeto FreteForm//
        FreteForm freteForm = new FreteForm(frete);
        
        //Obtendo um servico de estados//
        ServicosEstado servicoEstado = new ServicosEstado();
        
        //Obtendo a lista//
        ArrayList estados = (ArrayList) servicoEstado.encontrarTodosEstados();
        
        //Autorizando a lista a ocupar a request//
        if(freteEstado.size() != 0)
        {
            // The list is set only when rows exist, so an empty result leaves the attribute
            // absent. The form and the full state list are always set.
            request.setAttribute("listaDeFretesEstado", freteEstado);
        }
        request.setAttribute("FreteForm",freteForm);
        request.setAttribute("listaDeEstados",estados);

        return mapping.findForward("sucesso");
    }

}
