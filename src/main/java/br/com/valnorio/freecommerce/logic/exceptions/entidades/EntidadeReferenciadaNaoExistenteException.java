/*
 * Exception for a reference to an entity that does not exist. It is built on EntidadeException
 * with kind ENTIDADEREFERENCIADANAOEXISTENTE (5) unless an int constructor gives another kind.
 */
package br.com.valnorio.freecommerce.logic.exceptions.entidades;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;

public class EntidadeReferenciadaNaoExistenteException extends EntidadeException {
    public EntidadeReferenciadaNaoExistenteException() {
        // The int constructors let callers store any other kind, including entity codes.
        super(AbstractException.ENTIDADEREFERENCIADANAOEXISTENTE);
    }

    /**
     * Sets the message and the entity name, and the kind stays 5.
     */
    public EntidadeReferenciadaNaoExistenteException(String mess, String entidade) {
        super(AbstractException.ENTIDADEREFERENCIADANAOEXISTENTE, mess, entidade);
    }

    /**
     * The message and the entity name are left null.
     */
    public EntidadeReferenciadaNaoExistenteException(int id) {
        super(id);
    }

    public EntidadeReferenciadaNaoExistenteException(int id, String mess, String entidade) {
        super(id, mess, entidade);
    }
}
