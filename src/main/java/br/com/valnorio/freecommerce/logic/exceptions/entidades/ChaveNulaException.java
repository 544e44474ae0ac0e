package br.com.valnorio.freecommerce.logic.exceptions.entidades;

public class ChaveNulaException extends EntidadeException {
    public ChaveNulaException() {
        // The literal 3 must equal CHAVENULA; the int constructors override it.
        super(3);
    }

    public ChaveNulaException(String mess, String entidade) {
        super(3, mess, entidade);
    }

    public ChaveNulaException(int id) {
        super(id);
    }

    public ChaveNulaException(int id, String mess, String entidade) {
        super(id, mess, entidade);
    }
}
