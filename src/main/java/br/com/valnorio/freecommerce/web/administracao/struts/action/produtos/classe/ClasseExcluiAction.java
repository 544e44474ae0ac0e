/*
 * Deletes a product class named by the classe.cod_Classe request parameter, unless it has
 * subclasses. Codes shorter than 12 characters are first checked with
 * encontrarTodasClassesPorCodigo. A non-empty result saves an error in the request and forwards to
 * falha without deleting. Otherwise, and for longer codes, deletarClasse runs and the action
 * forwards to sucesso.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.classe;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ClasseExcluiAction extends ClasseCancelableAction {

	public ActionForward executeAction(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response, ActionErrors ae)
			throws IOException, ServletException, ServicoException, EntidadeException {

		ServicosProduto classeServices = new ServicosProduto();
		ActionErrors errors = new ActionErrors();

		// recupera o código da classe a ser removida

		String cod_Classe = request.getParameter("classe.cod_Classe");
		// A null parameter makes length() throw. Codes of 12 or more characters skip the subclass
		// check and go straight to deletion.
		if (cod_Classe.length() < 12) {

			// verifica se existem subclasses desta classe

			Collection subClasses = classeServices
					.encontrarTodasClassesPorCodigo(cod_Classe);

			// Any element in the returned collection blocks the deletion.
			if (!subClasses.isEmpty()) {
				errors
						.add("erroSubclasses", new ActionError(
								"errors.classe.cadastro.possuiSubclasses","Esta classe não pode ser removida porque possui subclasses."));
				// saveErrors puts the message where the falha page can show it. A fresh local
				// ActionErrors is used here, not the ae argument.
				saveErrors(request, errors);

				return mapping.findForward("falha");
			}
		}
		classeServices.deletarClasse(cod_Classe);
		return mapping.findForward("sucesso");
	}

}
