/*
 * Holds a single posted CNPJ value for Struts. validate trims it, then reports at most one error
 * under the key erroNum_Cnpj. The checks run in order: an empty value, a value over 16 characters,
 * then one that Validacao.validaCnpj rejects.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.form.cliente.pessoa.pessoaJuridica;

import br.com.valnorio.freecommerce.logic.util.Validacao;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class PessoaJuridicaCnpjForm extends ActionForm
{
  private String num_Cnpj;
  
  public PessoaJuridicaCnpjForm()
  {
    // Starts as an empty string rather than null, so validate can trim it when the request posted
    // nothing.
    this.num_Cnpj = new String();
  }
  
  public String getNum_Cnpj()
  {
    return this.num_Cnpj;
  }
  
  public void setNum_Cnpj(String num_Cnpj)
  {
    this.num_Cnpj = num_Cnpj;
  }
  
  public void reset(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {}
  
  public ActionErrors validate(ActionMapping actionMapping, HttpServletRequest httpServletRequest)
  {
    ActionErrors actionErrors = new ActionErrors();
    
    // The trimmed value replaces the field, so later reads see it trimmed. A 17-character input
    // stops at the size error and never reaches validaCnpj.
    this.num_Cnpj = this.num_Cnpj.trim();
    if (this.num_Cnpj.length() == 0) {
      actionErrors.add("erroNum_Cnpj", new ActionError("errors.pessoaJuridica.cadastro.cnpjAusente"));
    } else if (this.num_Cnpj.length() > 16) {
      actionErrors.add("erroNum_Cnpj", new ActionError("errors.pessoaJuridica.cadastro.cnpjTamanhoInvalido"));
    } else if (!Validacao.validaCnpj(this.num_Cnpj)) {
      actionErrors.add("erroNum_Cnpj", new ActionError("errors.pessoaJuridica.cadastro.cnpjFormatoInvalido"));
    }
    return actionErrors;
  }
}
