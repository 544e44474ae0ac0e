/*
 * Empty abstract base for the list and search actions, extending TrataExcecoesAction unchanged.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.comprador.autorizacaoCompra;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class AutorizacaoCompraAction extends TrataExcecoesAction
{

}
