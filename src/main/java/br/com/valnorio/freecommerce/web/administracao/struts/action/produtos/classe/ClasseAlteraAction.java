/*
 * Updates a product class. The ClasseValue bound to the submitted ClasseForm is passed unchanged
 * to the product service's atualizarClasse, and the action forwards to sucesso.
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

public class ClasseAlteraAction extends ClasseCancelableAction {

	public ActionForward executeAction(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors ae)
			throws IOException, ServletException, ServicoException, EntidadeException {
		ServicosProduto classeServices = new ServicosProduto();

		// The mapping must supply a ClasseForm; otherwise a ClassCastException is thrown before
		// any update.
		ClasseForm classeForm = (ClasseForm) form;

		ClasseValue classeValue = classeForm.getClasse();

		classeServices.atualizarClasse(classeValue);

		// This is reached only when the update returns normally; its exceptions propagate to the
		// caller.
		return mapping.findForward("sucesso");
	}
}
