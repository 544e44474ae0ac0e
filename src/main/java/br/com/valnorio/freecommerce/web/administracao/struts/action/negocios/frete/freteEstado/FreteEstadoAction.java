package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.frete.freteEstado;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

/**
 * Essa classe serve como modelo para as actions relativas ao gerenciamento
 * de informações do frete por estado.
 * 
 */

public abstract class FreteEstadoAction extends TrataExcecoesAction
{
}
