/*
 * Exception for an invalid field value. It is built on EntidadeException with kind
 * VALORCAMPOINVALIDO (8) unless an int constructor gives another kind.
 */
package br.com.valnorio.freecommerce.logic.exceptions.entidades;

public class ValorCampoInvalidoException extends EntidadeException {
    public ValorCampoInvalidoException() {
        super(ValorCampoInvalidoException.VALORCAMPOINVALIDO);
    }

    /**
     * Sets the message and the entity name, and the kind stays 8.
     */
    public ValorCampoInvalidoException(String mess, String entidade) {
        super(VALORCAMPOINVALIDO, mess, entidade);
    }

    /**
     * The message and the entity name stay null.
     */
    public ValorCampoInvalidoException(int id) {
        super(id);
    }

    public ValorCampoInvalidoException(int id, String mess, String entidade) {
        super(id, mess, entidade);
    }
}
