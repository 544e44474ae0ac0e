/*
 * Exception for a required field left null. It is built on EntidadeException with kind
 * CAMPOOBRIGATORIONULO (2) unless an int constructor gives another kind.
 */
package br.com.valnorio.freecommerce.logic.exceptions.entidades;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;

public class CampoObrigatorioNuloException extends EntidadeException {
    public CampoObrigatorioNuloException() {
        // The int constructors accept any other kind.
        super(AbstractException.CAMPOOBRIGATORIONULO);
    }

    /**
     * Sets the message and the entity name, and the kind stays 2.
     */
    public CampoObrigatorioNuloException(String mess, String entidade) {
        super(AbstractException.CAMPOOBRIGATORIONULO, mess, entidade);
    }

    /**
     * The message and the entity name remain null.
     */
    public CampoObrigatorioNuloException(int id) {
        super(id);
    }

    public CampoObrigatorioNuloException(int id, String mess, String entidade) {
        super(id, mess, entidade);
    }
}
