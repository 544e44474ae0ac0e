/*
 * Loads one Empresa for display. It reads the id from the request, fetches the EmpresaValue
 * through ServicosEmpresa.encontrarEmpresaPorId, wraps it in a new EmpresaForm and puts that form
 * in the request before forwarding to "sucesso".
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

public class EmpresaPesquisaAction extends EmpresaAction {

    /**
     * Unlike the insert, update and delete actions, this one implements continueExecute, which
     * matches its EmpresaAction parent rather than the cancelable base.
     */
    public ActionForward continueExecute(ActionMapping mapping,
                                         ActionForm form,
                                         HttpServletRequest request,
                                         HttpServletResponse response,
                                         ActionErrors ae)

	        throws IOException, ServletException, ServicoException, EntidadeException {

        ServicosEmpresa servicoEmpresa = new ServicosEmpresa();
        // This parameter is "id_Empres", without the "empresa." prefix that the delete action
        // reads. A value such as "5" becomes Integer 5, while null or non-numeric text throws
        // NumberFormatException.
        String id = request.getParameter("id_Empres");
        EmpresaValue empresa = (servicoEmpresa.encontrarEmpresaPorId(new Integer(id)));
        EmpresaForm empresaForm = new EmpresaForm(empresa);
        // The form is stored under "EmpresaForm" in request scope only, so it is gone once this
        // forward has been rendered.
        request.setAttribute("EmpresaForm", empresaForm);

        return mapping.findForward("sucesso");
    }

}
