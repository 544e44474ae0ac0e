/*
 * Loads the store record through ServicosLoja, exposes it to the company information view as the
 * request attribute "listaEmpresa", and forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.infoEmpresa;

import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.loja.ServicosLoja;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class InfoEmpresaListaAction extends TrataExcecoesAction
{
    public FreeCommerceSecurityManager getSecurityManager()
    {
        return new NoSecurityManager();
    }

    public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response,
            ActionErrors errors) throws IOException, ServletException, ServicoException, EntidadeException
    {

        ServicosLoja servico = new ServicosLoja();
        // Trace lines go to standard output: one before the lookup, and one after it that prints
        // the store through string concatenation, which calls its toString().
        System.out.println("ACTION - INFOEMPRESA");
        // The store is fetched from the service on every request; the session copy under "Loja"
        // that the home listing reads is not consulted here.
        LojaValue loja = servico.encontrarLoja();
        request.setAttribute("listaEmpresa", loja);
        System.out.println("ACTION = INFOEMPRESA ->\n " + loja);
        return mapping.findForward("sucesso");
    }
}
