/*
 * Member-less abstract base shared by the insert, update and delete actions.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa.pessoaJuridica;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

public abstract class PessoaJuridicaCancelableAction extends TrataParametrosAction {

}
