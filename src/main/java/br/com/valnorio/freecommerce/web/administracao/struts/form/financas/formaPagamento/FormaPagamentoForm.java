/*
 * Carries a payment method value object between the request and the action, and checks its
 * description before the action runs. Both constructors leave a non-null value object, so the
 * nested description can be read in validate. The acao text is stored and returned as is and plays
 * no part in validation.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.form.financas.formaPagamento;

import br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.value.FormaPagamentoValue;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class FormaPagamentoForm
    extends ActionForm {
  /**
   * validate calls getDes_Forma_Pagto on this object without a null check, so a null passed to
   * setFormaPagamento must be replaced before validation.
   */
  private FormaPagamentoValue formaPagamento = null;
  private String              acao = null;

  public FormaPagamentoForm() {
    super();
    this.formaPagamento = new FormaPagamentoValue();
  }

  /**
   * A null argument is replaced by an empty value object, just as the no-argument constructor
   * does.
   */
  public FormaPagamentoForm(final FormaPagamentoValue formaPagamento) {
    super();
    if(formaPagamento == null) {
      this.formaPagamento = new FormaPagamentoValue();
    } else {
      this.formaPagamento = formaPagamento;
    }
  }

  public FormaPagamentoValue getFormaPagamento() {
    return this.formaPagamento;
  }

  public void setFormaPagamento(final FormaPagamentoValue formaPagamento) {
    this.formaPagamento = formaPagamento;
  }

  public String getAcao() {
    return this.acao;
  }

  public void setAcao(final String acao) {
    this.acao = acao;
  }

  /**
   * The description is trimmed, then must be 1 to 50 characters long. For example, "   " becomes
   * empty and adds descricaoAusente, while 51 characters add descricaoTamanhoInvalido. Both use
   * the same key, so at most one error is reported.
   */
  public ActionErrors validate(final ActionMapping mapping, final HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();

    if(this.formaPagamento.getDes_Forma_Pagto().trim().length() == 0) {
      errors.add("erroDesFormaPagamento",
                 new ActionError("errors.formaPagamento.cadastro.descricaoAusente"));
    } else if(this.formaPagamento.getDes_Forma_Pagto().trim().length() > 50) {
      errors.add("erroDesFormaPagamento",
                 new ActionError("errors.formaPagamento.cadastro.descricaoTamanhoInvalido"));
    }

    return errors;
  }
}
