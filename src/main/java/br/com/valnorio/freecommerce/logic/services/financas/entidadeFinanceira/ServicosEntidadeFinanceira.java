/*
 * Service layer for EntidadeFinanceira: finders convert entity objects into
 * EntidadeFinanceiraValue objects through getEntidadeFinanceira, and creation passes a value
 * straight to the entity. Update, delete and the sequence-number update first load the entity by
 * an id taken from the argument. Both update paths copy the whole value into the loaded entity
 * with setEntidadeFinanceira and differ only in the save call that follows. Each method turns
 * ErroInterno and ErroInesperado into ServicoException with the caught message and lets
 * EntidadeException propagate.
 */
package br.com.valnorio.freecommerce.logic.services.financas.entidadeFinanceira;

import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.objects.EntidadeFinanceira;
import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.value.EntidadeFinanceiraValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosEntidadeFinanceira {

	public EntidadeFinanceiraValue encontrarEntidadeFinanceiraPorId(Integer id)
	throws ServicoException, EntidadeException {
		try {
			EntidadeFinanceira entidadeFinanceira = EntidadeFinanceira.encontrarEntidadeFinanceiraPorId(id);
			EntidadeFinanceiraValue value = entidadeFinanceira.getEntidadeFinanceira();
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
	 * Returns a new ArrayList with one value per entity from the finder, in the finder's order, or
	 * an empty list when there are none.
	 */
	public Collection encontrarTodasEntidadeFinanceira ( )
	throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = EntidadeFinanceira.encontrarTodasEntidadeFinanceira();
			Iterator i = col.iterator();
			while (i.hasNext()) {
				EntidadeFinanceira entidadeFinanceira = (EntidadeFinanceira)i.next();
				EntidadeFinanceiraValue value = entidadeFinanceira.getEntidadeFinanceira();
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
	 * Same conversion as encontrarTodasEntidadeFinanceira, applied to the subset that
	 * encontrarTodasEntidadeFinanceiraGeraBoleto returns; the filtering happens in the entity, not
	 * here.
	 */
	public Collection encontrarTodasEntidadeFinanceiraGeraBoleto ( )
		throws ServicoException, EntidadeException {
			try {
			ArrayList todos = new ArrayList();
			Collection col = EntidadeFinanceira.encontrarTodasEntidadeFinanceiraGeraBoleto();
			Iterator i = col.iterator();
			while (i.hasNext()) {
				EntidadeFinanceira entidadeFinanceira = (EntidadeFinanceira)i.next();
				EntidadeFinanceiraValue value = entidadeFinanceira.getEntidadeFinanceira();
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

	public void cadastrarEntidadeFinanceira(EntidadeFinanceiraValue entidadeFinanceira)
	throws ServicoException, EntidadeException {
		try {
			EntidadeFinanceira.criarEntidadeFinanceira(entidadeFinanceira);
		}
		catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Loads by id and then calls deletar on the loaded instance; any exception from the lookup
	 * stops the call before deletar.
	 */
	public void deletarEntidadeFinanceira(Integer id)
	throws ServicoException, EntidadeException {
		try {
			EntidadeFinanceira entidadeFinanceira = EntidadeFinanceira.encontrarEntidadeFinanceiraPorId(id);
			entidadeFinanceira.deletar();
		}
		catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	public void atualizarEntidadeFinanceira(EntidadeFinanceiraValue entidadeFinanceiraValue)
	throws ServicoException, EntidadeException {
		try {
			// The id comes from getId_Entid_Financ on the argument, so the value must identify an
			// existing entity.
			EntidadeFinanceira entidadeFinanceira = EntidadeFinanceira.encontrarEntidadeFinanceiraPorId(entidadeFinanceiraValue.getId_Entid_Financ());
			entidadeFinanceira.setEntidadeFinanceira(entidadeFinanceiraValue);
			// Ends with salvar, whereas atualizarNumeroSequencialBoleto ends with
			// salvarNumeroSequencialBoleto after the same load and copy.
			entidadeFinanceira.salvar();
		}
		catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Loads by id and copies the entire value with setEntidadeFinanceira, just as
	 * atualizarEntidadeFinanceira does; only the final call differs, so what gets written depends
	 * on salvarNumeroSequencialBoleto in the entity.
	 */
	public void atualizarNumeroSequencialBoleto(EntidadeFinanceiraValue entidadeFinanceiraValue)
		throws ServicoException, EntidadeException {
			try {
				EntidadeFinanceira entidadeFinanceira = EntidadeFinanceira.encontrarEntidadeFinanceiraPorId(entidadeFinanceiraValue.getId_Entid_Financ());
				// The copy has to come before the save call so that the save sees the new values.
				entidadeFinanceira.setEntidadeFinanceira(entidadeFinanceiraValue);
				entidadeFinanceira.salvarNumeroSequencialBoleto();
			}
			catch (ErroInterno ei) {
				throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
			}
			catch (ErroInesperado ein) {
				throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
			}
		}

		
}
