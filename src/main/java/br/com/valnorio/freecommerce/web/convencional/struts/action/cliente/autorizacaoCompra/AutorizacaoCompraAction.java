/*
 * Abstract base that places purchase-authorization actions under TrataExcecoesAction and adds no
 * members.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.autorizacaoCompra;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class AutorizacaoCompraAction extends TrataExcecoesAction {
}
