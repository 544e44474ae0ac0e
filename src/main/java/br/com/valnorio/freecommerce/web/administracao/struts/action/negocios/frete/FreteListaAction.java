package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.frete;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.negocios.frete.ServicosFrete;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action responsavel por listar os Fretes cadastrados.
 * 
 * 
 */

public class FreteListaAction extends FreteAction
{
	
    /**
     * Loads every frete and stores the collection in the session under "listaDeFretes". It
     * therefore outlives this request and is replaced on each call. Pages that read it depend on
     * that attribute name.
     */
    public ActionForward continueExecute( ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response, ActionErrors ae ) throws IOException, ServletException, ServicoException,
            EntidadeException
    {
        //Obtendo um servico para os Fretes//
        ServicosFrete servicoFrete = new ServicosFrete();
        
        //Obtendo a sessao//
        HttpSession session = request.getSession();
        
        //Listando todos os Fretes do banco de dados//
        Collection frete = servicoFrete.encontrarTodosFretes();
        
        //Persistindo os Fretes da lista em sessao//
        session.setAttribute("listaDeFretes", frete);
        
        // Whatever the service returns is stored, including an empty collection.
        return mapping.findForward("sucesso");
    }
}
