/*
 * Entity exception for imagem; both constructors pass EntidadeException the
 * AbstractException.IMAGEM constant and the string "imagem", the second adding a caller's message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.imagem;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class ImagemException extends EntidadeException {

	public ImagemException()
		{
		super(AbstractException.IMAGEM, "imagem");
		}

	public ImagemException(String msg)
		{
		super(AbstractException.IMAGEM, msg, "imagem");
		}
}
