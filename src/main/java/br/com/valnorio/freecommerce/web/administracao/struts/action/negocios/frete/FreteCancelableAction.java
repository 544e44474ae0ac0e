package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.frete;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

/**
 * Essa classe serve como modelo para as actions relativas ao gerenciamento
 * de informações de frete que podem vir a ser canceladas.
 * 
 */

public abstract class FreteCancelableAction extends TrataParametrosAction {
}
