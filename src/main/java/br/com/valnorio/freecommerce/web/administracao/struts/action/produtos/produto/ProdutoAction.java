/*
 * Empty abstract base that the product listing, lookup and photo-removal actions extend.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.produto;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class ProdutoAction extends TrataExcecoesAction {

}
