/*
 * Empty abstract base for the manufacturer update and delete actions, which supply executeAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.fabricante;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

public abstract class FabricanteCancelableAction extends TrataParametrosAction {

}
