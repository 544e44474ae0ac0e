/*
 * Holds an installment plan value object together with three text fields for interest, installment
 * count and availability, since these arrive from the request as strings. The constructor that
 * takes a value object turns its numbers into text for display. validate goes the other way: it
 * checks each text and copies the parsed interest and availability back into the value object.
 * reset empties every field before Struts fills the form from a request, so a parameter missing
 * from the request is seen as blank and reported as absent.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.form.financas.parcelamento;

import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.Validacao;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class ParcelamentoForm
    extends ActionForm {
  private ParcelamentoValue parcelamento = null;
  /**
   * Interest as typed. It is parsed into the value object only after validate accepts it.
   */
  private String            val_Juros    = null;
  private String            num_Parcel   = null;
  /**
   * Availability text. It is turned into a Boolean in validate.
   */
  private String            idc_Dispon   = null;

  public ParcelamentoForm() {
    super();
    this.parcelamento = new ParcelamentoValue();
    this.val_Juros = new String();
    this.num_Parcel = new String();
    this.idc_Dispon = new String();
  }

  /**
   * With a non-null argument, the installment count and availability are read with toString, so
   * both must be non-null in the value object. Interest is formatted by Formatacao.formataCincoUm.
   */
  public ParcelamentoForm(final ParcelamentoValue parcelamento) {
    super();
    if(parcelamento == null) {
      this.parcelamento = new ParcelamentoValue();
      this.val_Juros = new String();
      this.num_Parcel = new String();
      this.idc_Dispon = new String();
    } else {
      this.parcelamento = parcelamento;
      this.num_Parcel = parcelamento.getNum_Parcelas().toString();
      this.val_Juros = Formatacao.formataCincoUm(parcelamento.getVal_Juros());
      this.idc_Dispon = parcelamento.getIdc_Dispon().toString();
    }
  }

  public ParcelamentoValue getParcelamento() {
    return this.parcelamento;
  }

  public void setParcelamento(final ParcelamentoValue parcelamento) {
    this.parcelamento = parcelamento;
  }

  public String getVal_Juros() {
    return this.val_Juros;
  }

  public void setVal_Juros(final String percentual) {
    this.val_Juros = percentual;
  }

  public String getNum_Parcel() {
    return this.num_Parcel;
  }

  public void setNum_Parcel(final String parcelas) {
    this.num_Parcel = parcelas;
  }

  public String getIdc_Dispon() {
    return this.idc_Dispon;
  }

  public void setIdc_Dispon(final String disponibilidade) {
    this.idc_Dispon = disponibilidade;
  }

  /**
   * A new value object replaces the current one, including one given to the constructor. Whatever
   * Struts populates afterwards is all that validate sees.
   */
  public void reset(final ActionMapping mapping, final HttpServletRequest request) {
    this.parcelamento = new ParcelamentoValue();
    this.val_Juros = new String();
    this.num_Parcel = new String();
    this.idc_Dispon = new String();
  }

  /**
   * Each field is checked independently, so one request can report errors under all four keys. The
   * value object is updated only for fields that pass.
   */
  public ActionErrors validate(final ActionMapping mapping, final HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();

    // The trimmed description must be 1 to 20 characters. Blank and too long are told apart by two
    // message keys under one error key.
    if(this.parcelamento.getDes_Parcel().trim().length() == 0) {
      errors.add("erroDescricao", new ActionError("errors.parcelamento.cadastro.descricaoAusente"));
    } else if(this.parcelamento.getDes_Parcel().trim().length() > 20) {
      errors.add("erroDescricao",
                 new ActionError("errors.parcelamento.cadastro.descricaoTamanhoInvalido"));
    }

    // The field is overwritten with the result of Formatacao.formataDouble. Both the checks below
    // and any later read of getVal_Juros see that result.
    this.val_Juros = Formatacao.formataDouble(this.val_Juros);
    if(this.val_Juros.trim().length() == 0) {
      errors.add("erroJuros", new ActionError("errors.parcelamento.cadastro.jurosAusente"));
    } else if(!Validacao.isDouble(this.val_Juros)) {
      errors.add("erroJuros", new ActionError("errors.parcelamento.cadastro.jurosInvalido"));
    } else {
      // Only a valid number reaches the value object. On any error, the interest it held before
      // stays unchanged.
      this.parcelamento.setVal_Juros(new Double(this.val_Juros));
    }

    if(this.idc_Dispon.trim().length() == 0) {
      errors.add("erroIdcDisponivel",
                 new ActionError("errors.parcelamento.cadastro.idcDisponivelAusente"));
    } else {
      // new Boolean(String) is true only for "true", ignoring case. Any other non-blank text, such
      // as "sim", gives false without an error.
      this.parcelamento.setIdc_Dispon(new Boolean(this.idc_Dispon));
    }

    // Three rules are tested in order: not blank, then an integer per Validacao.isInteger, then at
    // least 1. For example, "0" passes the first two and adds numeroParcelaNegativo.
    if(this.num_Parcel.trim().length() == 0) {
      errors.add("erroNumeroParcelas",
                 new ActionError("errors.parcelamento.cadastro.numeroParcelaAusente"));
    } else if(!Validacao.isInteger(this.num_Parcel)) {
      errors.add("erroNumeroParcelas",
                 new ActionError("errors.parcelamento.cadastro.numeroParcelaInvalido"));
    } else if(new Integer(this.num_Parcel).intValue() < 1) {
      errors.add("erroNumeroParcelas",
                 new ActionError("errors.parcelamento.cadastro.numeroParcelaNegativo"));
    }

    // Debug output of the value object and the collected errors goes to standard output on every
    // validation.
    System.out.println("ParcelamentoForm::Valitade ->>>>> \n" + this.parcelamento);
    System.out.println("ParcelamentoForm::Valitade ->>>>> \n errosTam = " + errors.size() + "\n" +
                       errors);

    return errors;
  }
}
