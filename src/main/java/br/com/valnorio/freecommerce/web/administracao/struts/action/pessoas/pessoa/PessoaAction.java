package br.com.valnorio.freecommerce.web.administracao.struts.action.pessoas.pessoa;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

/**
 * Base for person actions; subclasses implement continueExecute.
 */
public abstract class PessoaAction extends TrataExcecoesAction {

}
