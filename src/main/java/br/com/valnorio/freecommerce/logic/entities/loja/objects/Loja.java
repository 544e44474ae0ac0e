/*
 * Pairs a LojaValue record with a LojaDAO so a store can be created, looked up, saved and deleted.
 * Each static method gets a fresh DAO through createDAO and calls one DAO operation. The lookups
 * hand that DAO and the returned value to the Entidade superclass, and salvar and deletar later
 * reuse that DAO. A BDConnectionException is passed to Entidade.throwBDConnectionException.
 */
package br.com.valnorio.freecommerce.logic.entities.loja.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.loja.dao.LojaDAO;
import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.loja.LojaException;

public class Loja extends Entidade {
	LojaValue loja;

	/**
	 * Private, so instances come only from the lookup methods, each pairing the DAO with the value
	 * it returned.
	 */
	private Loja(LojaDAO ud, LojaValue um) {
		super(ud, um);

	}

	private Loja(LojaDAO ud) {
		super(ud);
	}

	/**
	 * Turns a factory failure into a LojaException whose message ends with the original message
	 * after a line break.
	 */
	private static LojaDAO createDAO() throws LojaException {
		try {
			return DAOFactory.getDAOFactory().getLojaDAO();
		} catch (DAOFactoryException de) {
			throw (new LojaException(
					"Loja: Falha na criação do Data Access Object."
							+ " Entidade -> Loja\n" + de.getMessage()));
		}
	}
	
	/**
	 * Inserts the value without wrapping it in a Loja, so the caller gets no DAO for later salvar
	 * or deletar calls.
	 */
	public static void criarLoja(LojaValue loja) throws EntidadeException {
		try {
			LojaDAO dao = createDAO();
			dao.inserirLoja(loja);
		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
		}
	}
	
	public static Loja encontrarLojaPorId(Integer id) throws EntidadeException {
		try {
			LojaDAO dao = createDAO();
			Loja loja = new Loja(dao, dao.selecionarLojaPorId(id));
			return loja;
		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
			// Needed for compilation, since the compiler cannot tell whether the helper call ends
			// the method by throwing.
			return null;
		}
	}
	
	public static Loja encontrarLojaPorNome(String nome) throws EntidadeException {
		try {
			LojaDAO dao = createDAO();
			Loja loja = new Loja(dao, dao.selecionarLojaPorNome(nome));
			return loja;
		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
			return null;
		}
	}
	
	public static Loja encontrarLoja() throws EntidadeException {
		try {
			LojaDAO dao = createDAO();
			Loja loja = new Loja(dao, dao.selecionarLoja());
			return loja;
		} catch (BDConnectionException bdce) {
			Entidade.throwBDConnectionException(bdce.getMessage());
			return null;
		}

	}

	/**
	 * Writes the current value back through the DAO kept by the superclass; the cast holds because
	 * the private constructors only receive a LojaDAO.
	 */
	public void salvar() throws EntidadeException {
		try {
			((LojaDAO) getDAO()).atualizarLoja(getLojaValue());
		} catch (BDConnectionException bdcon) {
			Entidade.throwBDConnectionException(bdcon.getMessage());
		}

	}

	/**
	 * Deletes by the id read from the current value, not by the whole record.
	 */
	public void deletar() throws EntidadeException {
		try {
			((LojaDAO) getDAO()).removerLoja(getLojaValue().getId_Loja());
		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
		}
	}

	/**
	 * Reads through getEntidade, while getLoja and setLoja go through getValue and setValue; each
	 * getter casts to LojaValue.
	 */
	protected LojaValue getLojaValue() {
		return (LojaValue) getEntidade();
	}

	public LojaValue getLoja() {
		return (LojaValue) super.getValue();
	}

	public void setLoja(LojaValue loja) {
		super.setValue(loja);
	}

}
