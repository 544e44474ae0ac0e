package br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.value.PessoaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.Collection;

/**
 * PessoaDAO Interface
 * Providencia os métodos abstratos para o Data Access Object
 */

public interface PessoaDAO extends FCDAO {


  //metodos para PESSOA

 /**
  * selecionarPessoaPorId Method
  * Retorna um PessoaValue com seus dados setados
  *
  * @param id Integer Codigo Pessoa
  *
  * @return Pessoa Objeto PessoaValue com os dados setados
  *
  * @throw EntidadeException Exceções geradas durante a execução desta operação
  */
  public PessoaValue selecionarPessoaPorId( Integer id )
    throws EntidadeException, BDConnectionException;



 /**
  * selecionarTodasPessoas Method
  * Retorna todos os Pessoas
  *
  * @return List Lista de PessoaValue
  *
  * @throw EntidadeException Exceções geradas durante a execução desta operação
  */
  public Collection selecionarTodasPessoas()
    throws EntidadeException, BDConnectionException;



 /**
  * inserirPessoa Method
  * Insere um Pessoa na base de dados
  *
  * @param pessoa Objeto PessoaValue com os dados setados
  *
  * @throw EntidadeException Exceções geradas durante a execução desta operação
  */
  public void inserirPessoa( PessoaValue pessoa )
    throws EntidadeException, BDConnectionException;



 /**
  * atualizarPessoa Method
  * Atualiza um Pessoa na base de dados
  *
  * @param pessoa Objeto PessoaValue com os dados setados
  *
  * @throw EntidadeException Exceções geradas durante a execução desta operação
  */
  public void atualizarPessoa( PessoaValue pessoa )
    throws EntidadeException, BDConnectionException;



 /**
  * removerPessoa Method
  * Remove um Pessoa na base de dados
  *
  * @param id Integer Codigo Pessoa
  *
  * @throw EntidadeException Exceções geradas durante a execução desta operação
  */
  public void removerPessoa( Integer id )
    throws EntidadeException, BDConnectionException;




}
