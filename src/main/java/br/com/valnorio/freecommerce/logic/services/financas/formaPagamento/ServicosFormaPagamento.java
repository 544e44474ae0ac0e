/*
 * Gives callers payment-method data as FormaPagamentoValue objects and leaves every lookup,
 * creation, update and deletion to static finders and instance methods of the FormaPagamento
 * entity. Each method turns ErroInterno and ErroInesperado into a ServicoException that carries
 * only the caught message. EntidadeException is not caught, so it reaches the caller unchanged.
 * Update and delete first load the entity by id and then act on that loaded instance, so both
 * depend on the lookup succeeding.
 */
package br.com.valnorio.freecommerce.logic.services.financas.formaPagamento;

import br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.objects.FormaPagamento;
import br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.value.FormaPagamentoValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no fields, so one instance can serve any number of calls.
 */
public class ServicosFormaPagamento {

  public FormaPagamentoValue encontrarFormaPagamentoPorId(Integer id) 
    throws
      ServicoException, EntidadeException
  {
    try {
      // The entity is converted to its value form, so callers never hold the FormaPagamento object
      // itself.
      return FormaPagamento.encontrarFormaPagamentoPorId(id).getFormaPagamento();
    }
    catch (ErroInterno ei) {
      // Only the message text is kept: the caught exception is not passed on as a cause, so its
      // stack trace stops here.
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }
  }

  public FormaPagamentoValue encontrarFormaPagamentoPorDescricao(String descricao) 
    throws
      ServicoException, EntidadeException
  {
    try {
      return FormaPagamento.encontrarFormaPagamentoPorDescricao(descricao).getFormaPagamento();
    }
    catch (ErroInterno ei) {
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }
  }

  public Collection encontrarTodasFormaPagamento()
    throws
      ServicoException, EntidadeException
  {
    try {
      // The result is a new list built here, so an empty collection from the entity gives an empty
      // list, not null.
      ArrayList todos = new ArrayList();
      Collection col = FormaPagamento.encontrarTodasFormaPagamento();
      for (Iterator it=col.iterator();it.hasNext();) {
        // Each element is cast to FormaPagamento. An element of any other type raises
        // ClassCastException, which neither catch block handles.
        todos.add(((FormaPagamento)it.next()).getFormaPagamento());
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
  
  public void cadastrarFormaPagamento(FormaPagamentoValue formaPagamento)
    throws
      ServicoException, EntidadeException
  {
    try {
      FormaPagamento.criarFormaPagamento(formaPagamento);
    }
    catch (ErroInterno ei) {
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }
  }

  public void deletarFormaPagamento(Integer id)
    throws
      ServicoException, EntidadeException
  {
    try {
      FormaPagamento formaPagamento = FormaPagamento.encontrarFormaPagamentoPorId(id);
      // deletar runs on the instance just loaded, so if the lookup throws, nothing is deleted.
      formaPagamento.deletar();
    }
    catch (ErroInterno ei) {
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }
  }

  public void atualizarFormaPagamento(FormaPagamentoValue formaPagamentoValue)
    throws
      ServicoException, EntidadeException
  {
    try {
      // The id inside the value selects the stored record. A null formaPagamentoValue fails here
      // with a NullPointerException before any lookup.
      FormaPagamento formaPagamento = FormaPagamento.encontrarFormaPagamentoPorId(formaPagamentoValue.getId_Forma_Pagto());
      // The new data is copied onto the loaded entity before salvar, so the save writes the
      // caller's values and not the stored ones.
      formaPagamento.setFormaPagamento(formaPagamentoValue);
      formaPagamento.salvar();
    }
    catch (ErroInterno ei) {
      throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
    }
    catch (ErroInesperado ein) {
      throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());      
    }
  }

}
