/*
 * Exception for an entity that other entities still reference. It is built on EntidadeException
 * with kind EXISTEMENTIDADESREFERENCIADAS (6) unless an int constructor gives another kind.
 */
package br.com.valnorio.freecommerce.logic.exceptions.entidades;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;

public class ExistemEntidadesRefereciadasException extends EntidadeException {
    public ExistemEntidadesRefereciadasException() {
        // The int constructors let callers pass another kind.
        super(AbstractException.EXISTEMENTIDADESREFERENCIADAS);
    }

    /**
     * Sets the message and the entity name, and the kind stays 6.
     */
    public ExistemEntidadesRefereciadasException(String mess, String entidade) {
        super(AbstractException.EXISTEMENTIDADESREFERENCIADAS, mess, entidade);
    }

    /**
     * Both the message and the entity name stay null.
     */
    public ExistemEntidadesRefereciadasException(int id) {
        super(id);
    }

    public ExistemEntidadesRefereciadasException(int id, String mess, String entidade) {
        super(id, mess, entidade);
    }
}
