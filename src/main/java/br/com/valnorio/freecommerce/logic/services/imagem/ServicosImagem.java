/*
 * Wraps the Imagem entity for insert, lookup by id and delete. It converts ErroInterno and
 * ErroInesperado into ServicoException using only their messages. EntidadeException is passed
 * through to the caller.
 */
package br.com.valnorio.freecommerce.logic.services.imagem;

import br.com.valnorio.freecommerce.logic.entities.imagem.objects.Imagem;
import br.com.valnorio.freecommerce.logic.entities.imagem.value.ImagemValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class ServicosImagem {

  public ServicosImagem() {}
  
  public Integer inserirImagem(ImagemValue imagem)
        throws
        ServicoException, EntidadeException
  {
    try {
      // Returns whatever Integer Imagem.inserirImagem produces, unchanged.
      return Imagem.inserirImagem(imagem);
    }
    catch (ErroInterno ei) {
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }
  }
  
  public ImagemValue encontrarImagemPorId(Integer id) 
       throws
           ServicoException, 
           EntidadeException
  {
    try {
      // Unwraps the found entity into its ImagemValue before returning it.
      ImagemValue imagem = Imagem.encontrarImagemPorId(id).getImagem();
      return imagem;
    }
    catch (ErroInterno ei) {
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }    
  }
  
  public void deletarImagem(Integer id)
    throws
      ServicoException, EntidadeException
  {
    try {
      // Writes the requested id to standard output on every call, before the lookup, even if the
      // lookup then fails.
      System.out.println("ServicosImagem::deletarImagem-> id_Imagem = " + id);
      Imagem imagem = Imagem.encontrarImagemPorId(id);
      // Deletion acts on the loaded instance, so an id that cannot be found never reaches deletar.
      imagem.deletar();
    }
    catch (ErroInterno ei) {
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }    
  }  
}
