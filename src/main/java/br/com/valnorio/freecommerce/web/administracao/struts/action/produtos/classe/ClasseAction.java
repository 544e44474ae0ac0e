/*
 * Abstract base for class actions; it declares nothing and inherits everything from
 * TrataExcecoesAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.classe;

import br.com.valnorio.freecommerce.web.struts.action.TrataExcecoesAction;

public abstract class ClasseAction extends TrataExcecoesAction {}
