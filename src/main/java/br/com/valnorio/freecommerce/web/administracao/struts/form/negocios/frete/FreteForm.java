package br.com.valnorio.freecommerce.web.administracao.struts.form.negocios.frete;

import br.com.valnorio.freecommerce.logic.entities.negocios.frete.value.FreteValue;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: FreteForm.java</p>
 * <p>Description: Classe Web</p>
 */

public class FreteForm  extends ActionForm {

  // ATRIBUTOS
  private FreteValue frete = null;

  // CONSTRUTORES
  /**
   * Construtor para a classe FreteForm
   */
  public FreteForm() {
    // The value object is created up front so validate can read its fields as soon as the form
    // exists.
    this.frete = new FreteValue();
  }

  /**
   * Construtor para a classe FreteForm
   * @param pFrete
   */
  public FreteForm(FreteValue pFrete) {
    // A null argument is replaced by an empty value object, so this constructor never leaves frete
    // null.
    if (pFrete == null) {
      this.frete = new FreteValue();
    } else {
      this.frete = pFrete;
    }
  }

  // MÉTODOS DE ACESSO (aos atributos)
  /**
   * Método para obter o atributo frete
   * @return FreteValue
   */
  public FreteValue getFrete() {
    return this.frete;
  }

  // MÉTODOS MODIFICADORES (de atributos)
  /**
   * Método para definir o atributo frete
   * @param pFrete
   */
  public void setFrete(FreteValue pFrete) {
    this.frete = pFrete;
  }

  // MÉTODOS PADROES DO STRUTS
  public void reset(ActionMapping mapping, HttpServletRequest request) {
    // Struts calls reset before filling the form from the request, so each submission starts from
    // a new value object.
    this.frete = new FreteValue();
  }

  /**
   * Names are trimmed before measuring, so spaces alone count as missing; the company name allows
   * up to 100 characters and the service name up to 50. Each field adds at most one error, under
   * its own key.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();

    // Nome da Empresa
    if (this.frete.getNom_Empres().trim().length() == 0) {
      errors.add("erroEmpresa", new ActionError("errors.frete.cadastro.nomeEmpresaAusente"));
    } else if (this.frete.getNom_Empres().trim().length() > 100) {
      errors.add("erroEmpresa", new ActionError("errors.frete.cadastro.nomeEmpresaTamanhoInvalido"));
    }

    // Nome do Servico
    if (this.frete.getNom_Servic().trim().length() == 0) {
      errors.add("erroNomeServico", new ActionError("errors.frete.cadastro.nomeServicoAusente"));
    } else if (this.frete.getNom_Servic().trim().length() > 50) {
      errors.add("erroNomeServico", new ActionError("errors.frete.cadastro.nomeServicoTamanhoInvalido"));
    }

    return errors;
  } // validate

}
