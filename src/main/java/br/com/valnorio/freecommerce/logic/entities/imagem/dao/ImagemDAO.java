package br.com.valnorio.freecommerce.logic.entities.imagem.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.imagem.value.ImagemValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

/**
 * Interface que define as funcionalidades do DAO da entidade ImagemValue
 *
 * DESCRICAO: ESTE OBJETO TEM FINALIDADE EXPOR AS FUNÇÕES DISPONÍVEIS PARA MANIPULAÇÃO DE DADOS DA TABELA fc_imagem
 */
public interface ImagemDAO extends FCDAO {

  /**
   * Returns null when no image has this id.
   */
  public ImagemValue selecionarImagemPorId(Integer id_Imagem) throws EntidadeException, BDConnectionException;
  /**
   * The DAO generates the id itself and returns it, so any id in the argument is not used.
   */
  public Integer inserirImagem(ImagemValue imagem) throws EntidadeException, BDConnectionException;
  /**
   * Throws when no row was deleted.
   */
  public void removerImagem(Integer id_Imagem) throws EntidadeException, BDConnectionException;

}
