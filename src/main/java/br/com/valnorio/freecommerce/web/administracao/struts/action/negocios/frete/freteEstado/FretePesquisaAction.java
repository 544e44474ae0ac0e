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
 * Action para montar a tela de alteração de fretes por estado.
 * 
 *
 */
public class FretePesquisaAction extends FreteEstadoAction{

    /**
     * Builds the per-state edit screen. It loads the frete by "frete.id_Frete" and the full state
     * list, and copies the optional weight and state filters onto the frete before wrapping it in
     * FreteForm.
     */
    public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException,
            EntidadeException {
        
        //Obtendo todos os parametros da requisicao//
        String id = (String) request.getParameter("frete.id_Frete");
        String peso = (String) request.getParameter("frete.peso");
        String estado = (String) request.getParameter("frete.estado");
        
        //Obtendo um servico de estados//
        ServicosEstado servicoEstado = new ServicosEstado();
        
        //Buscando todos os Estados//
        ArrayList estados = (ArrayList) servicoEstado.encontrarTodosEstados();
        
        //Obtendo um objeto de serviços do fretes//
        ServicosFrete servicoFrete = new ServicosFrete();
        
        //Buscando o FreteValue específico//
        FreteValue frete = servicoFrete.encontrarFretePorId(new Integer(id));
        
        //Setando parâmetros//
        if(!(peso==null) && !peso.equals("")){
            // A null or empty weight leaves the frete's weight as loaded. The weight must be an
            // integer string here: "2.5" throws NumberFormatException, whereas
            // FreteEstadoListaAction accepts a decimal.
            frete.setPeso(new Integer(peso));
        }
        
        if(!(estado==null) && !estado.equals("")){
            // The state is copied only when non-empty and is not checked against the state list.
            frete.setEstado(estado);
        }
        
        //Instanciando o FreteForm//
        FreteForm freteForm = new FreteForm(frete);

        //Autorizando a FreteForm a ocupar a request//
        request.setAttribute("FreteForm", freteForm);
        
        //Autorizando o ArrayList de Estados a ocupar a request//
        request.setAttribute("listaDeEstados",estados);
        
        return mapping.findForward("sucesso");
    }

}
