/*
 * Chooses between two listing forwards using the "frete.peso" request parameter: an empty value
 * goes to "estado" and any other value goes to "peso". It only reads the parameter and prints
 * lines to standard output; no service is called.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.frete.freteEstado;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action para redirecionar a listagem de frete de estado conforme o
 * parametro vindo da requisicao.
 * 
 *
 */

public class FreteEstadoRedirecionaAction extends FreteEstadoAction{
    /**
     * The parameter must be present. If it is absent, getParameter returns null and the equals
     * call throws NullPointerException.
     */
    public ActionForward continueExecute( ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response, ActionErrors ae )
            throws IOException, ServletException, ServicoException, EntidadeException
    {

        //Obtendo o parametro para verificar para onde redirecionar//
        String redirecionamento = request.getParameter("frete.peso");
        
        System.out.println("REDIRECIONAMENTO:" + redirecionamento);
        
        // Only the exact empty string counts as empty, so whitespace such as " " takes the "peso"
        // branch.
        if(redirecionamento.equals(""))
        {
            System.out.println("\n\n\nESTADO!!!\n\n");
            return mapping.findForward("estado");
        }
        else
        {
            System.out.println("\n\n\nPESO!!!\n\n");
            return mapping.findForward("peso");
        }
    }
}
