/*
 * Abstract base with no members; the UnidadeMedida update and delete actions extend it.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.unidadeMedida;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

public abstract class UnidadeMedidaCancelableAction extends TrataParametrosAction{
}
