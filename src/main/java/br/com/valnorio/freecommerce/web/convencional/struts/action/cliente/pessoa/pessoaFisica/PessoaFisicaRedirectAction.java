/*
 * Routes a natural-person form to the Struts forward named in the form. Before routing, it stores
 * in the session the ids that the next legal-entity action reads. A city-list request keeps the
 * form on the request and keeps the cached lookup lists. Any other target clears those cached
 * lists first.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.pessoaFisica;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.PessoaAction;
import br.com.valnorio.freecommerce.web.convencional.struts.form.cliente.pessoa.pessoaFisica.PessoaFisicaForm;
import br.com.valnorio.freecommerce.web.seguranca.FreeCommerceSecurityManager;
import br.com.valnorio.freecommerce.web.seguranca.NoSecurityManager;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PessoaFisicaRedirectAction extends PessoaAction
{
  public FreeCommerceSecurityManager getSecurityManager()
  {
    return new NoSecurityManager();
  }

  public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
    throws IOException, ServletException, ServicoException, EntidadeException
  {
    HttpSession session = request.getSession();

    PessoaFisicaForm pessoaFisicaForm = (PessoaFisicaForm)form;

    String forward = pessoaFisicaForm.getForward();

    // These are separate ifs, but one forward string can match at most one of the three names.
    if (forward.equals("cadastrarPessoaJuridica")) {
      // PessoaJuridicaInsereAction later reads id_PessoaFisica as the buyer of the purchase
      // authorization it creates.
      session.setAttribute("id_PessoaFisica", pessoaFisicaForm.getPessoaFisica().getId_Pessoa());
    }

    if (forward.equals("editarPessoaJuridica")) {
      // PessoaJuridicaPesquisaAction reads id_PessoaJuridica to load the existing entity in update
      // mode.
      session.setAttribute("id_PessoaJuridica", pessoaFisicaForm.getIdPessoaJuridica());
    }

    if (forward.equals("excluirAutorizacaoCompra")) {
      session.setAttribute("id_PessoaFisica", pessoaFisicaForm.getPessoaFisica().getId_Pessoa());
      session.setAttribute("id_PessoaJuridica", pessoaFisicaForm.getIdPessoaJuridica());
    }

    // For a city listing, the form goes on the request so the next action sees the values entered.
    // Any other target drops the session lookup lists instead.
    if (forward.equals("listarCidades"))
    {
      request.setAttribute("PessoaFisicaForm", pessoaFisicaForm);
    } else {
      session.removeAttribute("listaDeEstados");
      session.removeAttribute("listaDePaises");
      session.removeAttribute("listaDeAutorizacoesCompra");
      session.removeAttribute("listaDeCidadesFaturamento");
    }
    System.out.println("PFRedirectAction::executeAction->\t id_PessoaFisica = " + pessoaFisicaForm.getPessoaFisica().getId_Pessoa() + "\nid_PessoaJuridica = " + pessoaFisicaForm.getIdPessoaJuridica());

    // Struts returns null here when no forward with that name is configured for the mapping.
    return mapping.findForward(forward);
  }
}
