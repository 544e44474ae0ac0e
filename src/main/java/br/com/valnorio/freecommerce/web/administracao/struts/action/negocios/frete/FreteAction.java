package br.com.valnorio.freecommerce.web.administracao.struts.action.negocios.frete;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

/**
 * Essa classe serve como modelo para construir as actions relativas
 * ao gerenciamento de fretes.
 * 
 * */
public abstract class FreteAction extends TrataExcecoesAction{
}
