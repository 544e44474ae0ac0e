package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.frete.freteEstado;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

/**
 * Essa classe serve como modelo para as actions relativas ao gerenciamento
 * de informações do frete por estado que podem vir a ser canceladas.
 * 
 */

public abstract class FreteEstadoCancelableAction extends TrataParametrosAction{

}
