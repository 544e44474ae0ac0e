/*
 * Exception for a repeated value in a field that must be unique. It is built on EntidadeException
 * with kind CAMPODEVALORUNICODUPLICADO (1) unless an int constructor gives another kind.
 */
package br.com.valnorio.freecommerce.logic.exceptions.entidades;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;

public class CampoDeValorUnicoDuplicadoException extends EntidadeException {
    public CampoDeValorUnicoDuplicadoException() {
        // The int constructors let callers store another kind instead.
        super(AbstractException.CAMPODEVALORUNICODUPLICADO);
    }

    /**
     * Sets the message and the entity name while keeping kind 1.
     */
    public CampoDeValorUnicoDuplicadoException(String mess, String entidade) {
        super(AbstractException.CAMPODEVALORUNICODUPLICADO, mess, entidade);
    }

    /**
     * The message and the entity name both stay null.
     */
    public CampoDeValorUnicoDuplicadoException(int id) {
        super(id);
    }

    public CampoDeValorUnicoDuplicadoException(int id, String mess, String entidade) {
        super(id, mess, entidade);
    }
}
