/*
 * Empty abstract base, over TrataExcecoesAction, for the actions here that override
 * continueExecute.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa.pessoaFisica;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class PessoaFisicaAction extends TrataExcecoesAction{

}
