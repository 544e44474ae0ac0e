package br.com.valnorio.freecommerce.logic.entities;

import br.com.valnorio.freecommerce.logic.exceptions.entidades.CampoDeValorUnicoDuplicadoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.CampoObrigatorioNuloException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.ChaveNulaException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeDuplicadaException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeReferenciadaNaoExistenteException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.ExceptionFactory;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.ExistemEntidadesRefereciadasException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.ValorCampoInvalidoException;

/**
 * Adaptador para ExceptionFactory, facilita a implementação de novos factory.<br>
 * Todos os métodos retornam null; as subclasses sobrescrevem os que precisarem.
 */

public class ExceptionFactoryAdapter implements ExceptionFactory {
	

	  /**
	   * Retorna null; subclasses criam a exceção EntidadeReferenciadaNaoExistenteException.
	   *
	  */
	public EntidadeReferenciadaNaoExistenteException getEntidadeReferenciadaNaoExistenteException() {
	  	// Every method in this class returns null. Callers must check the result before throwing
	  	// it, because throwing a null reference raises NullPointerException instead. A subclass
	  	// overrides only the exceptions it actually produces.
	  	return null;
	}
	

	  /**
	   * Retorna null; subclasses criam a exceção ExistemEntidadesRefereciadasException.
	   *
	  */
	public  ExistemEntidadesRefereciadasException getExistemEntidadesRefereciadasException() {
	  	return null;
	}
	

	  /**
	   * Retorna null; subclasses criam a exceção EntidadeDuplicadaException.
	   *
	  */
	public EntidadeDuplicadaException getEntidadeDuplicadaException() {
	  	return null;
	}
	

	  /**
	   * Retorna null; subclasses criam a exceção CampoDeValorUnicoDuplicadoException.
	   *
	  */
	public CampoDeValorUnicoDuplicadoException getCampoDeValorUnicoDuplicadoException() {
	  	return null;
	}
	

	  /**
	   * Retorna null; subclasses criam a exceção CampoObrigatorioNuloException.
	   *
	  */
	public CampoObrigatorioNuloException getCampoObrigatorioNuloException() {
	  	return null;
	}
	

	  /**
	   * Retorna null; subclasses criam a exceção ChaveNulaException.
	   *
	  */
	public ChaveNulaException getChaveNulaException() {
	  	return null;
	}
	

	  /**
	   * Retorna null; subclasses criam a exceção ValorCampoInvalidoException.
	   *
	  */
	public  ValorCampoInvalidoException getValorCampoInvalidoException() {
	  	return null;
	}
}
