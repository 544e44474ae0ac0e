/*
 * EntidadeException whose kind is the entity code CIDADE (280) and whose entity name is cidade.
 * Only the String constructor sets a message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.cidade;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class CidadeException extends EntidadeException {
    public CidadeException() {
        super(AbstractException.CIDADE, "cidade");
    }

    public CidadeException(String msg) {
        super(AbstractException.CIDADE, msg, "cidade");
    }
}
