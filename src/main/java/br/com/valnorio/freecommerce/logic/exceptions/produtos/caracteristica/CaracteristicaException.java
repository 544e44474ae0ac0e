/*
 * Entity exception for caracteristica: the constructors give EntidadeException the
 * AbstractException.CARACTERISTICA constant and the string "caracteristica", and the second one
 * also passes a message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.produtos.caracteristica;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class CaracteristicaException extends EntidadeException {

	public CaracteristicaException()
		{
		super(AbstractException.CARACTERISTICA, "caracteristica");
		}

	public CaracteristicaException(String msg)
		{
		super(AbstractException.CARACTERISTICA, msg, "caracteristica");
		}
}
