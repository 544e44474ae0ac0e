package br.com.valnorio.freecommerce.web.administracao.struts.form.negocios.pedido;

import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoDetalhadoValue;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * <p>Title: PedidoForm.java</p>
 * <p>Description: Classe Web</p>
 */

public class PedidoForm  extends ActionForm {

  // ATRIBUTOS
  private PedidoDetalhadoValue pedido = null;

  // CONSTRUTORES
  /**
   * Construtor para a classe PedidoForm
   */
  public PedidoForm() {
    // Starts with an empty detailed order, so getPedidoDetalhado returns an object rather than
    // null.
    this.pedido = new PedidoDetalhadoValue();
  }

  /**
   * Construtor para a classe PedidoForm
   * @param pPedido
   */
  public PedidoForm(PedidoDetalhadoValue pPedido) {
    // A null argument is replaced by an empty value object.
    if (pPedido == null) {
      this.pedido = new PedidoDetalhadoValue();
    } else {
      this.pedido = pPedido;
    }
  }

  // MÉTODOS DE ACESSO (aos atributos)
  /**
   * Método para obter o atributo pedido
   * @return PedidoDetalhadoValue
   */
  public PedidoDetalhadoValue getPedidoDetalhado() {
    return this.pedido;
  }

  // MÉTODOS MODIFICADORES (de atributos)
  /**
   * Método para definir o atributo pedido
   * @param pPedido
   */
  public void setPedidoDetalhado(PedidoDetalhadoValue pPedido) {
    this.pedido = pPedido;
  }

  // MÉTODOS PADROES DO STRUTS
  public void reset(ActionMapping mapping, HttpServletRequest request) {
    // Struts calls reset before filling the form, so a new value object discards the previous
    // request's order.
    this.pedido = new PedidoDetalhadoValue();
  }

  /**
   * There are no rules here: the collection is always empty, so validation never blocks a
   * submission.
   */
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    ActionErrors errors = new ActionErrors();

    return errors;
  } // validate

}
