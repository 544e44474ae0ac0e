/*
 * Empty abstract base that EmpresaPesquisaAction extends, adding nothing to TrataExcecoesAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.empresa;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class EmpresaAction extends TrataExcecoesAction {

}
