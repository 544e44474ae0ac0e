/*
 * Saves edits to an existing Empresa. The EmpresaForm bound to the request supplies an
 * EmpresaValue, which is passed to ServicosEmpresa.atualizarEmpresa, and control then goes to the
 * "sucesso" forward.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.empresa;

import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.value.EmpresaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.empresa.ServicosEmpresa;
import br.com.valnorio.freecommerce.web.administracao.struts.form.pessoas.empresa.EmpresaForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EmpresaAlteraAction extends EmpresaCancelableAction {

    /**
     * Reads nothing from the request directly, since all input comes from the form Struts filled.
     * Exceptions from the service leave the method, so the forward is reached only when the update
     * returns normally.
     */
    public ActionForward executeAction(ActionMapping mapping,
                                       ActionForm form,
                                       HttpServletRequest request,
                                       HttpServletResponse response,
                                       ActionErrors ae)

        throws IOException, ServletException, ServicoException, EntidadeException {

        // A new service object is made on each call, so the action keeps no state between
        // requests.
        ServicosEmpresa servicoEmpresa = new ServicosEmpresa();
        // The cast throws ClassCastException if the mapping binds a different form type.
        EmpresaForm empresaForm = (EmpresaForm)form;
        EmpresaValue empresaValue = empresaForm.getEmpresa();

        servicoEmpresa.atualizarEmpresa(empresaValue);
        return mapping.findForward("sucesso");
    }

}
