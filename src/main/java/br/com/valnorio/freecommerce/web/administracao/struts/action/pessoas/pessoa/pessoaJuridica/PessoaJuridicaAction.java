/*
 * Abstract base, adding no members, for the listing and lookup actions here.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa.pessoaJuridica;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class PessoaJuridicaAction extends TrataExcecoesAction {

}
