/*
 * Empty abstract base for the manufacturer insert, list and search actions, which supply
 * continueExecute.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.fabricante;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class FabricanteAction extends TrataExcecoesAction {

}
