/*
 * Gives callers installment-plan data as ParcelamentoValue objects by delegating to the
 * Parcelamento entity. It translates ErroInterno and ErroInesperado into a ServicoException that
 * carries only the message, and lets EntidadeException through unchanged. Delete and update both
 * load the entity by id first, so a failed lookup stops the operation before anything changes.
 */
package br.com.valnorio.freecommerce.logic.services.financas.parcelamento;

import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.objects.Parcelamento;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.value.ParcelamentoValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosParcelamento {
  public ParcelamentoValue encontrarParcelamentoPorId(Integer id) 
    throws
      ServicoException, EntidadeException
  {
    try {
      // Returns the value form of the found entity, not the entity itself.
      return Parcelamento.encontrarParcelamentoPorId(id).getParcelamento();
    }
    catch (ErroInterno ei) {
      // The original exception is not attached as a cause, so only its message reaches the caller.
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }
  }

  public Collection encontrarTodosParcelamentos()
    throws
      EntidadeException, ServicoException
  {
    try {
      // Built fresh on each call, so an empty source collection gives an empty list.
      ArrayList todos = new ArrayList();
      Collection col = Parcelamento.encontrarTodosParcelamentos();
      for (Iterator it=col.iterator();it.hasNext();) {
        // The cast assumes every element is a Parcelamento; anything else raises an uncaught
        // ClassCastException.
        todos.add(((Parcelamento)it.next()).getParcelamento());
      }
      return todos;
    }
    catch (ErroInterno ei) {
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }
  }
  
  public void cadastrarParcelamento(ParcelamentoValue parcelamento)
    throws
      ServicoException, EntidadeException
  {
    try {
      Parcelamento.criarParcelamento(parcelamento);
    }
    catch (ErroInterno ei) {
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }
  }

  public void deletarParcelamento(Integer id_condic)
    throws
      ServicoException, EntidadeException
  {
    try {
      // deletar is called on this loaded instance, so the record must be found before it can be
      // removed.
      Parcelamento parcelamento = Parcelamento.encontrarParcelamentoPorId(id_condic);
      parcelamento.deletar();
    }
    catch (ErroInterno ei) {
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }
  }

  public void atualizarParcelamento(ParcelamentoValue parcelamentoValue)
    throws
      ServicoException, EntidadeException
  {
    try {
      // A null parcelamentoValue throws NullPointerException here, before the entity is touched.
      Parcelamento parcelamento = Parcelamento.encontrarParcelamentoPorId(parcelamentoValue.getId_Parcel());
      // The values must be set before salvar, or the save would write back the data that was
      // loaded.
      parcelamento.setParcelamento(parcelamentoValue);
      parcelamento.salvar();
    }
    catch (ErroInterno ei) {
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }
  }  
}
