/*
 * Exposes manufacturer lookup, listing, creation, update and deletion to callers as
 * FabricanteValue objects, delegating each operation to static finders or instance methods of the
 * Fabricante entity. Every method has the same shape: call into Fabricante, then turn ErroInterno
 * or ErroInesperado into a ServicoException whose message is a fixed prefix plus the caught
 * message. EntidadeException is not caught and reaches the caller unchanged. The class has no
 * fields, so calls share no state and need no particular order.
 */
package br.com.valnorio.freecommerce.logic.services.produtos.fabricante;

import br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.objects.Fabricante;
import br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.value.FabricanteValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosFabricante {

	public FabricanteValue encontrarFabricantePorId(Integer id)
			throws ServicoException, EntidadeException {
		try {
			// Only the value object from getFabricante() is returned, not the entity that the
			// lookup produced.
			return Fabricante.encontrarFabricantePorId(id).getFabricante();
		} catch (ErroInterno ei) {
			// The new ServicoException carries just the prefixed message text, for example "Erro
			// Interno! Causa: " followed by the message of the caught ErroInterno.
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

	public FabricanteValue encontrarFabricantePorNome(String nome)
			throws ServicoException, EntidadeException {
		try {
			return Fabricante.encontrarFabricantePorNome(nome).getFabricante();
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

	public Collection encontrarTodosFabricantes() throws ServicoException,
			EntidadeException {
		try {
			// A fresh list is filled so callers receive value objects rather than entities. An
			// empty result from Fabricante gives an empty list, and any element that is not a
			// Fabricante fails the cast with ClassCastException.
			ArrayList todos = new ArrayList();
			Collection col = Fabricante.encontrarTodosFabricantes();
			Iterator it = col.iterator();
			while (it.hasNext()) {
				todos.add(((Fabricante) it.next()).getFabricante());
			}
			return todos;
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

	public void cadastrarFabricante(FabricanteValue fabricante)
			throws ServicoException, EntidadeException {
		try {
			Fabricante.criarFabricante(fabricante);
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

	public void deletarFabricante(Integer id) throws ServicoException,
			EntidadeException {
		try {
			// deletar() is an instance method, so the entity has to be loaded by id before it can
			// be removed.
			Fabricante fabricante = Fabricante.encontrarFabricantePorId(id);
			fabricante.deletar();
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

	public void atualizarFabricante(FabricanteValue fabricanteValue)
			throws ServicoException, EntidadeException {
		try {
			// The id held in the incoming value selects which stored manufacturer is changed.
			// setFabricante runs before salvar() so that the saved state includes the new values.
			Fabricante fabricante = Fabricante
					.encontrarFabricantePorId(fabricanteValue.getId_Fabric());
			fabricante.setFabricante(fabricanteValue);
			fabricante.salvar();
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}
}
