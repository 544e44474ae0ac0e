/*
 * Entity exception for parcelamento; each constructor passes EntidadeException the
 * AbstractException.PARCELAMENTO constant and the string "parcelamento", the one taking msg
 * forwarding it as well.
 */
package br.com.valnorio.freecommerce.logic.exceptions.financas.parcelamento;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class ParcelamentoException extends EntidadeException {

	public ParcelamentoException()
		{
		super(AbstractException.PARCELAMENTO, "parcelamento");
		}

	public ParcelamentoException(String msg)
		{
		super(AbstractException.PARCELAMENTO, msg, "parcelamento");
		}
}
