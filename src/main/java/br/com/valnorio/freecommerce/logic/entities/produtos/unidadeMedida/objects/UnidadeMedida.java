/*
 * Pairs a UnidadeMedidaValue with the UnidadeMedidaDAO that loads and stores it, on top of the
 * Entidade base class. Within this class, instances are built only by the static finders, since
 * both constructors are private. Each finder gets a DAO from DAOFactory through createDAO and
 * wraps the value it reads. salvar and deletar then work through the DAO held by the base class.
 * BDConnectionException is passed to the inherited throwBDConnectionException, while other
 * EntidadeException types, such as not-found, reach the caller unchanged.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.dao.UnidadeMedidaDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.value.UnidadeMedidaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.produtos.unidadeMedida.UnidadeMedidaException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class UnidadeMedida extends Entidade {

	private UnidadeMedida(UnidadeMedidaDAO dao, UnidadeMedidaValue value) {
		super(dao, value);
	}

	private UnidadeMedida(UnidadeMedidaDAO ud) {

		super(ud);
	}

	/**
	 * A DAOFactoryException is rewrapped as UnidadeMedidaException, with the factory's message
	 * appended to a fixed text.
	 */
	private static UnidadeMedidaDAO createDAO()
		throws UnidadeMedidaException{

		try {
			return DAOFactory.getDAOFactory().getUnidadeMedidaDAO();
		} catch (DAOFactoryException de) {

			throw new UnidadeMedidaException(
				"Unidade de Medida: Falha na criação do Data Access Object. Entidade -> Fabricante\n"
					+ de.getMessage());

		}

	}

	public static Collection encontrarTodasUnidadeMedida()
		throws EntidadeException {
		try {
			ArrayList unidadeMedida = new ArrayList();
			UnidadeMedidaDAO dao = createDAO();
			Collection col = dao.selecionarTodasUnidadeMedida();
			Iterator it = col.iterator();
			while (it.hasNext()) {

				// Each element gets its own DAO from a new createDAO call instead of sharing dao,
				// and each element must be a UnidadeMedidaValue for the cast to succeed.
				unidadeMedida.add(
					new UnidadeMedida(
						createDAO(),
						(UnidadeMedidaValue) it.next()));
			}

			return unidadeMedida;
		}
		catch(BDConnectionException bdce) {
			throwBDConnectionException(bdce.getMessage());
		}
		// Java requires a return on this path; null comes back only if throwBDConnectionException
		// returns instead of throwing.
		return null;
	}

	public static UnidadeMedida encontrarUnidadeMedidaPorCodigo(String codigo)
		throws EntidadeException {
		try {
			UnidadeMedidaDAO dao = createDAO();
			// When no row matches, the DAO throws EntidadeNaoEncontradaException, which is not
			// caught here, so no entity is built.
			UnidadeMedida unidadeMedida =
				new UnidadeMedida(
					dao,
					dao.selecionarUnidadeMedidaPorCodigo(codigo));

			return unidadeMedida;
		} catch (BDConnectionException exp) {
			throwBDConnectionException(exp.getMessage());
		}
		return null;
	}

	public static UnidadeMedida encontrarUnidadeMedidaPorId(Integer id)
		throws EntidadeException {
		try {
			UnidadeMedidaDAO dao = createDAO();
			UnidadeMedida unidadeMedida =
				new UnidadeMedida(dao, dao.selecionarUnidadeMedidaPorId(id));

			return unidadeMedida;
		} catch (BDConnectionException exp) {
			throwBDConnectionException(exp.getMessage());
		}
		return null;
	}

	/**
	 * The value goes straight to a new DAO, no entity is returned, and the id generated by the
	 * database is not put back into the value.
	 */
	public static void criarUnidadeMedida(
		UnidadeMedidaValue unidadeMedida)
		throws EntidadeException {
		try {
			UnidadeMedidaDAO dao = createDAO();
			dao.inserirUnidadeMedida(unidadeMedida);
		} catch (BDConnectionException exp) {
			throwBDConnectionException(exp.getMessage());
		}
	}
	/**
	 * Writes the held value back by its id, so the value must still carry the id it was loaded
	 * with.
	 */
	public void salvar() throws EntidadeException {
		try {
			((UnidadeMedidaDAO) getDAO()).atualizarUnidadeMedida(
				getUnidadeMedidaValue());
		} catch (BDConnectionException bdcon) {
			throwBDConnectionException(bdcon.getMessage());
		}
	}
	/**
	 * Removes the row by the value's id, and the in-memory object itself is left as it is.
	 */
	public void deletar() throws EntidadeException {
		try {
			((UnidadeMedidaDAO) getDAO()).removerUnidadeMedida(
				getUnidadeMedidaValue().getId_Unid());

		} catch (BDConnectionException exp) {
			throwBDConnectionException(exp.getMessage());
		}

	}

	/**
	 * Reads through the base class getEntidade, while the public getter below uses getValue;
	 * salvar and deletar both use this one.
	 */
	protected UnidadeMedidaValue getUnidadeMedidaValue() {

		return (UnidadeMedidaValue) getEntidade();
	}

	public UnidadeMedidaValue getUnidadeMedida() {

		return (UnidadeMedidaValue) super.getValue();
	}

	public void setUnidadeMedida(UnidadeMedidaValue unidadeMedida) {
		super.setValue(unidadeMedida);
	}

}
