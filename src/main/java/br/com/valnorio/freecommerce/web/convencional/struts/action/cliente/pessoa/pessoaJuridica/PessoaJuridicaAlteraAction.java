/*
 * Saves edits to an existing legal entity and its company. A city-list request is handled first
 * and saves nothing. Otherwise the entity and then the company are updated through the service
 * classes. The session keys staged by the redirect and search actions are then cleared, and the
 * request forwards to "sucesso".
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.pessoaJuridica;

import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.value.EmpresaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.empresa.ServicosEmpresa;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
import br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.PessoaCancelableAction;
import br.com.valnorio.freecommerce.web.convencional.struts.form.cliente.pessoa.pessoaJuridica.PessoaJuridicaForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PessoaJuridicaAlteraAction extends PessoaCancelableAction
{
  public ActionForward executeAction(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
    throws IOException, ServletException, ServicoException, EntidadeException
  {
    String forward = ((PessoaJuridicaForm)form).getForward();
    // This check runs before any service call, so choosing a state on the page never writes to the
    // database.
    if ("listarCidades".equals(forward)) {
      ((PessoaJuridicaForm)form).setForward(null);
      request.setAttribute("PessoaJuridicaForm", form);
      return mapping.findForward("listarCidades");
    }

    ServicosPessoa servicoPessoaJuridica = new ServicosPessoa();
    ServicosEmpresa servicoEmpresa = new ServicosEmpresa();

    PessoaJuridicaForm pessoaJuridicaForm = (PessoaJuridicaForm)form;

    PessoaJuridicaValue pessoaJuridicaValue = pessoaJuridicaForm.getPessoaJuridica();
    EmpresaValue empresaValue = pessoaJuridicaForm.getEmpresa();

    System.out.println("PJAlteraAction::executeAction->\nPJ = \n " + pessoaJuridicaValue + "\nempresa = " + empresaValue);

    // The entity is updated before the company, and nothing here undoes the first update if the
    // second throws.
    servicoPessoaJuridica.atualizarPessoaJuridica(pessoaJuridicaValue);
    servicoEmpresa.atualizarEmpresa(empresaValue);

    HttpSession session = request.getSession();
    // With id_PessoaJuridica and num_Cnpj gone, the next PessoaJuridicaPesquisaAction starts on
    // its blank-insert path.
    session.removeAttribute("id_PessoaFisica");
    session.removeAttribute("id_PessoaJuridica");
    session.removeAttribute("num_Cnpj");
    session.removeAttribute("listaDeEstados");
    session.removeAttribute("listaDePaises");

    return mapping.findForward("sucesso");
  }
}
