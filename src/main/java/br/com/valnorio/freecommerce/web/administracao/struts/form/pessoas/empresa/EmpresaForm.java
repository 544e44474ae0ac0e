package br.com.valnorio.freecommerce.web.administracao.struts.form.pessoas.empresa;

import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.value.EmpresaValue;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: EmpresaForm.java</p>
 * <p>Description: Classe Web</p>
 */

public class EmpresaForm  extends ActionForm {

  // ATRIBUTOS
  private EmpresaValue empresa = null;

  // CONSTRUTORES
  /**
   * Construtor para a classe EmpresaForm
   */
  public EmpresaForm() {
    // The value object is created up front so validate can read the company name as soon as the
    // form exists.
    this.empresa = new EmpresaValue();
  }

  /**
   * Construtor para a classe EmpresaForm
   * @param pEmpresa
   */
  public EmpresaForm(EmpresaValue pEmpresa) {
    // A null argument is replaced by an empty value object.
    if (pEmpresa == null) {
      this.empresa = new EmpresaValue();
    } else {
      this.empresa = pEmpresa;
    }
  }

  // MÉTODOS DE ACESSO (aos atributos)
  /**
   * Método para obter o atributo empresa
   * @return EmpresaValue
   */
  public EmpresaValue getEmpresa() {
    return this.empresa;
  }

  // MÉTODOS MODIFICADORES (de atributos)
  /**
   * Método para definir o atributo empresa
   * @param pEmpresa
   */
  public void setEmpresa(EmpresaValue pEmpresa) {
    this.empresa = pEmpresa;
  }

  // MÉTODOS PADROES DO STRUTS
  public void reset(ActionMapping mapping, HttpServletRequest request) {
    // Struts calls reset before filling the form, so each submission starts from a new value
    // object.
    this.empresa = new EmpresaValue();
  }

  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();

    // The name is trimmed before measuring, so spaces alone count as missing. A trimmed length
    // over 100 fails. Either case adds one error under erroEmpresa.
    if (this.empresa.getNom_Empres().trim().length() == 0) {
      errors.add("erroEmpresa", new ActionError("errors.empresa.cadastro.nomeEmpresaAusente"));
    } else if (this.empresa.getNom_Empres().trim().length() > 100) {
      errors.add("erroEmpresa", new ActionError("errors.empresa.cadastro.nomeEmpresaTamanhoInvalido"));
    }

    // An empty collection lets the submission go through.
    return errors;
  } // validate

}
