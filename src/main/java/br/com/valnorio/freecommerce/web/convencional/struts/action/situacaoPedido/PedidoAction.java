/*
 * Empty abstract base that the order-status actions extend, adding nothing to TrataExcecoesAction.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.situacaoPedido;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class PedidoAction extends TrataExcecoesAction
{ 
}
