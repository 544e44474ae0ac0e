/*
 * Provides unit-of-measure operations that work with UnidadeMedidaValue objects and delegate
 * persistence and queries to the UnidadeMedida entity. Reads return values built from entities,
 * found by code, by id, or as a full list. Writes either create from a value, or load an entity by
 * id and then save or delete it. Checked ErroInterno and ErroInesperado are rethrown as
 * ServicoException with a prefixed message, and EntidadeException is left to propagate. No fields
 * exist, so each call stands alone.
 */
package br.com.valnorio.freecommerce.logic.services.produtos.unidadeMedida;

import br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.objects.UnidadeMedida;
import br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.value.UnidadeMedidaValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosUnidadeMedida {

	public Collection encontrarTodasUnidadeMedida() throws ServicoException,
			EntidadeException {
		try {
			// The raw collection from UnidadeMedida is walked once. Each element is cast to
			// UnidadeMedida and its value object is appended to a new list, so an empty source
			// returns an empty list.
			ArrayList todos = new ArrayList();
			Collection col = UnidadeMedida.encontrarTodasUnidadeMedida();
			Iterator it = col.iterator();
			while (it.hasNext()) {
				todos.add(((UnidadeMedida) it.next()).getUnidadeMedida());
			}
			return todos;
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			// Only the message of the caught ErroInesperado is kept, appended after the fixed
			// prefix.
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

	public UnidadeMedidaValue encontrarUnidadeMedidaPorCodigo(String codigo)
			throws ServicoException, EntidadeException {
		try {
			// The code string is passed through untouched, and the caller gets the value object
			// rather than the entity.
			return UnidadeMedida.encontrarUnidadeMedidaPorCodigo(codigo)
					.getUnidadeMedida();
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

	public UnidadeMedidaValue encontrarUnidadeMedidaPorId(Integer id)
			throws ServicoException, EntidadeException {
		try {
			// This is the same lookup that the update and delete methods use to obtain the entity.
			return UnidadeMedida.encontrarUnidadeMedidaPorId(id)
					.getUnidadeMedida();
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

	public void cadastrarUnidadeMedida(UnidadeMedidaValue unidadeMedida)
			throws ServicoException, EntidadeException {
		try {
			// Only the value is handed over. Whether an id or code already exists is checked, if
			// at all, by UnidadeMedida.criarUnidadeMedida.
			UnidadeMedida.criarUnidadeMedida(unidadeMedida);
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

	public void atualizarUnidadeMedida(UnidadeMedidaValue unidadeMedidaValue)
			throws ServicoException, EntidadeException {
		try {
			// getId_Unid() taken from the new value identifies the record. The entity is loaded
			// first, then it receives the new value through setUnidadeMedida, and only then is
			// salvar() called, so the save reflects the update.
			UnidadeMedida unidadeMedida = UnidadeMedida
					.encontrarUnidadeMedidaPorId(unidadeMedidaValue
							.getId_Unid());
			unidadeMedida.setUnidadeMedida(unidadeMedidaValue);
			unidadeMedida.salvar();
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

	public void deletarUnidadeMedida(Integer id) throws ServicoException,
			EntidadeException {
		try {
			// Deletion needs an entity instance, so the unit is found by id before deletar() is
			// called on it.
			UnidadeMedida unidadeMedida = UnidadeMedida
					.encontrarUnidadeMedidaPorId(id);
			unidadeMedida.deletar();
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

}
