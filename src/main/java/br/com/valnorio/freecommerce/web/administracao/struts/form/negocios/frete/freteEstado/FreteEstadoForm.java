package br.com.valnorio.freecommerce.web.administracao.struts.form.negocios.frete.freteEstado;

import br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.value.FreteEstadoValue;
import br.com.valnorio.freecommerce.logic.util.Formatacao;
import br.com.valnorio.freecommerce.logic.util.Validacao;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: FreteEstadoForm.java</p>
 * <p>Description: Classe Web</p>
 */
public class FreteEstadoForm extends ActionForm {

  // ATRIBUTOS
  private FreteEstadoValue freteEstado        = null;

  /**
   * The numeric fields are kept as text so the page can show what was typed; validate copies them
   * into freteEstado only when they pass.
   */
  private String           peso               = null;

  private String           valorFreteCapital  = null;
  private String           valorFreteInterior = null;

  private String           tempoEntregaCapital  = null;
  private String           tempoEntregaInterior = null;

  // CONSTRUTORES
  /**
   * Construtor da classe FreteEstadoForm
   */
  public FreteEstadoForm(){
    this.freteEstado = new FreteEstadoValue();

    // Every text field starts as an empty string rather than null.
    this.peso = new String();

    this.valorFreteCapital = new String();
    this.valorFreteInterior = new String();

    this.tempoEntregaCapital = new String();
    this.tempoEntregaInterior = new String();
  }

  /**
   * Construtor da classe FreteEstadoForm
   *
   * @param pFreteEstado
   */
  public FreteEstadoForm(FreteEstadoValue pFreteEstado) {
    if (pFreteEstado == null) {
      this.freteEstado = new FreteEstadoValue();

      this.peso = new String();

      this.valorFreteCapital = new String();
      this.valorFreteInterior = new String();

      this.tempoEntregaCapital = new String();
      this.tempoEntregaInterior = new String();
    } else {
      this.freteEstado = pFreteEstado;

      // When editing an existing record, the stored numbers are turned back into text for the page
      // with the Formatacao helpers.
      this.peso = Formatacao.formataDezQuatro(pFreteEstado.getPes_Produt());

      this.valorFreteCapital = Formatacao.formataQuatorzeDois(pFreteEstado.getVal_Frete_Capitl());
      this.valorFreteInterior = Formatacao.formataQuatorzeDois(pFreteEstado.getVal_Frete_Interi());

      // toString requires both delivery times to be set in the given value object.
      this.tempoEntregaCapital = pFreteEstado.getTmp_Entreg_Capitl().toString();
      this.tempoEntregaInterior = pFreteEstado.getTmp_Entreg_Interi().toString();
    }
  }

  // MÉTODOS DE ACESSO
  /**
   * Método de acesso ao atributo freteEstado
   *
   * @return FreteEstadoValue
   */
  public FreteEstadoValue getFreteEstado() {
    return this.freteEstado;
  }

  /**
   * Método modificador do atributo freteEstado
   *
   * @param pFreteEstado
   */
  public void setFreteEstado(FreteEstadoValue pFreteEstado) {
    this.freteEstado = pFreteEstado;
  }

  /**
   * Método modificador do atributo peso
   *
   * @param pPeso
   */
  public void setPeso(String pPeso) {
    this.peso = pPeso;
  }

  /**
   * Método de acesso ao atributo peso
   *
   * @return String
   */
  public String getPeso() {
    return this.peso;
  }

  /**
   * Método modificador do atributo valorFreteCapital
   *
   * @param pValorFreteCapital
   */
  public void setValorFreteCapital(String pValorFreteCapital) {
    this.valorFreteCapital = pValorFreteCapital;
  }

  /**
   * Método de acesso ao atributo valorFreteCapital
   *
   * @return String
   */
  public String getValorFreteCapital() {
    return this.valorFreteCapital;
  }

  /**
   * Método modificador do atributo valorFreteInterior
   *
   * @param pValorFreteInterior
   */
  public void setValorFreteInterior(String pValorFreteInterior) {
    this.valorFreteInterior = pValorFreteInterior;
  }

  /**
   * Método de acesso ao atributo valorFreteInterior
   *
   * @return String
   */
  public String getValorFreteInterior() {
    return this.valorFreteInterior;
  }

  /**
   * Método modificador do atributo tempoEntregaCapital
   *
   * @param pTempoEntregaCapital
   */
  public void setTempoEntregaCapital(String pTempoEntregaCapital) {
    this.tempoEntregaCapital = pTempoEntregaCapital;
  }

  /**
   * Método de acesso ao atributo tempoEntregaCapital
   *
   * @return String
   */
  public String getTempoEntregaCapital() {
    return this.tempoEntregaCapital;
  }

  /**
   * Método modificador do atributo tempoEntregaInterior
   *
   * @param pTempoEntregaInterior
   */
  public void setTempoEntregaInterior(String pTempoEntregaInterior) {
    this.tempoEntregaInterior = pTempoEntregaInterior;
  }

  /**
   * Método de acesso ao atributo tempoEntregaInterior
   *
   * @return String
   */
  public String getTempoEntregaInterior() {
    return this.tempoEntregaInterior;
  }

  // MÉTODOS PADROES DO STRUTS
  public void reset(ActionMapping mapping, HttpServletRequest request) {
    // Both the value object and all text fields are cleared, so nothing typed in an earlier
    // request carries into this one.
    this.freteEstado = new FreteEstadoValue();

    this.peso = new String();

    this.valorFreteCapital = new String();
    this.valorFreteInterior = new String();

    this.tempoEntregaCapital = new String();
    this.tempoEntregaInterior = new String();
  }

  /**
   * Validation also transfers data. Each numeric field is first passed through formataDouble and
   * the result is stored back in the form. It is copied into freteEstado only if it is present and
   * passes isDouble. A field with an error leaves the earlier number in the value object
   * unchanged.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();
    
    // Estado do Frete
    if (this.freteEstado.getNom_Estado_Destin().trim().length() == 0) {
      errors.add("erroEstado", new ActionError("errors.freteEstado.cadastro.nomeEstadoAusente"));
    }

    // Peso do Pedido
    // TRATA peso
    this.peso = Formatacao.formataDouble(this.peso);
    // Weight and both freight values are required. An empty field and an unparsable one get
    // different messages under the same key.
    if (this.peso.length() < 1) {
      errors.add("erroPeso", new ActionError("errors.freteEstado.cadastro.pesoAusente"));
    } else if (!Validacao.isDouble(this.peso)) {
      errors.add("erroPeso", new ActionError("errors.freteEstado.cadastro.pesoInvalido"));
    } else {
      this.freteEstado.setPes_Produt(new Double(this.peso));
    }

    // Valor Frete Capital
    // TRATA valorFreteCapital
    this.valorFreteCapital = Formatacao.formataDouble(this.valorFreteCapital);
    if (this.valorFreteCapital.length() < 1) {
      errors.add("erroFreteCapital", new ActionError("errors.freteEstado.cadastro.freteCapitalAusente"));
    } else if (!Validacao.isDouble(this.valorFreteCapital)) {
      errors.add("erroFreteCapital", new ActionError("errors.freteEstado.cadastro.freteCapitalInvalido"));
    } else {
      this.freteEstado.setVal_Frete_Capitl(new Double(this.valorFreteCapital));
    }

    // Valor Frete Interior
    // TRATA valorFreteInterior
    this.valorFreteInterior = Formatacao.formataDouble(this.valorFreteInterior);
    if (this.valorFreteInterior.length() < 1) {
      errors.add("erroFreteInterior", new ActionError("errors.freteEstado.cadastro.freteInteriorAusente"));
    } else if (!Validacao.isDouble(this.valorFreteInterior)) {
      errors.add("erroFreteInterior", new ActionError("errors.freteEstado.cadastro.freteInteriorInvalido"));
    } else {
      this.freteEstado.setVal_Frete_Interi(new Double(this.valorFreteInterior));
    }
    
    // Tempo Entrega Capital
    // TRATA tempoEntregaCapital
    this.tempoEntregaCapital = Formatacao.formataDouble(this.tempoEntregaCapital);
    // The delivery time is optional: an empty field adds no error and keeps the time already in
    // the value object. Text that passes is stored through new Integer.
    if (this.tempoEntregaCapital.length() > 0)
     if (!Validacao.isInteger(this.tempoEntregaCapital))
      errors.add("erroEntregaCapital", new ActionError("errors.freteEStado.cadastro.entregaCapitalInvalido"));
     else 
      this.freteEstado.setTmp_Entreg_Capitl(new Integer(this.tempoEntregaCapital));
    
    // Tempo Entrega Interior
    // TRATA tempoEntregaInterior
    this.tempoEntregaInterior = Formatacao.formataDouble(this.tempoEntregaInterior);
    // Same optional rule as the capital delivery time.
    if (this.tempoEntregaInterior.length() > 0)
     if (!Validacao.isInteger(this.tempoEntregaInterior))
      errors.add("erroEntregaInterior", new ActionError("errors.freteEstado.cadastro.entregaIneriorInvalido"));
     else 
      this.freteEstado.setTmp_Entreg_Interi(new Integer(this.tempoEntregaInterior));

    // Fields that passed have already been copied into freteEstado, even when other fields failed.
    return errors;
  } // validate

}
