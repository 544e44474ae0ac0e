/*
 * Empty abstract base over TrataParametrosAction, shared by EmpresaInsereAction,
 * EmpresaAlteraAction and EmpresaExcluiAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.empresa;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

public abstract class EmpresaCancelableAction extends TrataParametrosAction {

}
