/*
 * Contract for an object that supplies the kind-specific entity exceptions through no-argument
 * getters, one for each kind from 1 to 6 and for kind 8. The message, entity name and kind of each
 * returned exception depend on the implementation.
 */
package br.com.valnorio.freecommerce.logic.exceptions.entidades;

public interface ExceptionFactory {
    public EntidadeReferenciadaNaoExistenteException getEntidadeReferenciadaNaoExistenteException();

    public ExistemEntidadesRefereciadasException getExistemEntidadesRefereciadasException();

    public EntidadeDuplicadaException getEntidadeDuplicadaException();

    public CampoDeValorUnicoDuplicadoException getCampoDeValorUnicoDuplicadoException();

    public CampoObrigatorioNuloException getCampoObrigatorioNuloException();

    public ChaveNulaException getChaveNulaException();

    public ValorCampoInvalidoException getValorCampoInvalidoException();

}
