/*
 * Wraps buyer records in Entidade objects backed by a CompradorDAO obtained from DAOFactory.
 * Static creators, finders and validators build a fresh DAO per call, then insert, fetch or check
 * CompradorValue data and wrap any result. The instance methods salvar and deletar reuse the DAO
 * held by the entity. Every BDConnectionException from the DAO is passed to
 * Entidade.throwBDConnectionException, and a factory failure becomes a CompradorException.
 */
package br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.dao.CompradorDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.value.CompradorValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.pessoas.comprador.CompradorException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class Comprador extends Entidade {

	CompradorValue comprador;

	private Comprador(CompradorDAO dao, CompradorValue value) {
		super(dao, value);
	}

	private Comprador(CompradorDAO dao) {
		super(dao);
	}

	/**
	 * Looks the DAO up through the factory accessor on each call; a DAOFactoryException is
	 * rethrown as CompradorException with the factory message appended after a newline, so callers
	 * see both contexts.
	 */
	private static CompradorDAO createDAO() throws CompradorException {
		try {
			return DAOFactory.getDAOFactory().getCompradorDAO();

		} catch (DAOFactoryException de) {
			throw new CompradorException(
			"Comprador: Falha na criação do Data Access Object. Entidade -> Comprador\n" + de.getMessage());
		}
	}

	/**
	 * Inserts the given value directly; no Comprador is built or returned, so a caller needing the
	 * entity must look it up afterwards, for example by login.
	 */
	public static void criarComprador(CompradorValue comprador)
	throws EntidadeException {
		try {
			CompradorDAO dao = Comprador.createDAO();
			dao.inserirComprador(comprador);

		} catch (BDConnectionException exp) {
			// The helper receives only the message text, so the original exception and its stack
			// trace are not passed on.
			Entidade.throwBDConnectionException(exp.getMessage());
		}
	}

	public static Comprador encontrarCompradorPorIdLogin(String idLogin)
	throws EntidadeException {
		try {
			CompradorDAO dao = Comprador.createDAO();
			// The DAO used for the lookup is handed to the new entity, so later salvar or deletar
			// calls go through it; whatever the DAO returns, including null, is wrapped without a
			// check.
			Comprador comprador = new Comprador(dao, dao.selecionarCompradorPorIdLogin(idLogin));
			return comprador;

		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
			// Reached only if the helper returns normally instead of throwing.
			return null;
		}
	}

	public static Comprador encontrarCompradorPorNumCpf(Long numCpf)
	throws EntidadeException {
		try {
			CompradorDAO dao = Comprador.createDAO();
			Comprador comprador = new Comprador(dao, dao.selecionarCompradorPorNumCpf(numCpf));
			return comprador;

		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
			return null;
		}
	}

	/**
	 * Builds a new ArrayList with one Comprador per element of the DAO result; an empty result
	 * gives an empty list, and an element that is not a CompradorValue makes the cast fail.
	 */
	public static Collection encontrarTodosComprador()
	throws EntidadeException {
		try {

			ArrayList comprador = new ArrayList();
			CompradorDAO dao = Comprador.createDAO();
			Collection col = dao.selecionarTodosComprador();

			Iterator it = col.iterator();
			while (it.hasNext()) {
				// Each entity gets its own DAO from createDAO rather than sharing the query's DAO,
				// so a factory failure partway through aborts the whole call.
				comprador.add(new Comprador(Comprador.createDAO(), (CompradorValue) it
						.next()));
			}
			return comprador;
		} catch (BDConnectionException bdce) {
			Entidade.throwBDConnectionException(bdce.getMessage());
			return null;
		}

	}

	public void salvar()
	throws EntidadeException {
		// Writes back whatever value the entity currently holds, as loaded by a finder or replaced
		// through setComprador.
		try {
			((CompradorDAO) getDAO()).atualizarComprador(getCompradorValue());
		} catch (BDConnectionException bdcon) {
			Entidade.throwBDConnectionException(bdcon.getMessage());
		}
	}

	public void deletar()
	throws EntidadeException {
		// Removal is keyed by the login of the held value, not by id_Comprador.
		try {
			((CompradorDAO) getDAO()).removerComprador(getCompradorValue()
					.getId_Login());
		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
		}
	}

	protected CompradorValue getCompradorValue() {
		return (CompradorValue) getEntidade();
	}

	public CompradorValue getComprador() {
		return (CompradorValue) super.getValue();
	}

	public void setComprador(CompradorValue comprador) {
		super.setValue(comprador);
	}

	public static boolean validarComprador(String login, String senha)
	throws EntidadeException {

		// Created outside the try, so a CompradorException from DAO creation propagates unchanged;
		// only connection failures are converted, with the login prefixed to the message.
		CompradorDAO myDAO = createDAO();
		try {
			return myDAO.validarLoginSenha(login, senha);
		} catch (BDConnectionException e) {
			Entidade.throwBDConnectionException(login + " " + e.getMessage());
			return false;
		}
	}

	public static boolean validarLogin(String login)
	throws EntidadeException {

		CompradorDAO myDAO = createDAO();
		try {
			return myDAO.validarLogin(login);
		} catch (BDConnectionException e) {
			Entidade.throwBDConnectionException(login + " " + e.getMessage());
			return false;
		}
	}
}
