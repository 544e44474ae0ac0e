/*
 * Service layer for Condicao: reads, creates, updates and deletes go through static and instance
 * methods of the Condicao entity, with CondicaoValue as the object exchanged with callers. Update
 * and delete first load the entity by id and then act on the loaded instance. ErroInterno and
 * ErroInesperado become ServicoException carrying only the caught message, and EntidadeException
 * is passed through.
 */
package br.com.valnorio.freecommerce.logic.services.financas.condicao;

import br.com.valnorio.freecommerce.logic.entities.financas.condicao.objects.Condicao;
import br.com.valnorio.freecommerce.logic.entities.financas.condicao.value.CondicaoValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosCondicao {

	public CondicaoValue encontrarCondicaoPorId(Integer id)
	throws ServicoException, EntidadeException {
		try {
			Condicao condicao = Condicao.encontrarCondicaoPorId(id);
			CondicaoValue value = condicao.getCondicao();
			return value;
		} 
		catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Copies each Condicao from the finder into a new ArrayList of CondicaoValue, which is empty
	 * when the finder returns none.
	 */
	public Collection encontrarTodasCondicoes ( )
	throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Condicao.encontrarTodasCondicoes();
			Iterator i = col.iterator();
			while (i.hasNext()) {
				Condicao condicao      = (Condicao)i.next();
				CondicaoValue value = condicao.getCondicao();
				todos.add(value);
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
	
	/**
	 * Same loop as encontrarTodasCondicoes; which conditions count as available is decided by the
	 * entity finder.
	 */
	public Collection encontrarTodasCondicoesDisponiveis ( )
	throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Condicao.encontrarTodasCondicoesDisponiveis();
			Iterator i = col.iterator();
			while (i.hasNext()) {
				Condicao condicao      = (Condicao)i.next();
				CondicaoValue value = condicao.getCondicao();
				todos.add(value);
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
	

	public void cadastrarCondicao(CondicaoValue condicao)
	throws ServicoException, EntidadeException {
		try {
			Condicao.criarCondicao(condicao);
		}
		catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Deletes in two steps, loading by id and then calling deletar on the loaded entity; if the
	 * lookup throws, deletar is never reached.
	 */
	public void deletarCondicao(Integer id)
	throws ServicoException, EntidadeException {
		try {
			Condicao condicao   = Condicao.encontrarCondicaoPorId(id);
			condicao.deletar();
		}
		catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	public void atualizarCondicao(CondicaoValue condicaoValue)
	throws ServicoException, EntidadeException {
		try {
			// The id is read from the value object itself, so condicaoValue must carry the id of
			// an existing Condicao.
			Condicao condicao = Condicao.encontrarCondicaoPorId(condicaoValue.getId_Condic());
			// setCondicao must run before salvar so that salvar acts on the new values.
			condicao.setCondicao(condicaoValue);
			condicao.salvar();
		}
		catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
}
