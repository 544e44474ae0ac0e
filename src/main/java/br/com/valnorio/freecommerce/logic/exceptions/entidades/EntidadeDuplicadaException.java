/*
 * Exception for an entity that already exists. It is built on EntidadeException with kind
 * ENTIDADEDUPLICADA (4) unless an int constructor gives another kind.
 */
package br.com.valnorio.freecommerce.logic.exceptions.entidades;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;

public class EntidadeDuplicadaException extends EntidadeException {
    public EntidadeDuplicadaException() {
        // The int constructors store whatever kind is given.
        super(AbstractException.ENTIDADEDUPLICADA);
    }

    /**
     * Sets the message and the entity name, and the kind stays 4.
     */
    public EntidadeDuplicadaException(String mess, String entidade) {
        super(AbstractException.ENTIDADEDUPLICADA, mess, entidade);
    }

    /**
     * Neither the message nor the entity name is set.
     */
    public EntidadeDuplicadaException(int id) {
        super(id);
    }

    public EntidadeDuplicadaException(int id, String mess, String entidade) {
        super(id, mess, entidade);
    }
}
