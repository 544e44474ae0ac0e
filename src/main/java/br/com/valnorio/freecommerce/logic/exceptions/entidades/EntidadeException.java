/*
 * Checked base exception for entity errors. It pairs an int kind from AbstractException with the
 * name of the entity involved. The kind is fixed when the exception is built and can only be read
 * afterwards, while setEntidade can replace the entity name later. Constructors without a kind use
 * ENTIDADE (0).
 */
package br.com.valnorio.freecommerce.logic.exceptions.entidades;

import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;

public class EntidadeException extends Exception implements AbstractException {
    private int kind;
    private String entidade;

    public String getEntidade() {
        return entidade;
    }

    public void setEntidade(String entidade) {
        this.entidade = entidade;
    }

    public int getKind() {
        return kind;
    }

    /**
     * Sets neither a message nor an entity name, so both stay null.
     */
    public EntidadeException(int id) {
        kind = id;
    }

    public EntidadeException() {
        kind = ENTIDADE;
    }

    /**
     * Passes no message to Exception, so getMessage returns null.
     */
    public EntidadeException(int id, String entidade) {
        kind = id;
        this.entidade = entidade;
    }

    public EntidadeException(int id, String mess, String entidade) {
        super(mess);
        kind = id;
        this.entidade = entidade;
    }

    public EntidadeException(String mess, String entidade) {
        super(mess);
        kind = ENTIDADE;
        this.entidade = entidade;
    }
}
