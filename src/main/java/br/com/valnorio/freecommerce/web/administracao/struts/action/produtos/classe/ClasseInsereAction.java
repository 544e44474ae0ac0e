/*
 * Registers a new product class from the submitted ClasseForm through cadastrarClasse, then saves
 * a success message and forwards to sucesso. Like the other actions derived from ClasseAction, it
 * implements continueExecute rather than executeAction.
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

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ClasseInsereAction extends ClasseAction {

	public ActionForward continueExecute(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors ae) throws IOException, ServletException, ServicoException, EntidadeException {
		ServicosProduto classeServices = new ServicosProduto();
		ActionErrors errors = new ActionErrors();

		ClasseValue classeValue = ((ClasseForm) form).getClasse();

		// If the service throws, the exception propagates and no success message is saved.
		classeServices.cadastrarClasse(classeValue);
		
		// The success notice travels through the ActionErrors mechanism under the key
		// sucessoInclusao, so the page shows it wherever it renders saved errors.
		errors.add("sucessoInclusao", new ActionError("sucesso.classe.cadastro", "A classe foi cadastrada com sucesso."));
		saveErrors(request, errors);

		return mapping.findForward("sucesso");
	}

}
