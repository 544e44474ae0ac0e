/*
 * Abstract base for user actions, adding nothing to TrataExcecoesAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.usuarios;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class UsuarioAction extends TrataExcecoesAction
{

}
