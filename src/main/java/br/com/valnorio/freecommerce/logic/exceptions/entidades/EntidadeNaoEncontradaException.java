/*
 * Not-found exception with kind ENTIDADENAOENCONTRADA (7), used without qualification because the
 * class inherits it from AbstractException. Neither constructor accepts another kind.
 */
package br.com.valnorio.freecommerce.logic.exceptions.entidades;

public class EntidadeNaoEncontradaException extends EntidadeException {
    public EntidadeNaoEncontradaException(String mess, String entidade) {
        super(ENTIDADENAOENCONTRADA, mess, entidade);
    }

    public EntidadeNaoEncontradaException() {
        super(ENTIDADENAOENCONTRADA);
    }
}
