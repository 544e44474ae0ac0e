/*
 * Loads the lookup lists for the legal-entity page into the session: all states, all countries,
 * and the cities for the billing, charging and delivery states. The state codes come from a form
 * placed on the request under "PessoaJuridicaForm" by the city-list branch of the insert and edit
 * actions. With no such form, the three city lists are stored empty, which later makes
 * PessoaJuridicaPesquisaAction fill them itself.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.pessoaJuridica;

import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.cidade.ServicosCidade;
import br.com.valnorio.freecommerce.logic.services.estado.ServicosEstado;
import br.com.valnorio.freecommerce.logic.services.pais.ServicosPais;
import br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.PessoaAction;
import br.com.valnorio.freecommerce.web.convencional.struts.form.cliente.pessoa.pessoaJuridica.PessoaJuridicaForm;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PessoaJuridicaPesquisaRelacionadosAction extends PessoaAction
{
  public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
    throws IOException, ServletException, ServicoException, EntidadeException
  {
    ServicosEstado servicoEstado = new ServicosEstado();
    ServicosPais servicoPais = new ServicosPais();
    ServicosCidade servicoCidade = new ServicosCidade();

    ArrayList estados = (ArrayList)servicoEstado.encontrarTodosEstados();
    ArrayList paises = (ArrayList)servicoPais.encontrarTodosPaises();
    // These empty lists are the defaults kept when no form is on the request.
    ArrayList cidadesFaturamento = new ArrayList();
    ArrayList cidadesCobranca = new ArrayList();
    ArrayList cidadesEntrega = new ArrayList();

    if (request.getAttribute("PessoaJuridicaForm") != null) {
      PessoaJuridicaForm pessoaJuridicaForm = (PessoaJuridicaForm)request.getAttribute("PessoaJuridicaForm");

      // Each state code is read from the entity the user is editing, so each of the three address
      // blocks gets cities for its own state.
      String estadoFaturamento = pessoaJuridicaForm.getPessoaJuridica().getSig_Estado();
      String estadoCobranca = pessoaJuridicaForm.getPessoaJuridica().getSig_Estado_Cobran();
      String estadoEntrega = pessoaJuridicaForm.getPessoaJuridica().getSig_Estado_Entreg();

      cidadesFaturamento = (ArrayList)servicoCidade.encontrarTodasCidadesPorEstado(estadoFaturamento);
      cidadesCobranca = (ArrayList)servicoCidade.encontrarTodasCidadesPorEstado(estadoCobranca);
      cidadesEntrega = (ArrayList)servicoCidade.encontrarTodasCidadesPorEstado(estadoEntrega);
    }

    HttpSession session = request.getSession();
    // All five attributes are always overwritten, unlike PessoaJuridicaPesquisaAction, which fills
    // the city lists only when they are missing or empty.
    session.setAttribute("listaDeCidadesCobranca", cidadesCobranca);
    session.setAttribute("listaDeCidadesFaturamento", cidadesFaturamento);
    session.setAttribute("listaDeCidadesEntrega", cidadesEntrega);
    session.setAttribute("listaDeEstados", estados);
    session.setAttribute("listaDePaises", paises);

    return mapping.findForward("sucesso");
  }
}
