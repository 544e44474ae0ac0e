/*
 * Abstract base for characteristic actions; it declares nothing and inherits everything from
 * TrataParametrosAction.
 */
package br.com.valnorio.freecommerce.web.administracao.struts.action.produtos.caracteristica;

import br.com.valnorio.freecommerce.web.struts.action.TrataParametrosAction;

public abstract class CaracteristicaCancelableAction extends TrataParametrosAction {}
