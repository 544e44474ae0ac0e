/*
 * Builds the entity-layer exceptions for the MySQL DAOs, each with a fixed Portuguese message and
 * the entity name given at construction. MySqlAbstractFCDAO creates one on each call to
 * getExceptionFactory(), passing its getEntidade() value, and hands it to MySqlLancadorExcecoes.
 * Every getter returns a new exception object instead of a shared one, so a thrown exception
 * carries nothing over from an earlier failure.
 */
package br.com.valnorio.freecommerce.logic.entities.mysql;

import br.com.valnorio.freecommerce.logic.entities.ExceptionFactoryAdapter;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.CampoDeValorUnicoDuplicadoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.CampoObrigatorioNuloException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.ChaveNulaException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeDuplicadaException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeReferenciadaNaoExistenteException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.ExistemEntidadesRefereciadasException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.ValorCampoInvalidoException;

public class MySqlExceptionFactory extends ExceptionFactoryAdapter {
    /**
     * Not checked: a null name is stored and passed as is to every exception built here.
     */
    String entidade;

    public MySqlExceptionFactory(String entidade){
        this.entidade = entidade;
    }

    @Override
    public ExistemEntidadesRefereciadasException getExistemEntidadesRefereciadasException() {
        // Unlike the other messages, this one ends with a trailing space.
        return new ExistemEntidadesRefereciadasException("Existem entidades referenciadas. ", entidade);
    }

    @Override
    public EntidadeDuplicadaException getEntidadeDuplicadaException() {
        // Covers a duplicated entity as a whole; getCampoDeValorUnicoDuplicadoException below
        // covers a single unique field. This class only builds the two, and the choice between
        // them is made by its caller.
        return new EntidadeDuplicadaException("Entidade duplicada.", entidade);
    }

    @Override
    public ChaveNulaException getChaveNulaException() {
        // Keeps a separate type for a missing key, distinct from getCampoObrigatorioNuloException
        // below, even though the message treats every key as a required field.
        return new ChaveNulaException("Toda chave é um campo obrigatório.", entidade);
    }

    @Override
    public CampoObrigatorioNuloException getCampoObrigatorioNuloException() {
        return new CampoObrigatorioNuloException("Um dos campos obrigatórios não foi especificado!", entidade);
    }

    @Override
    public ValorCampoInvalidoException getValorCampoInvalidoException() {
        return new ValorCampoInvalidoException("O valor de um dos campos não é válido.", entidade);
    }

    @Override
    public EntidadeReferenciadaNaoExistenteException getEntidadeReferenciadaNaoExistenteException() {
        return new EntidadeReferenciadaNaoExistenteException("Uma das entidades referenciadas não existem.", entidade);
    }

    @Override
    public CampoDeValorUnicoDuplicadoException getCampoDeValorUnicoDuplicadoException() {
        // The entity name is the second constructor argument here, as in every getter, so each
        // exception reports which entity's operation failed.
        return new CampoDeValorUnicoDuplicadoException("Um dos campos de valor único está duplicado.", entidade);
    }
}
