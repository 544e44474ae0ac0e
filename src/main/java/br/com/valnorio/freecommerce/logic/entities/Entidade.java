package br.com.valnorio.freecommerce.logic.entities;

import br.com.valnorio.freecommerce.logic.errors.ErroInterno;

/**
 * Classe abstrata inicial de toda entidade do sistema.<br>
 */

public abstract class Entidade {

	/**
	 * Classe responsável por se conectar a fonte de dados persistente que armazena esta entidade. O tipo real depende da implementação.
	 */
	FCDAO dao;

	/**
	 * Entidade (e seus dados VO) do sistema.
	 */
	EntidadeValue eValue;


	/**
	 * Construtor para uma entidade vazia.<br>
	 *
	 * @param dao DAO associado a esta entidade.
	 */
	public Entidade(FCDAO dao) {
		setDAO(dao);
	}

	/**
	 * Construtor para um objeto já configurado<br>
	 *
	 * @param dao DAO associado a esta entidade.
	 * @param eValue dados iniciais da entidade.
	 */
	public Entidade(FCDAO dao, EntidadeValue eValue) {
		setDAO(dao);
		setValue(eValue);
	}

	/**
	 * Configura a Entidade e dados VO associado a ela com um novo objeto.<br>
	 * Utilizar para mudar vários dados da entidade com uma única operação.
	 * @param eValue objeto valor.
	 *
	 */
	public void setValue(EntidadeValue eValue) {
		// A copy is stored, so later changes to the caller's object do not reach this entity. A
		// null argument throws NullPointerException here.
		this.eValue = (EntidadeValue)eValue.clone();
	}

	/**
	 * Retorna a Entidade VO.<br>
	 * Vai ser utilizado pelas subclasses.
	 */
	protected EntidadeValue getEntidade() {
		// Returns the stored object itself, not a copy, so subclasses can change the entity data
		// in place.
		return	this.eValue;
	}

	/**
	 * Retorna o clone dos dados da entidade armazenado no VO.<br>
	 */
	public EntidadeValue getValue() {
		// Fails with NullPointerException if no value was ever set, as when the one-argument
		// constructor is used.
		return (EntidadeValue) this.eValue.clone();
	}


	/**
	 * Grava os dados da entidade no veículo apropriado.<br>
	 * Em geral insere um novo dados no banco, mas a implementação específica determinará isto.
	 */
	public void save () {};


	/**
	 * Obtém os dados da entidade do veículo de armazenamento persistente.<br>
	 * Quem identifica a entidade depende da implementação.
	 */
	public void reload () {};


	/**
	 * Deleta o dados da entidade.<br>
	 * Deleta a instância desta entidade no repositório de dados.
	 */
	public void delete () {};


	/**
	 * Retorna o objeto dao associado a esta entidade.<br>
	 */
	public FCDAO getDAO() {
		return this.dao;
	}

	/**
	 * Configura o objeto dao associado a esta entidade.<br>
	 */
	public void setDAO (FCDAO dao) {
		this.dao = dao;
	}

	/**
	  * Lança a exceção ErroInterno com o erro ocorrido na conexão.<br>
	  */
	protected final static void throwBDConnectionException(String pSubj) {
		// Always throws. The method declares no checked exception, so ErroInterno must be
		// unchecked.
		throw new ErroInterno("Erro ao abrir conexão com o banco de dados:" + pSubj);
	}
}
