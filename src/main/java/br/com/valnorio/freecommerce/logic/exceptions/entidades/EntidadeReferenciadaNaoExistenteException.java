package br.com.valnorio.freecommerce.logic.exceptions.entidades;

public class EntidadeReferenciadaNaoExistenteException extends EntidadeException {
    public EntidadeReferenciadaNaoExistenteException() {
        // The literal 5 must equal ENTIDADEREFERENCIADANAOEXISTENTE. The int constructors let
        // callers store any other kind, including entity codes.
        super(5);
    }

    public EntidadeReferenciadaNaoExistenteException(String mess, String entidade) {
        super(5, mess, entidade);
    }

    public EntidadeReferenciadaNaoExistenteException(int id) {
        super(id);
    }

    public EntidadeReferenciadaNaoExistenteException(int id, String mess, String entidade) {
        super(id, mess, entidade);
    }
}
