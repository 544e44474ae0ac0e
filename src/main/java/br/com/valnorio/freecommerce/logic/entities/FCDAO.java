package br.com.valnorio.freecommerce.logic.entities;

/**
 *  Interface para DAOs <br>
 * <p>
 * Esta é interface utilizada pelos DAOs que precisam de conexões.<br>
 * A sua implementação dentro da Lógica de Negócio serve apenas
 * para padronizar um tipo genérico de conexão que seja utilizado por todos
 * os DAOs.<br>
 *
 */

public interface FCDAO {

}
