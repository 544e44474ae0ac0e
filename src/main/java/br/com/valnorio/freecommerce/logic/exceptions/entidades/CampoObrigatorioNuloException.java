package br.com.valnorio.freecommerce.logic.exceptions.entidades;

public class CampoObrigatorioNuloException extends EntidadeException {
    public CampoObrigatorioNuloException() {
        // The literal 2 must equal CAMPOOBRIGATORIONULO. The int constructors accept any other
        // kind.
        super(2);
    }

    public CampoObrigatorioNuloException(String mess, String entidade) {
        super(2, mess, entidade);
    }

    public CampoObrigatorioNuloException(int id) {
        super(id);
    }

    public CampoObrigatorioNuloException(int id, String mess, String entidade) {
        super(id, mess, entidade);
    }
}
