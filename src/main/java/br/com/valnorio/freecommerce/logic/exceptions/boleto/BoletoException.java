/*
 * EntidadeException whose kind is the entity code BOLETO (300) and whose entity name is boleto.
 * Only the String constructor sets a message.
 */
package br.com.valnorio.freecommerce.logic.exceptions.boleto;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class BoletoException extends EntidadeException {
    public BoletoException() {
        super(AbstractException.BOLETO, "boleto");
    }

    public BoletoException(String msg) {
        super(AbstractException.BOLETO, msg, "boleto");
    }
}
