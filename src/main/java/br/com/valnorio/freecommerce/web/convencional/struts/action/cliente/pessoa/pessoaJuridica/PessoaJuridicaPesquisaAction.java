/*
 * Builds the legal-entity form and decides whether the company and the entity will be inserted or
 * updated. A session id_PessoaJuridica loads both records in update mode. Otherwise a session
 * num_Cnpj is looked up, and whichever record is missing is flagged for insert with the CNPJ
 * pre-filled. With neither key, both are flagged for insert. The billing, charging and delivery
 * city lists are then loaded if needed, and the form goes on the request.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.pessoaJuridica;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.value.EmpresaValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.value.PessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.cidade.ServicosCidade;
import br.com.valnorio.freecommerce.logic.services.pessoas.empresa.ServicosEmpresa;
import br.com.valnorio.freecommerce.logic.services.pessoas.pessoa.ServicosPessoa;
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

public class PessoaJuridicaPesquisaAction extends PessoaAction
{
  public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
    throws IOException, ServletException, ServicoException, EntidadeException
  {
    ServicosPessoa servicoPessoaJuridica = new ServicosPessoa();
    PessoaJuridicaValue pessoaJuridica = new PessoaJuridicaValue();
    ServicosEmpresa servicoEmpresa = new ServicosEmpresa();
    EmpresaValue empresa = new EmpresaValue();

    // Both flags default to insert; only a successful lookup turns a flag off.
    boolean inserirEmpresa = true;
    boolean inserirPessoaJuridica = true;

    // PessoaFisicaRedirectAction sets this id for editarPessoaJuridica, and
    // PessoaJuridicaPesquisaCnpjAction removes it.
    Integer id = (Integer)request.getSession().getAttribute("id_PessoaJuridica");

    if (id != null) {
      System.out.println("PessoaJuridicaPesquisaAction::executeAction-\t achou id da pessoa = " + id);
      pessoaJuridica = servicoPessoaJuridica.encontrarPessoaJuridicaPorId(id);
      empresa = servicoEmpresa.encontrarEmpresaPorId(pessoaJuridica.getId_Empres());
      inserirEmpresa = false;
      inserirPessoaJuridica = false;
    } else {
      String num_Cnpj = (String)request.getSession().getAttribute("num_Cnpj");
      if (num_Cnpj != null) {
        // The nested tries tell the cases apart. If the company is missing, the outer catch fires
        // and the entity lookup never runs. If the company is found but the entity is missing, the
        // inner catch fires. For example, a known company with no entity gives inserirEmpresa
        // false and inserirPessoaJuridica true. Any other exception kind is rethrown.
        try {
          empresa = servicoEmpresa.encontrarEmpresaPorNum_Cnpj(num_Cnpj);
          inserirEmpresa = false;
          try {
            pessoaJuridica = servicoPessoaJuridica.encontrarPessoaJuridicaPorNum_Cnpj(num_Cnpj);
            inserirPessoaJuridica = false;
          }
          catch (EntidadeException ex) {
            if (ex.getKind() == AbstractException.ENTIDADENAOENCONTRADA) {
              inserirPessoaJuridica = true;
              // The failed assignment above left pessoaJuridica as the empty value created at the
              // start, so only the CNPJ is set on it.
              pessoaJuridica.setNum_Cnpj(num_Cnpj);
            } else {
              throw ex;
            }
          }
        }
        catch (EntidadeException ex) {
          if (ex.getKind() == AbstractException.ENTIDADENAOENCONTRADA) {
            inserirEmpresa = true;
            inserirPessoaJuridica = true;
            pessoaJuridica.setNum_Cnpj(num_Cnpj);
          } else {
            throw ex;
          }
        }
      }
      else {
        inserirEmpresa = true;
        inserirPessoaJuridica = true;
      }
    }

    System.out.println("PJPesquisaAction::executeAction->\nPJ = \n " + pessoaJuridica + "\nempresa = " + empresa);
    HttpSession session = request.getSession();

    // Only the charging list is checked, but all three lists are reloaded together. An empty list,
    // as PessoaJuridicaPesquisaRelacionadosAction stores when no form is on the request, triggers
    // a reload.
    if ((session.getAttribute("listaDeCidadesCobranca") == null) || (((ArrayList)session.getAttribute("listaDeCidadesCobranca")).size() == 0))
    {
      ServicosCidade servicoCidade = new ServicosCidade();

      String estadoFaturamento = pessoaJuridica.getSig_Estado();
      String estadoCobranca = pessoaJuridica.getSig_Estado_Cobran();
      String estadoEntrega = pessoaJuridica.getSig_Estado_Entreg();

      ArrayList cidadesFaturamento = (ArrayList)servicoCidade.encontrarTodasCidadesPorEstado(estadoFaturamento);
      ArrayList cidadesCobranca = (ArrayList)servicoCidade.encontrarTodasCidadesPorEstado(estadoCobranca);
      ArrayList cidadesEntrega = (ArrayList)servicoCidade.encontrarTodasCidadesPorEstado(estadoEntrega);

      session.setAttribute("listaDeCidadesCobranca", cidadesCobranca);
      session.setAttribute("listaDeCidadesFaturamento", cidadesFaturamento);
      session.setAttribute("listaDeCidadesEntrega", cidadesEntrega);
    }

    // A new form is built from the loaded values; the incoming form parameter is not used.
    PessoaJuridicaForm pessoaJuridicaForm = new PessoaJuridicaForm(pessoaJuridica, empresa);

    // PessoaJuridicaInsereAction reads these flags to choose between cadastrar and atualizar for
    // each record.
    pessoaJuridicaForm.setInserirPessoaJuridica(new Boolean(inserirPessoaJuridica));
    pessoaJuridicaForm.setInserirEmpresa(new Boolean(inserirEmpresa));

    // "PessoaJuridicaForm" is the same request key that the insert and edit actions use for their
    // city-list short-circuit.
    request.setAttribute("PessoaJuridicaForm", pessoaJuridicaForm);

    return mapping.findForward("sucesso");
  }
}
