/*
 * Abstract base for cancelable user actions that adds no members to TrataParametrosAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.usuarios;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

public abstract class UsuarioCancelableAction extends TrataParametrosAction
{

}
