/*
 * Checks whether a company already has the CNPJ typed in the form and forwards to "editarEmpresa"
 * or "inserirEmpresa". The CNPJ is left in the session for PessoaJuridicaPesquisaAction to look up
 * again.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.pessoaJuridica;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.pessoas.empresa.ServicosEmpresa;
import br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa.PessoaAction;
import br.com.valnorio.freecommerce.web.convencional.struts.form.cliente.pessoa.pessoaJuridica.PessoaJuridicaCnpjForm;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class PessoaJuridicaPesquisaCnpjAction extends PessoaAction
{
  public ActionForward continueExecute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response, ActionErrors ae)
    throws IOException, ServletException, ServicoException, EntidadeException
  {
    String num_Cnpj = ((PessoaJuridicaCnpjForm)form).getNum_Cnpj();
    // This default also covers a null CNPJ, for which no lookup is made.
    String forward = "inserirEmpresa";
    System.out.println("PJPesquisaCnpjAction::continueExceute-> num_Cnpj = " + num_Cnpj);

    if (num_Cnpj != null) {
      try {
        ServicosEmpresa servicoEmpresa = new ServicosEmpresa();
        // The result is discarded; only whether the lookup throws matters.
        servicoEmpresa.encontrarEmpresaPorNum_Cnpj(num_Cnpj);
        System.out.println("PJPesquisaCnpjAction::continueExceute-> Achou a empresa");
        forward = "editarEmpresa";
      }
      catch (EntidadeException ex) {
        if (ex.getKind() == AbstractException.ENTIDADENAOENCONTRADA) {
          System.out.println("PJPesquisaCnpjAction::continueExceute-> Nao achou a empresa");
          forward = "inserirEmpresa";
        }
        else {
          // Exception kinds other than not-found propagate to the caller.
          throw ex;
        }
      }
    }

    System.out.println("PJPesquisaCnpjAction::continueExceute-> forward = " + forward);
    // By the servlet specification, setting a null value removes the attribute, so a null CNPJ
    // leads PessoaJuridicaPesquisaAction to its blank-insert path.
    request.getSession().setAttribute("num_Cnpj", num_Cnpj);
    // the typed CNPJ decides between insert and edit, not a company marked for an edit left unfinished
    request.getSession().removeAttribute("id_PessoaJuridica");
    return mapping.findForward(forward);
  }
}
