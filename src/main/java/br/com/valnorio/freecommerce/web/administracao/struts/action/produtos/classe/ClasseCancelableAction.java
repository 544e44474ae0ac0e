/*
 * Abstract base for class actions; it declares nothing and inherits everything from
 * TrataParametrosAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.classe;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

public abstract class ClasseCancelableAction extends
		TrataParametrosAction {

}
