package br.com.valnorio.freecommerce.logic.exceptions.entidades;

public class CampoDeValorUnicoDuplicadoException extends EntidadeException {
    public CampoDeValorUnicoDuplicadoException() {
        // The literal 1 must equal CAMPODEVALORUNICODUPLICADO. The int constructors let callers
        // store another kind instead.
        super(1);
    }

    public CampoDeValorUnicoDuplicadoException(String mess, String entidade) {
        super(1, mess, entidade);
    }

    public CampoDeValorUnicoDuplicadoException(int id) {
        super(id);
    }

    public CampoDeValorUnicoDuplicadoException(int id, String mess, String entidade) {
        super(id, mess, entidade);
    }
}
