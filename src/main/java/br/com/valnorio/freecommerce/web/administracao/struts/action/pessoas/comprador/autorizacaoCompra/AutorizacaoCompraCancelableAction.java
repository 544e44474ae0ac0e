/*
 * Empty abstract base for the insert and delete actions, extending TrataParametrosAction
 * unchanged.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.comprador.autorizacaoCompra;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

public abstract class AutorizacaoCompraCancelableAction extends TrataParametrosAction
{

}
