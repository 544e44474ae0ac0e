package br.com.valnorio.freecommerce.logic.exceptions.entidades;

public class EntidadeDuplicadaException extends EntidadeException {
    public EntidadeDuplicadaException() {
        // The literal 4 must equal ENTIDADEDUPLICADA. The int constructors store whatever kind is
        // given.
        super(4);
    }

    public EntidadeDuplicadaException(String mess, String entidade) {
        super(4, mess, entidade);
    }

    public EntidadeDuplicadaException(int id) {
        super(id);
    }

    public EntidadeDuplicadaException(int id, String mess, String entidade) {
        super(id, mess, entidade);
    }
}
