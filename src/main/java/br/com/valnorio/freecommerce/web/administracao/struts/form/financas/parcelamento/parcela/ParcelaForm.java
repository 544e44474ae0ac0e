/*
 * Validates installment rows sent as the parallel request parameters num_Dias and percentoParcela,
 * rather than through this form's own property. One ParcelaValue is built per row. When every row
 * is valid and the percentages add up to exactly 100, the list is stored on the ParcelamentoValue
 * kept in the session under "Parcelamento". If that attribute is absent, validation still passes
 * but the list is not kept anywhere.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.form.financas.parcelamento.parcela;

import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.parcela.value.ParcelaValue;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.Validacao;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class ParcelaForm
    extends ActionForm {
  /**
   * Set only through the constructors and setter. validate builds its rows in a local list and
   * never reads or writes this field.
   */
  private ParcelaValue parcela = null;

  public ParcelaForm() {
    super();
    this.parcela = new ParcelaValue();
  }

  public ParcelaForm(final ParcelaValue parcela) {
    super();
    if(parcela == null) {
      this.parcela = new ParcelaValue();
    } else {
      this.parcela = parcela;
    }
  }

  public ParcelaValue getParcela() {
    return this.parcela;
  }

  public void setParcela(final ParcelaValue parcela) {
    this.parcela = parcela;
  }

  public ActionErrors validate(final ActionMapping mapping, final HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();
    // getSession() creates a session when none exists, so the attribute lookup below always has a
    // session to query.
    HttpSession session = request.getSession();

    // Row i pairs numeroDias[i] with porcentagem[i]. The loop is bounded by the num_Dias count
    // alone.
    String[] numeroDias = request.getParameterValues("num_Dias");
    String[] porcentagem = request.getParameterValues("percentoParcela");
    ParcelaValue parcela = null;

    ArrayList parcelas = new ArrayList();
    // Only percentages that parsed as numbers are added, so this sum is meaningful only when no
    // row failed.
    double porcentagemTotal = 0;

    // errors.isEmpty() is tested before each row. The first row with an error is still fully
    // checked, and then the loop stops, so later rows are never reported.
    for(int i = 0; i < numeroDias.length && errors.isEmpty(); i++) {
      parcela = new ParcelaValue();

      // Blank days and days Validacao.isInteger rejects add errors. Otherwise the trimmed text is
      // parsed into the row.
      if(numeroDias[i].trim().length() == 0) {
        errors.add("erroNumeroDias", new ActionError("errors.parcela.cadastro.numeroDiasAusente"));
      } else if(!Validacao.isInteger(numeroDias[i].trim())) {
        errors.add("erroNumeroDias",
                   new ActionError("errors.parcela.cadastro.numeroDiasInvalido"));
      } else {
        parcela.setNum_Dias(new Integer(numeroDias[i].trim()));
      }

      String valorPorcentagem = Formatacao.formataDouble(porcentagem[i].trim());
      System.out.println("\nVALOR DA PARCELA COMO STRING:" + valorPorcentagem);
      // only parse for the debug output when the value is a valid number
      if(valorPorcentagem.length() > 0 && Validacao.isDouble(valorPorcentagem)) {
        System.out.println("VALOR DA PARCELA COMO DOUBLE:" + (new Double(valorPorcentagem)).doubleValue() +".\n");
      }
      // Blank is tested before format, so an empty field gets porcentagemAusente rather than
      // porcentagemInvalida.
      if(valorPorcentagem.length() == 0) {
        errors.add("erroPorcentagem", new ActionError("errors.parcela.cadastro.porcentagemAusente"));
      } else if(!Validacao.isDouble(valorPorcentagem)) {
        errors.add("erroPorcentagem",
                   new ActionError("errors.parcela.cadastro.porcentagemInvalida"));
      } else {
        parcela.setVal_Perc_Parcel(new Double(valorPorcentagem));
        // Example: rows 50 and 50 give a total of 100 and pass. Rows 30 and 60 give 90, which adds
        // porcentagemTotalInvalida after the loop.
        porcentagemTotal += (new Double(valorPorcentagem)).doubleValue();
      }

      System.out.println("VALOR PARCIAL:" + porcentagemTotal);
      System.out.println("ParcelaForm :: validate \t\t"+numeroDias[i]+"\t\t"+porcentagem[i] );
      // A row is added even when it had an error. The list is used only when no error was
      // recorded, so such rows are never stored.
      parcelas.add(parcela);
    }

    System.out.println("\n\nSOMA DAS PORCENTAGENS:"+porcentagemTotal+".\n");

    if(errors.isEmpty()) {
      // The sum is compared with exactly 100, with no tolerance.
      if(porcentagemTotal != 100) {
        errors.add("erroPorcentagem",
                   new ActionError("errors.parcela.cadastro.porcentagemTotalInvalida"));
      } else {
      ParcelamentoValue parcelamentoValue = ((ParcelamentoValue) session.getAttribute("Parcelamento"));
      if(parcelamentoValue != null) {
        parcelamentoValue.setParcelas(parcelas);
      }
      }
    }

    return errors;
  }
}
