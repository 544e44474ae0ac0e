/*
 * Unit tests for MySqlLancadorExcecoes: one sample code from each mapped group must come back as
 * the EntidadeException of the matching kind, while an unmapped code, or a factory that supplies
 * nothing, must surface as SQLError.
 */
package br.com.valnorio.freecommerce.logic.entities.mysql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.valnorio.freecommerce.logic.entities.ExceptionFactoryAdapter;
import br.com.valnorio.freecommerce.logic.errors.SQLError;
import br.com.valnorio.freecommerce.logic.exceptions.AbstractException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.sql.SQLException;

import org.junit.Test;

public class MySqlLancadorExcecoesTest {

	/**
	 * Builds a SQLException with the given vendor code and returns the EntidadeException that
	 * tratar throws; SQLError is not caught here, so an unmapped code fails the calling test with
	 * that error.
	 */
	private static EntidadeException traduzir(MySqlLancadorExcecoes mle, int codigo) {
		try {
			mle.tratar(new SQLException("erro " + codigo, "23000", codigo));
		} catch (EntidadeException e) {
			return e;
		}
		// Reached only if tratar returns normally; the return after fail is there only so the
		// method compiles.
		fail("tratar não lançou nada para " + codigo);
		return null;
	}

	@Test
	public void codigosDoMySqlViramAsExcecoesDaEntidade() {
		MySqlLancadorExcecoes mle = new MySqlLancadorExcecoes(new MySqlExceptionFactory("fabricante"));
		assertEquals(AbstractException.ENTIDADEDUPLICADA, traduzir(mle, 1062).getKind());
		assertEquals(AbstractException.CAMPOOBRIGATORIONULO, traduzir(mle, 1048).getKind());
		assertEquals(AbstractException.ENTIDADEREFERENCIADANAOEXISTENTE, traduzir(mle, 1452).getKind());
		assertEquals(AbstractException.VALORCAMPOINVALIDO, traduzir(mle, 1406).getKind());
		EntidadeException referenciada = traduzir(mle, 1451);
		assertEquals(AbstractException.EXISTEMENTIDADESREFERENCIADAS, referenciada.getKind());
		// The name given to MySqlExceptionFactory is expected back from the thrown exception's
		// getEntidade.
		assertEquals("fabricante", referenciada.getEntidade());
	}

	@Test
	public void erroQueNaoEDeEntidadeNaoEEngolido() throws EntidadeException {
		try {
			new MySqlLancadorExcecoes(new MySqlExceptionFactory("produto")).tratar(new SQLException("sintaxe", "42000", 1064));
			fail();
		} catch (SQLError esperado) {
		}
		// 1062 is a mapped duplicate code, so SQLError here can only come from the factory
		// returning null.
		try {
			// o adaptador não fornece exceção alguma
			new MySqlLancadorExcecoes(new ExceptionFactoryAdapter()).tratar(new SQLException("dup", "23000", 1062));
			fail();
		} catch (SQLError esperado) {
		}
	}
}
