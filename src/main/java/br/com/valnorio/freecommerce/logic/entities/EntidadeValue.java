package br.com.valnorio.freecommerce.logic.entities;

/**
 *  Classe de agrupamento dos dados das entidades.<br>
 * Esta classe representa os dados da entidade do sistema, ou seja os atributos da
 * entidade relacional.<br>
 * Utilizada para passar os dados da entidade de uma camada para outra como Presenção
 * para a lógica sem considerar a camada de persistência dos dados.
 * <br><br>
 * <p>
 * Todas as subclasses dela poder ser Imutáveis, ou seja, para implementá-las não
 * é necessário criar métodos além dos de acesso, getXXXX.<br>
 * Desta forma, não é preciso se preocupar com questões de sincronização.
 *
 */

public interface EntidadeValue {


	/**
	 * Cria uma cópia dos dados retornando uma área de memória diferente.<br>
	 * Este método cria uma cópia clone do objeto, mas não idêntica, todos os dados devem ser copiados.<br>
	 * @return uma cópia da entidade.
	 *
	 */
	public Object clone();
}
