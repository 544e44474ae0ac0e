/*
 * Abstract base that places person actions under TrataExcecoesAction and adds no members.
 */
package br.com.valnorio.freecommerce.web.convencional.struts.action.cliente.pessoa;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class PessoaAction extends TrataExcecoesAction {
}
