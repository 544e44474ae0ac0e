package br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.value.LogUsuarioValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.util.Collection;

public interface LogUsuarioDAO extends FCDAO {

/**    
 * Obtem todos os logs de um determinado usuario.
 * @param idLogin
 * @return Collection
 * @throws EntidadeException,
           BDConnectionException
 */
    Collection selecionarLogUsuarioPorIdLogin(String idLogin)
        throws EntidadeException, BDConnectionException;
    
/**
* Obtem todos os logs de todos os usuarios.
* @return Collection
* @throws EntidadeException,
          BDConnectionException
*/
    Collection selecionarTodosLogUsuario()
        throws EntidadeException, BDConnectionException;

 /**   
 * Retorna um determinado log de um usuario
 * @param idLogin
 * @param datAcao
 * @return LogUsuarioValue 
 * @throws EntidadeException,
           BDConnectionException
 */
    LogUsuarioValue selecionarLogUsuarioPorIdLoginDatAcao(String idLogin, TDate datAcao)
        throws EntidadeException, BDConnectionException;
    
 /**
 * Insere o log de um determinado usuario   
 * @param logUsuario
 * @throws EntidadeException,
           BDConnectionException
 */
    void inserirLogUsuario(LogUsuarioValue logUsuario)
        throws EntidadeException, BDConnectionException;
  
 /**
 * Exclui todos os logs de um usuario
 * @param idLogin
 * @throws EntidadeException,
 *         BDConnectionException
 */
    void removerLogUsuario(String idLogin)
        throws EntidadeException, BDConnectionException;
}
