/*
 * Serves one page of the home listing of featured products on offer. A Pager bound to the id
 * "listaPaginadaHome" supplies the page number, and the store settings supply the page size.
 * ServicosProduto is asked for both the total count and that page's products for one validity
 * date. The count, page, size and link then go back to the Pager, and the page's products reach
 * the view as the request attribute "listaHome".
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.home;

import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.loja.ServicosLoja;
import br.com.valnorio.freecommerce.logic.services.produtos.produto.ServicosProduto;
import br.com.valnorio.freecommerce.logic.util.TDate;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;
import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;
import br.com.valnorio.freecommerce.web.struts.tags.pager.Pager;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class OferProdDestaqListaAction extends TrataExcecoesAction
{
    public FreeCommerceSecurityManager getSecurityManager()
    {
        return new NoSecurityManager();
    }

    public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response,
            ActionErrors errors) throws IOException, ServletException, ServicoException, EntidadeException
    {

        ServicosProduto servico = new ServicosProduto();
        // Called only for its side effect: getSession() creates an HTTP session when the request
        // has none, before the store is read from it below.
        request.getSession();
        
        Pager pager = new Pager(request);
        // The id is set before the page number is read and before savePagerInfo runs, so both
        // steps use this pager id.
        pager.setPagerId("listaPaginadaHome");
        int page = pager.getActualPageNumber();

        LojaValue loja = (LojaValue) request.getSession().getAttribute("Loja");
        // When no store is in the session, it is loaded through ServicosLoja for this request
        // only; this action does not put it back into the session.
        if (loja == null)
        {
            ServicosLoja servico2 = new ServicosLoja();
            loja = servico2.encontrarLoja();
        }

        TDate dt_Valid = new TDate();
		// The count query and the page query both get this same TDate, built from the first one's
		// getDataSistema() value, so the total and the listed page use one validity date.
		dt_Valid = new TDate(dt_Valid.getDataSistema());

        // The store's Prod_Pagina setting is the page size: a store set to 12 passes 12 as the
        // size to both the paged query and the pager.
        int size = loja.getProd_Pagina();
        int total = servico.buscarTotalProdutosEmOfertaEmDestaque(dt_Valid);

		Collection produtos = servico.encontrarTodosProdutosEmOfertaEmDestaquePaginado(dt_Valid, page, size);

        // Page links point to the home listing action under the application's context path.
        String link = (request.getContextPath() + "/convencional/home/lista.fc");
        pager.savePagerInfo(total, page, size, link);

        request.setAttribute("listaHome", produtos);   
        return mapping.findForward("sucesso");
    }
}
