/*
 * Registers a new Empresa by passing the EmpresaValue from the submitted EmpresaForm to
 * ServicosEmpresa.cadastrarEmpresa, then forwards to "sucesso".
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

public class EmpresaInsereAction extends EmpresaCancelableAction {

    /**
     * Matches the update action except for the service call, and the request and response are not
     * read. Any EntidadeException or ServicoException from cadastrarEmpresa leaves the method
     * before the forward is looked up.
     */
    public ActionForward executeAction(ActionMapping mapping,
                                       ActionForm form,
                                       HttpServletRequest request,
                                       HttpServletResponse response,
                                       ActionErrors ae)

        throws IOException, ServletException, EntidadeException, ServicoException {

        ServicosEmpresa servicoEmpresa = new ServicosEmpresa();
        // The cast to EmpresaForm fails with ClassCastException if the mapping supplies a
        // different form.
        EmpresaValue empresaValue = ((EmpresaForm)form).getEmpresa();

        servicoEmpresa.cadastrarEmpresa(empresaValue);

        return mapping.findForward("sucesso");
    }

}
