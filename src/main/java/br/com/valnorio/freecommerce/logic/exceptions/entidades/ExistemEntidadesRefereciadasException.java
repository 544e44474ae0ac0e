package br.com.valnorio.freecommerce.logic.exceptions.entidades;

public class ExistemEntidadesRefereciadasException extends EntidadeException {
    public ExistemEntidadesRefereciadasException() {
        // The literal 6 must equal EXISTEMENTIDADESREFERENCIADAS. The int constructors let callers
        // pass another kind.
        super(6);
    }

    public ExistemEntidadesRefereciadasException(String mess, String entidade) {
        super(6, mess, entidade);
    }

    public ExistemEntidadesRefereciadasException(int id) {
        super(id);
    }

    public ExistemEntidadesRefereciadasException(int id, String mess, String entidade) {
        super(id, mess, entidade);
    }
}
