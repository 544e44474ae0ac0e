/*
 * Gives callers LinkPessoaFisica records as LinkPessoaFisicaValue objects through three kinds of
 * lookup: two by Integer through different entity finders, and one by a whole value object. Every
 * method delegates to the LinkPessoaFisica entity. ErroInterno and ErroInesperado become a
 * ServicoException that keeps only their message, while EntidadeException passes through. Deletion
 * reuses the value-based finder, so a record is removed by matching a value object rather than by
 * id.
 */
package br.com.valnorio.freecommerce.logic.services.interfaces.business.linkPessoaFisica;

import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaFisica.objects.LinkPessoaFisica;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaFisica.value.LinkPessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosLinkPessoaFisica {

  public Collection encontrarTodosLinksPessoaFisica()
    throws
      ServicoException, EntidadeException{
    try {
      // A new list is returned, so an empty source gives an empty list rather than null.
      ArrayList todos = new ArrayList();
      Collection col = LinkPessoaFisica.encontrarTodosLinksPessoaFisica();
      for (Iterator it=col.iterator();it.hasNext();) {
        // Each element is cast to LinkPessoaFisica; an element of another type throws
        // ClassCastException, which neither catch block handles.
        todos.add(((LinkPessoaFisica)it.next()).getLinkPessoaFisica());
      }
      return todos;
    }
    catch (ErroInterno ei) {
      // The caught exception is not chained, so only its message reaches the caller.
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }
  }
  
  public LinkPessoaFisicaValue encontrarLinkPessoaFisicaFreecommerce(Integer id) 
    throws
      ServicoException, 
      EntidadeException{
    try {
      // Uses a different entity finder from encontrarLinkPessoaFisicaPorIdBusiness, although both
      // take an Integer, so callers must choose the method that matches the id they hold.
      return LinkPessoaFisica.encontrarLinkPessoaFisicaFreecommerce(id).getLinkPessoaFisica();
    }
    catch (ErroInterno ei) {
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }    
  }

  public LinkPessoaFisicaValue encontrarLinkPessoaFisicaPorIdBusiness(Integer id)
      throws
        ServicoException, 
        EntidadeException{
        
    try {
      // Same shape as the lookup above but through encontrarLinkPessoaFisicaPorIdBusiness; only
      // the value form is returned.
      return LinkPessoaFisica.encontrarLinkPessoaFisicaPorIdBusiness(id).getLinkPessoaFisica();
    }
    catch (ErroInterno ei) {
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }    
  }

  public LinkPessoaFisicaValue encontrarLinkPessoaFisicaBusiness(LinkPessoaFisicaValue linkPessoaFisicaValue) 
    throws
      ServicoException, 
      EntidadeException{
      try {
        // Looks up by a whole value object instead of an id. deletarLinkPessoaFisica uses this
        // same finder to pick the record it removes.
        return LinkPessoaFisica.encontrarLinkPessoaFisicaBusiness(linkPessoaFisicaValue).getLinkPessoaFisica();
      }
      catch (ErroInterno ei) {
        throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
      }
      catch (ErroInesperado ein) {
        throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
      }
      }
      
  public void cadastrarLinkPessoaFisica(LinkPessoaFisicaValue linkPessoaFisica)
      throws
        ServicoException, EntidadeException{
    try {
      // The value is passed straight to the entity's creation method with no check here.
      LinkPessoaFisica.criarLinkPessoaFisica(linkPessoaFisica);
    }
    catch (ErroInterno ei) {
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }
  }

  public void deletarLinkPessoaFisica(LinkPessoaFisicaValue pessoaFisica)
      throws
        ServicoException, EntidadeException{
    try {
      // The record to delete is located from the value's contents, not from an id, so a value that
      // matches no record stops the call before deletar runs.
      LinkPessoaFisica linkPessoaFisica = LinkPessoaFisica.encontrarLinkPessoaFisicaBusiness(pessoaFisica);
      linkPessoaFisica.deletar();
    }
    catch (ErroInterno ei) {
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }
  }  
}
