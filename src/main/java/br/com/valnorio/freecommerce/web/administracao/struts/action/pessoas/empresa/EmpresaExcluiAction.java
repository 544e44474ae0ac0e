/*
 * Deletes an Empresa by id. The id is read as a raw request parameter, converted to Integer and
 * handed to ServicosEmpresa.deletarEmpresa, after which control goes to the "sucesso" forward.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.empresa;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.empresa.ServicosEmpresa;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EmpresaExcluiAction extends EmpresaCancelableAction {

    public ActionForward executeAction(ActionMapping mapping,
                                       ActionForm form,
                                       HttpServletRequest request,
                                       HttpServletResponse response,
                                       ActionErrors ae)

	        throws IOException, ServletException, ServicoException, EntidadeException {

        ServicosEmpresa servicoEmpresa = new ServicosEmpresa();
        // The id comes from the parameter named "empresa.id_Empres" and not from the form, so the
        // ActionForm argument is not used here.
        String id = request.getParameter("empresa.id_Empres");

        // For example, "12" becomes Integer 12. A missing or non-numeric value makes new Integer
        // throw NumberFormatException, so nothing is deleted.
        servicoEmpresa.deletarEmpresa(new Integer(id));

        return mapping.findForward("sucesso");
    }

}
