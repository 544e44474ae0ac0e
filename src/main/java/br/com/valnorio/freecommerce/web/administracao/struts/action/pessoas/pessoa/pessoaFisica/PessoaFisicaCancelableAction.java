/*
 * Empty abstract base, over TrataParametrosAction, for the actions here that override
 * executeAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa.pessoaFisica;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

public abstract class PessoaFisicaCancelableAction extends TrataParametrosAction{

}
