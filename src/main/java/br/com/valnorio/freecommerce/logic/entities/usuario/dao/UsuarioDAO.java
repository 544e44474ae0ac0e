package br.com.valnorio.freecommerce.logic.entities.usuario.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.value.UsuarioValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

public interface UsuarioDAO extends FCDAO {

    /**
     * Obtém um usuário através de um login.
     * @param login
     * @return UsuarioValue
     * @throws EntidadeException
     * @throws BDConnectionException 
     */
    UsuarioValue selecionarUsuarioPorLogin(String login)
        throws EntidadeException, BDConnectionException;

    /**
     * Verifica se o login e senha são válidos.
     * @param login
     * @param senha
     * @return boolean
     * @throws BDConnectionException
     * @throws EntidadeException
     */
    boolean validarLoginSenha(String login, String senha)
        throws BDConnectionException, EntidadeException;

    /**
     * Insere um novo Usuario
     * @param novoUsuario
     * @param userNome
     * @param userEmail
     * @param userSenha
     * @return UsuarioValue
     * @throws BDConnectionException,
               EntidadeException
     */
    UsuarioValue inserirUsuario(String novoUsuario, 
                                String userNome, 
                                String userEmail,
                                String userSenha)
        throws BDConnectionException, EntidadeException;
        
    
    /**
     * Atualiza os dados de um Usuario
     * @param usuario
     * @throws BDConnectionException
     * @throws EntidadeException
     */
    void atualizarUsuario(UsuarioValue usuario)
        throws EntidadeException, BDConnectionException;
        
    
    /**
     * Retorna todos os usuarios
     * @return Collection
     * @throws EntidadeException,
               BDConnectionException
     */
    Collection selecionarTodosUsuarios()
        throws EntidadeException, BDConnectionException;
    
    /**
     * Remove um usuario de acordo com o login
     * @param login
     * @throws EntidadeException,
               BDConnectionException
     */
    void removerUsuario(String login)
        throws EntidadeException, BDConnectionException; 
    
    
}
