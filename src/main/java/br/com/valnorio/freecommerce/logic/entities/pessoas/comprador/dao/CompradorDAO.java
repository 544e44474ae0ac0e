/*
 * Declares the data-access operations for buyer (comprador) records. They cover lookup by login or
 * by number, listing all buyers, insert, update and delete, and two login checks that return a
 * boolean instead of a value object. Every operation may throw EntidadeException or
 * BDConnectionException.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.value.CompradorValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

/**
 * <p>Description: Data Access Object para a entidade Comprador</p>
 */
public interface CompradorDAO extends FCDAO {

  /**
   * Returns the single buyer whose login matches.
   */
  CompradorValue selecionarCompradorPorIdLogin( String idLogin) throws EntidadeException
                                                                     , BDConnectionException;

  CompradorValue selecionarCompradorPorNumCpf(Long numCpf) throws EntidadeException, BDConnectionException;


  Collection selecionarTodosComprador()            throws EntidadeException
                                                        , BDConnectionException;

  void inserirComprador(CompradorValue comprador)  throws EntidadeException
                                                        , BDConnectionException;

  void atualizarComprador(CompradorValue comprador) throws EntidadeException
                                                        , BDConnectionException;

  void removerComprador(String idLogin)            throws EntidadeException
                                                        , BDConnectionException;

  /**
   * Returns whether the login exists and the given password matches the stored one. How the two
   * are compared is left to the implementation.
   */
  boolean validarLoginSenha(
      String login,
      String senha
      ) throws BDConnectionException,
      EntidadeException;

  /**
   * Returns only whether a buyer with this login exists, without checking any password.
   */
  boolean validarLogin(
       String login
       ) throws BDConnectionException,
       EntidadeException;

}
