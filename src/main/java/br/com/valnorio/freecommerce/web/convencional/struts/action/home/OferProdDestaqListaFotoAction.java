/*
 * Lists every featured product on offer for the current validity date in one go, with no paging.
 * The whole collection goes to the view under the request attribute "listaHome", the same name the
 * paged home listing uses, and control passes to "sucesso".
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.home;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.logic.util.TDate;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class OferProdDestaqListaFotoAction extends TrataExcecoesAction {
	public FreeCommerceSecurityManager getSecurityManager() {
		return new NoSecurityManager();
	}

	public ActionForward continueExecute(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response,
            ActionErrors errors) throws IOException, ServletException,
            ServicoException, EntidadeException {

		ServicosProduto servico = new ServicosProduto();
		// Only creates a session when the request has none; the returned session is not used.
		request.getSession();

		TDate dt_Valid = new TDate();
		// The query date is a second TDate built from the first one's getDataSistema() value.
		dt_Valid = new TDate(dt_Valid.getDataSistema());
		
		// This is the unpaged service query, so every matching product is loaded at once, whatever
		// the store's page size is.
		Collection produtos = servico.encontrarTodosProdutosEmOfertaEmDestaque(dt_Valid);

		request.setAttribute("listaHome", produtos);
		return mapping.findForward("sucesso");
	}
}
