/*
 * Exception for a null key. It is built on EntidadeException with kind CHAVENULA (3) unless an int
 * constructor gives another kind.
 */
package br.com.valnorio.freecommerce.logic.exceptions.entidades;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;

public class ChaveNulaException extends EntidadeException {
    public ChaveNulaException() {
        // The int constructors override it.
        super(AbstractException.CHAVENULA);
    }

    /**
     * Sets the message and the entity name, and the kind stays 3.
     */
    public ChaveNulaException(String mess, String entidade) {
        super(AbstractException.CHAVENULA, mess, entidade);
    }

    /**
     * The message and the entity name stay null.
     */
    public ChaveNulaException(int id) {
        super(id);
    }

    public ChaveNulaException(int id, String mess, String entidade) {
        super(id, mess, entidade);
    }
}
