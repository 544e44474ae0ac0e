/*
 * Wraps an order's value object with the PedidoDAO that persists it, offering static creators and
 * finders plus instance save, import-save and delete. Each static method obtains a DAO from
 * DAOFactory through createDAO, makes one DAO call and wraps the result. The held value is either
 * a plain PedidoValue or a PedidoDetalhadoValue, and the declared type passed in picks which
 * private constructor runs. Collection finders build an ArrayList of wrappers, each with its own
 * DAO from the factory. The getter used afterwards must match whichever value type was stored.
 */
package br.com.valnorio.freecommerce.logic.entities.negocios.pedido.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.dao.PedidoDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoDetalhadoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.negocios.pedido.PedidoException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class Pedido extends Entidade {

	PedidoValue pedido;

	/**
	 * Holds a plain PedidoValue; the overload below takes the detailed form, and Java picks
	 * between them by the argument's declared type.
	 */
	private Pedido(PedidoDAO dao, PedidoValue eInfo) {
		super(dao, eInfo);
	}

	private Pedido(PedidoDAO dao, PedidoDetalhadoValue eInfo) {
		super(dao, eInfo);
	}

	private Pedido(PedidoDAO d) {
		super(d);
	}

	/**
	 *  Cria o Data Access Object para que seja possível acessar
	 *  as informações do pedido na camada de persistência da aplicação
	 *  @return PedidoDAO
	 *  @throws PedidoException
	 */
	private static PedidoDAO createDAO() throws PedidoException {

		try {
			// Factory failures become PedidoException carrying the original message after a
			// newline, and the callers here do not catch it.
			return DAOFactory.getDAOFactory().getPedidoDAO();
		} catch (DAOFactoryException daoException) {
			throw new PedidoException(
					"Pedido: Falha na criação do Data Access Object. Entidade -> Pedido\n"
							+ daoException.getMessage());
		}

	}

	/**
	 *  Cria um novo registro de pedido no banco
	 *  
	 *  @param eInfo
	 *  @return Retorna o novo pedido criado
	 *  @throws EntidadeException
	 */

	public static Pedido criarPedido(PedidoValue eInfo)
			throws EntidadeException {

		try {

			PedidoDAO dao = Pedido.createDAO();
			// The wrapper is built from the value returned by inserirPedido rather than from
			// eInfo, so later save and delete calls work on that returned object.
			PedidoValue pv = dao.inserirPedido(eInfo);
			Pedido pedido = new Pedido(dao, pv);
			return pedido;

		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
		}

		// Reached only if throwBDConnectionException returns instead of throwing.
		return null;
	}

	public static Pedido criarPedido(PedidoValue eInfo, Collection itens)
			throws EntidadeException {

		try {

			PedidoDAO dao = Pedido.createDAO();
			// Inserts the order together with its item collection in one DAO call, which returns
			// the detailed form. The wrapper therefore holds a PedidoDetalhadoValue, readable
			// through getPedidoDetalhado.
			PedidoDetalhadoValue pv = dao.inserirPedido(eInfo, itens);
			Pedido pedido = new Pedido(dao, pv);
			return pedido;

		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
		}

		return null;
	}

	/**
	 *  Retorna um pedido a partir de seu numero
	 *  
	 *  @param num_Pedido
	 *  @return Pedido
	 *  @throws EntidadeException
	 */

	public static Pedido encontrarPedidoPorNumero(Integer num_Pedido)
			throws EntidadeException {

		try {

			PedidoDAO dao = Pedido.createDAO();
			// The DAO result is wrapped as is, with no null check.
			Pedido pedido = new Pedido(dao, dao
					.selecionarPedidoPorNumero(num_Pedido));
			return pedido;

		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
		}

		return null;
	}

	/**
	 *  Retorna um pedido detalhado a partir de seu numero
	 *  
	 *  @param num_Pedido
	 *  @return Pedido
	 *  @throws EntidadeException
	 */

	public static Pedido encontrarPedidoDetalhadoPorNumero(Integer num_Pedido)
			throws EntidadeException {

		try {

			PedidoDAO dao = Pedido.createDAO();
			Pedido pedido = new Pedido(dao, dao
					.selecionarPedidoDetalhadoPorNumero(num_Pedido));
			return pedido;

		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
		}

		return null;
	}

	public static Collection encontrarPedidosDetalhadosPorLogin(String login)
			throws EntidadeException {
		try {
			ArrayList pedido = new ArrayList();
			PedidoDAO dao = Pedido.createDAO();
			Collection col = dao.selecionarPedidosDetalhadosPorLogin(login);
			Iterator it = col.iterator();
			while (it.hasNext()) {
				// Elements are cast to PedidoValue, which selects the plain-value constructor; any
				// element that is not a PedidoValue throws ClassCastException.
				PedidoValue pv = (PedidoValue) it.next();
				pedido.add(new Pedido(Pedido.createDAO(), pv));
			}
			return pedido;
		} catch (BDConnectionException bdce) {
			Entidade.throwBDConnectionException(bdce.getMessage());
		}
		return null;
	}
	
	public static Collection encontrarPedidosDetalhadosPorMes(String mes)
	throws EntidadeException {
		try {
			ArrayList pedido = new ArrayList();
			PedidoDAO dao = Pedido.createDAO();
			// Same loop as the login finder; the month string is passed to the DAO unchanged.
			Collection col = dao.selecionarPedidosDetalhadosPorMes(mes);
			Iterator it = col.iterator();
			while (it.hasNext()) {
				PedidoValue pv = (PedidoValue) it.next();
				pedido.add(new Pedido(Pedido.createDAO(), pv));
			}
			return pedido;
		} catch (BDConnectionException bdce) {
			Entidade.throwBDConnectionException(bdce.getMessage());
		}
		return null;
	}

	public static Pedido encontrarPedidoDetalhadoPorNumeroLogin(
			Integer num_Pedido, String login) throws EntidadeException {

		try {

			PedidoDAO dao = Pedido.createDAO();
			// Both the order number and the login go to a single DAO query, and its result is
			// wrapped without a null check.
			Pedido pedido = new Pedido(dao, dao
					.selecionarPedidoDetalhadoPorNumeroLogin(num_Pedido, login));
			return pedido;

		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
		}

		return null;
	}

	//Retorna todos os pedidos detalhados
	//
	//@return Collection de Pedido
	//@throws EntidadeException
	public static Collection encontrarTodosPedidosDetalhados()
			throws EntidadeException {
		try {
			ArrayList pedido = new ArrayList();
			PedidoDAO dao = Pedido.createDAO();

			Collection col = dao.selecionarTodosPedidosDetalhados();
			Iterator it = col.iterator();
			while (it.hasNext()) {
				// Here the cast is to PedidoDetalhadoValue, which selects the detailed
				// constructor.
				PedidoDetalhadoValue pv = (PedidoDetalhadoValue) it.next();
				pedido.add(new Pedido(Pedido.createDAO(), pv));
			}
			return pedido;
		} catch (BDConnectionException bdce) {
			Entidade.throwBDConnectionException(bdce.getMessage());
		}
		return null;
	}

	public static Collection encontrarTodosPedidosDetalhadosNaoImportados()
			throws EntidadeException {
		try {
			ArrayList pedido = new ArrayList();
			PedidoDAO dao = Pedido.createDAO();

			// Same loop as the previous finder, but the DAO query is for orders not yet imported.
			Collection col = dao.selecionarTodosPedidosDetalhadosNaoImportados();
			Iterator it = col.iterator();
			while (it.hasNext()) {
				PedidoDetalhadoValue pv = (PedidoDetalhadoValue) it.next();
				pedido.add(new Pedido(Pedido.createDAO(), pv));
			}
			return pedido;
		} catch (BDConnectionException bdce) {
			Entidade.throwBDConnectionException(bdce.getMessage());
		}
		return null;
	}	
	
	//Retorna todos os pedidos
	//
	//@return Collection de Pedido
	//@throws EntidadeException
	public static Collection encontrarTodosPedidos() throws EntidadeException {
		try {
			ArrayList pedido = new ArrayList();
			PedidoDAO dao = Pedido.createDAO();

			// Builds plain-value wrappers for every order the DAO returns; an empty result gives
			// an empty list.
			Collection col = dao.selecionarTodosPedidos();
			Iterator it = col.iterator();
			while (it.hasNext()) {
				PedidoValue pv = (PedidoValue) it.next();
				pedido.add(new Pedido(Pedido.createDAO(), pv));
			}
			return pedido;
		} catch (BDConnectionException bdce) {
			Entidade.throwBDConnectionException(bdce.getMessage());
		}
		return null;
	}

	/**
	 * Passes the held value to atualizarPedido through getPedidoValue, which throws
	 * ClassCastException if the held object is not a PedidoValue.
	 */
	public void salvar() throws EntidadeException {
		try {
			((PedidoDAO) this.getDAO()).atualizarPedido(this.getPedidoValue());
		} catch (BDConnectionException bdcon) {
			Entidade.throwBDConnectionException(bdcon.getMessage());
		}
	}

	/**
	 * Same flow as salvar, but through atualizarPedidoImportado.
	 */
	public void salvarImportado() throws EntidadeException {
		try {
			((PedidoDAO) this.getDAO()).atualizarPedidoImportado(this
					.getPedidoValue());
		} catch (BDConnectionException bdcon) {
			Entidade.throwBDConnectionException(bdcon.getMessage());
		}
	}

	/**
	 * Deletes by order number alone, read from the held value.
	 */
	public void deletar() throws EntidadeException {
		try {
			((PedidoDAO) this.getDAO()).removerPedido(this.getPedidoValue()
					.getNum_Pedido());
		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
		}
	}

	/**
	 * Reads getEntidade, whereas getPedido reads getValue; both come from Entidade.
	 */
	protected PedidoValue getPedidoValue() {
		return (PedidoValue) super.getEntidade();
	}

	public PedidoValue getPedido() {

		return (PedidoValue) super.getValue();

	}

	/**
	 * Succeeds only when the held value is a PedidoDetalhadoValue, as stored by criarPedido with
	 * items or by encontrarTodosPedidosDetalhados.
	 */
	protected PedidoDetalhadoValue getPedidoDetalhadoValue() {
		return (PedidoDetalhadoValue) super.getEntidade();
	}

	public PedidoDetalhadoValue getPedidoDetalhado() {

		return (PedidoDetalhadoValue) super.getValue();

	}

	/**
	 * Replaces the held value through Entidade.setValue; there is no separate setter for the
	 * detailed form.
	 */
	public void setPedido(PedidoValue pedido) {

		super.setValue(pedido);

	}

}
