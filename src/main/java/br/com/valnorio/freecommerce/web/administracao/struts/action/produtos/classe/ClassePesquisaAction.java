/*
 * Loads one product class by the classe.cod_Classe request parameter and exposes it for editing.
 * The ClasseValue found is wrapped in a new ClasseForm, stored as the request attribute
 * ClasseForm, and control forwards to sucesso.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.classe;

import br.com.valnorio.freecommerce.logic.entities.produtos.classe.value.ClasseValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.web.administracao.struts.form.produtos.classe.ClasseForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ClassePesquisaAction extends ClasseAction {

	public ActionForward continueExecute(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException, EntidadeException {

		ServicosProduto classeServices = new ServicosProduto();
		
		String codigo = request.getParameter("classe.cod_Classe");
		// Prints the received code to standard output on every call.
		System.out.println("Codigo" + codigo);
		
		ClasseValue classe = classeServices.encontrarClassePorCodigo(codigo);
		
		ClasseForm classeForm = new ClasseForm(classe);
		
		// The next page must read the form under the attribute name ClasseForm; the
		// framework-supplied form argument is not used.
		request.setAttribute("ClasseForm", classeForm);

		return mapping.findForward("sucesso");
	}

}
