/*
 * Wraps a CondicaoValue record together with the CondicaoDAO that DAOFactory supplies, so that
 * payment conditions can be created, looked up, saved and deleted. The static methods get a fresh
 * DAO and either insert a value directly or wrap each loaded value in a new Condicao. The instance
 * methods reuse the DAO held by the Entidade base class. A DAOFactoryException becomes a
 * CondicaoException, and every BDConnectionException is passed to the base helper
 * throwBDConnectionException.
 */
package br.com.valnorio.freecommerce.logic.entities.financas.condicao.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.financas.condicao.dao.CondicaoDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.condicao.value.CondicaoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.financas.condicao.CondicaoException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class Condicao extends Entidade{

	CondicaoValue condicao;
	
	/**
	 * Both constructors are private, so outside code gets instances only from the static finders,
	 * each of which pairs a DAO with the value it loaded.
	 */
	private Condicao(CondicaoDAO dao, CondicaoValue condicao){
		super(dao, condicao);
	}

	private Condicao(CondicaoDAO dao){
		super(dao);
	}
	
	/**
	 * Turns a DAOFactoryException into a CondicaoException, adding the factory's message after a
	 * newline, so callers only ever handle EntidadeException subtypes.
	 */
	private static CondicaoDAO createDAO() throws EntidadeException {
		try {
			return DAOFactory.getDAOFactory().getCondicaoDAO();
		}
		catch (DAOFactoryException de) {
			throw new CondicaoException( "Condição: Falha na criação do Data Access Object. Entidade -> Condicao\n" + de.getMessage());   
		}
	}
	
	/**
	 * Inserts the value through a new DAO without wrapping it in a Condicao; to work with the
	 * stored record, look it up again.
	 */
	public static void criarCondicao(CondicaoValue condicao) throws EntidadeException{
		try{
			CondicaoDAO dao = createDAO();
			dao.inserirCondicao(condicao);
		}catch(BDConnectionException exp){
			throwBDConnectionException(exp.getMessage());
		}
	}
	
	/**
	 * The result wraps whatever selecionarCondicaoPorId returns, so what an unknown id gives back
	 * depends on the DAO implementation.
	 */
	public static Condicao encontrarCondicaoPorId(Integer id) throws EntidadeException{
		try{
			CondicaoDAO dao = createDAO();
			Condicao condicao = new Condicao(dao, dao.selecionarCondicaoPorId(id));
			return condicao;
		}catch(BDConnectionException exp){
			throwBDConnectionException(exp.getMessage());
			// Java needs a return on this path because the helper call is not known to always
			// throw.
			return null;
		}
	}
	
	/**
	 * Wraps each CondicaoValue from the DAO in its own Condicao, keeping the DAO's iteration
	 * order; an empty result gives an empty list, not null. Any element that is not a
	 * CondicaoValue fails the cast with ClassCastException.
	 */
	public static Collection encontrarTodasCondicoes() throws EntidadeException {
		try {
			ArrayList condicoes = new ArrayList();

			CondicaoDAO dao = createDAO();

			Collection col = dao.selecionarTodasCondicoes();
			Iterator it = col.iterator();
			while(it.hasNext()){
				condicoes.add(new Condicao(createDAO(), ((CondicaoValue)it.next())));
			}
			return condicoes;
		} catch (BDConnectionException bdce) {
			throwBDConnectionException(bdce.getMessage());
			return null;
		}
	}

	/**
	 * Same wrapping as encontrarTodasCondicoes, but the source is the DAO's selection of available
	 * conditions.
	 */
	public static Collection encontrarTodasCondicoesDisponiveis() throws EntidadeException {
		try {
			ArrayList condicoes = new ArrayList();
			
			CondicaoDAO dao = createDAO();
			
			Collection col = dao.selecionarTodasCondicoesDisponiveis();
			Iterator it = col.iterator();
			while(it.hasNext()){
				condicoes.add(new Condicao(createDAO(), ((CondicaoValue)it.next())));
			}
			return condicoes;
		} catch (BDConnectionException bdce) {
			throwBDConnectionException(bdce.getMessage());
			return null;
		}
	}


	/**
	 * Writes the current value back through the DAO stored in the base class.
	 */
	public void salvar() throws EntidadeException{
		try{
			((CondicaoDAO)getDAO()).atualizarCondicao(getCondicaoValue());
		}catch(BDConnectionException bdcon){
			throwBDConnectionException(bdcon.getMessage());
		}
	}
	
	/**
	 * Deletes by the value's id_Condic, so the value must have been loaded with its id set.
	 */
	public void deletar() throws EntidadeException{
		try{
			((CondicaoDAO)getDAO()).removerCondicao(getCondicaoValue().getId_Condic());
		}catch(BDConnectionException exp){
			throwBDConnectionException(exp.getMessage());
		}
	}

	/**
	 * Reads the value through getEntidade, while getCondicao below reads it through getValue; both
	 * cast the result to CondicaoValue.
	 */
	protected CondicaoValue getCondicaoValue() {
		return (CondicaoValue) getEntidade();
	}

	public CondicaoValue getCondicao() {
		return (CondicaoValue) super.getValue();
	}

	public void setCondicao(CondicaoValue condicao) {
		super.setValue(condicao);
	}
}
