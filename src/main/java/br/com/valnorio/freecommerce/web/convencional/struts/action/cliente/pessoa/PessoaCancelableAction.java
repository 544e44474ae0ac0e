/*
 * Abstract base that places cancelable person actions under TrataParametrosAction and adds no
 * members.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

public abstract class PessoaCancelableAction
extends TrataParametrosAction {
}
