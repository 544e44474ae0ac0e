/*
 * Offers currency operations on MoedaValue objects by forwarding each request to the Moeda entity.
 * A currency can be found by id, by type string or by symbol string, or all currencies can be
 * listed. Changes go through Moeda: creation from a value, update by loading and saving, and
 * deletion by loading and deleting. In each method ErroInterno and ErroInesperado become a
 * ServicoException with a prefixed message, while EntidadeException propagates as thrown. The
 * class keeps no state between calls.
 */
package br.com.valnorio.freecommerce.logic.services.produtos.moeda;

import br.com.valnorio.freecommerce.logic.entities.produtos.moeda.objects.Moeda;
import br.com.valnorio.freecommerce.logic.entities.produtos.moeda.value.MoedaValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosMoeda {

	public MoedaValue encontrarMoedaPorId(Integer id)
			throws ServicoException, EntidadeException {
		try {
			// The found entity is reduced to its MoedaValue through getMoeda(). What happens for
			// an unknown id is decided inside Moeda.
			return Moeda.encontrarMoedaPorId(id).getMoeda();
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

	public MoedaValue encontrarMoedaPorTipo(String tipo)
			throws ServicoException, EntidadeException {
		try {
			// This lookup takes the type string as given and passes it on with no trimming or case
			// change.
			return Moeda.encontrarMoedaPorTipo(tipo).getMoeda();
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

	public MoedaValue encontrarMoedaPorSimbolo(String simbolo)
			throws ServicoException, EntidadeException {
		try {
			// This lookup passes the symbol string through unchanged, so any matching rule is the
			// one Moeda applies.
			return Moeda.encontrarMoedaPorSimbolo(simbolo).getMoeda();
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

	public Collection encontrarTodasMoedas() throws ServicoException,
			EntidadeException {
		try {
			// Each Moeda in the collection is converted to its MoedaValue and added to a new
			// ArrayList, which keeps the order the iterator yields. A null collection from Moeda
			// would throw NullPointerException at iterator().
			ArrayList todos = new ArrayList();
			Collection col = Moeda.encontrarTodasMoedas();
			Iterator it = col.iterator();
			while (it.hasNext()) {
				todos.add(((Moeda) it.next()).getMoeda());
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

	public void cadastrarMoeda(MoedaValue moeda) throws ServicoException,
			EntidadeException {
		try {
			// Creation is handed entirely to Moeda.criarMoeda. This method adds no checks on the
			// value, such as a null argument or a repeated symbol.
			Moeda.criarMoeda(moeda);
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

	public void deletarMoeda(Integer id) throws ServicoException,
			EntidadeException {
		try {
			// The currency must first be loaded as an entity, because deletion is performed
			// through its deletar() instance method.
			Moeda moeda = Moeda.encontrarMoedaPorId(id);
			moeda.deletar();
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}

	public void atualizarMoeda(MoedaValue moedaValue) throws ServicoException,
			EntidadeException {
		try {
			// getId_Moeda() on the new value decides which record is overwritten. The value is
			// copied onto the entity with setMoeda before salvar() persists it, and swapping these
			// two calls would save the old data.
			Moeda moeda = Moeda
					.encontrarMoedaPorId(moedaValue.getId_Moeda());
			moeda.setMoeda(moedaValue);
			moeda.salvar();
		} catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: "
					+ ei.getMessage());
		} catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: "
					+ ein.getMessage());
		}
	}
}
