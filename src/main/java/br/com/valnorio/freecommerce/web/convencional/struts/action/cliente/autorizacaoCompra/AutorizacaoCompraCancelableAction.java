/*
 * Abstract base that places cancelable purchase-authorization actions under TrataParametrosAction
 * and adds no members of its own.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.autorizacaoCompra;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

public abstract class AutorizacaoCompraCancelableAction
    extends TrataParametrosAction
{
}
