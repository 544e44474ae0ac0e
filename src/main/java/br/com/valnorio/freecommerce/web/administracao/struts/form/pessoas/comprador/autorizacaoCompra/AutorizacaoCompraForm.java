package br.com.valnorio.freecommerce.web.administracao.struts.form.pessoas.comprador.autorizacaoCompra;

import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.value.AutorizacaoCompraValue;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: AutorizacaoCompraForm.java</p>
 * <p>Description: Classe Web</p>
 */

public class AutorizacaoCompraForm  extends ActionForm {

  // ATRIBUTOS
  private AutorizacaoCompraValue autorizacaoCompra = null;
  /**
   * The form holds a purchase authorization and a natural person side by side.
   */
  private PessoaFisicaValue pessoaFisica = null;
  // CONSTRUTORES
  /**
   * Construtor para a classe AutorizacaoCompraForm
   */
  public AutorizacaoCompraForm() {
    this.autorizacaoCompra = new AutorizacaoCompraValue();
    this.pessoaFisica = new PessoaFisicaValue();

  }

  /**
   * Construtor para a classe AutorizacaoCompraForm
   * @param pAutorizacaoCompra
   */
  public AutorizacaoCompraForm(AutorizacaoCompraValue pAutorizacaoCompra) {
    // This constructor sets only autorizacaoCompra, so pessoaFisica stays null until it is
    // assigned or reset runs.
    if (pAutorizacaoCompra == null) {
      this.autorizacaoCompra = new AutorizacaoCompraValue();
    } else {
      this.autorizacaoCompra = pAutorizacaoCompra;
    }
  }

  /**
   * Construtor para a classe AutorizacaoCompraForm
   * @param pPessoaFisica
   */
  public AutorizacaoCompraForm(PessoaFisicaValue pPessoaFisica) {
    // This constructor sets only pessoaFisica, so autorizacaoCompra stays null until it is
    // assigned or reset runs.
    if (pPessoaFisica == null) {
      this.pessoaFisica = new PessoaFisicaValue();
    } else {
      this.pessoaFisica = pPessoaFisica;
    }
  }

  // MÉTODOS DE ACESSO (aos atributos)
  /**
   * Método para obter o atributo autorizacaoCompra
   * @return AutorizacaoCompraValue
   */
  public AutorizacaoCompraValue getAutorizacaoCompra() {
    return this.autorizacaoCompra;
  }

  // MÉTODOS MODIFICADORES (de atributos)
  /**
   * Método para definir o atributo autorizacaoCompra
   * @param pAutorizacaoCompra
   */
  public void setAutorizacaoCompra(AutorizacaoCompraValue pAutorizacaoCompra) {
    this.autorizacaoCompra = pAutorizacaoCompra;
  }

  /**
   * Método para obter o atributo pessoaFisica
   * @return PessoaFisicaValue
   */
  public PessoaFisicaValue getPessoaFisica() {
    return this.pessoaFisica;
  }

  // MÉTODOS MODIFICADORES (de atributos)
  /**
   * Método para definir o atributo pessoaFisica
   * @param pPessoaFisica
   */
  public void setPessoaFisica(PessoaFisicaValue pPessoaFisica) {
    this.pessoaFisica = pPessoaFisica;
  }


  // MÉTODOS PADROES DO STRUTS
  public void reset(ActionMapping mapping, HttpServletRequest request) {
    // Both objects are recreated, which also fills in whichever one a single-argument constructor
    // left null.
    this.autorizacaoCompra = new AutorizacaoCompraValue();
    this.pessoaFisica = new PessoaFisicaValue();
  }

  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();
// Every validation prints the authorization to standard output.
System.out.println("\nAUTORIZACAO DE COMPRA:" + this.autorizacaoCompra);

    // No errors are ever added, so the submission always goes through.
    return errors;
  } // validate

}
