/*
 * Entity exception for classe; both constructors pass EntidadeException the
 * AbstractException.CLASSE constant and the string "classe", the second also adding a caller's
 * message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.produtos.classe;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class ClasseException extends EntidadeException {

	public ClasseException()
		{
		super(AbstractException.CLASSE, "classe");
		}

	public ClasseException(String msg)
		{
		super(AbstractException.CLASSE, msg, "classe");
		}
}
