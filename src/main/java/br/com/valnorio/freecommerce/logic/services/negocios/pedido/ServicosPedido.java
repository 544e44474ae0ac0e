/*
 * Exposes order operations to callers above the entity layer: each public method calls a static
 * finder or factory on Pedido, turns the returned entity into a PedidoValue or
 * PedidoDetalhadoValue, and hands back that value rather than the entity. Detailed values are then
 * filled by private helpers that look up the purchase authorization, freight and payment condition
 * through their own service classes, created fresh on each call. No state is kept between calls.
 * ErroInterno and ErroInesperado are rethrown as ServicoException carrying only their message
 * text, while EntidadeException passes through unchanged.
 */
package br.com.valnorio.freecommerce.logic.services.negocios.pedido;

import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.objects.Pedido;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoDetalhadoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.value.PedidoValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.services.financas.condicao.ServicosCondicao;
import br.com.valnorio.freecommerce.logic.services.negocios.frete.ServicosFrete;
import br.com.valnorio.freecommerce.logic.services.pessoas.comprador.ServicosComprador;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosPedido {

	/**
	 * Reads one order by its number and returns its plain value, with no authorization, freight or
	 * condition attached.
	 */
	public PedidoValue encontrarPedidoPorNumero(Integer numPedido)
		throws ServicoException, EntidadeException {
		try {
			return Pedido.encontrarPedidoPorNumero(numPedido).getPedido();

		}
		catch (ErroInterno ei) {
			// Only the message string goes into the new exception, so the original error object is
			// not attached as its cause.
			throw new ServicoException(
				"Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException(
				"Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Attaches only the purchase authorization through loadAutorizacao; freight and payment
	 * condition are not loaded here, unlike cadastrarPedido with items, which loads all three.
	 */
	public PedidoDetalhadoValue encontrarPedidoDetalhadoPorNumero(Integer numPedido)
		throws ServicoException, EntidadeException {
		try {
			PedidoDetalhadoValue pv = Pedido.encontrarPedidoDetalhadoPorNumero(numPedido).getPedidoDetalhado();
			this.loadAutorizacao(pv);
			return pv;

		}
		catch (ErroInterno ei) {
			throw new ServicoException(
				"Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException(
				"Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * The login is passed into the Pedido query along with the number; the authorization is then
	 * attached with the same two calls loadAutorizacao makes.
	 */
	public PedidoDetalhadoValue encontrarPedidoDetalhadoPorNumeroLogin(Integer numPedido, String login)
		throws ServicoException, EntidadeException {
		try {
			PedidoDetalhadoValue pv = Pedido.encontrarPedidoDetalhadoPorNumeroLogin(numPedido, login).getPedidoDetalhado();
			ServicosComprador sc = new ServicosComprador();
			pv.setAutorizacaoCompra(sc.encontrarAutorizacaoCompra(pv.getId_Aut_Compra()));
			return pv;

		}
		catch (ErroInterno ei) {
			throw new ServicoException(
				"Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException(
				"Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Resolves the id_Aut_Compra key held on the value into a full authorization object and sets
	 * it on that same instance, so the caller's object is changed in place.
	 */
	private void loadAutorizacao(PedidoDetalhadoValue pdv) throws ServicoException, EntidadeException {
    	ServicosComprador sc = new ServicosComprador();
    	pdv.setAutorizacaoCompra(sc.encontrarAutorizacaoCompra(pdv.getId_Aut_Compra()));
    	
    }

	/**
	 * Same pattern for freight, keyed by id_Frete; reached only through loadDetalhes.
	 */
	private void loadFrete(PedidoDetalhadoValue pdv) throws ServicoException, EntidadeException {
    	ServicosFrete sf = new ServicosFrete();
    	pdv.setFrete(sf.encontrarFretePorId(pdv.getId_Frete()));
    }

    /**
     * Same pattern for payment condition, keyed by id_Condic; reached only through loadDetalhes.
     */
    private void loadCondicao(PedidoDetalhadoValue pdv) throws ServicoException, EntidadeException {
    	ServicosCondicao sc = new ServicosCondicao();
    	pdv.setCondicaoPagamento(sc.encontrarCondicaoPorId(pdv.getId_Condic()));
    }

    /**
     * Runs the lookups in the order authorization, freight, condition; if one throws, the earlier
     * ones are already set on pdv and the later ones are not.
     */
    private void loadDetalhes(PedidoDetalhadoValue pdv) throws ServicoException, EntidadeException {
    	this.loadAutorizacao(pdv);
    	this.loadFrete(pdv);
    	this.loadCondicao(pdv);
    }

	/**
	 * Copies each entity's value into a new ArrayList, so an empty result from Pedido yields an
	 * empty list.
	 */
	public Collection encontrarTodosPedidos() throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Pedido.encontrarTodosPedidos();
			Iterator it = col.iterator();
			while (it.hasNext()) {
				todos.add(((Pedido) it.next()).getPedido());
			}
			return todos;
		}
		catch (ErroInterno ei) {
			throw new ServicoException(
				"Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException(
				"Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Although the finder is for detailed orders, each element is converted with getPedido, so the
	 * list holds PedidoValue entries and no related objects are loaded.
	 */
	public Collection encontrarPedidosDetalhadosPorLogin(String login) throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Pedido.encontrarPedidosDetalhadosPorLogin(login);
			Iterator it = col.iterator();
			while (it.hasNext()) {
				todos.add(((Pedido) it.next()).getPedido());
			}
			return todos;
		}
		catch (ErroInterno ei) {
			throw new ServicoException(
				"Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException(
				"Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * The mes string goes to Pedido unchanged, so its format is whatever that query expects;
	 * elements are converted as in the login variant.
	 */
	public Collection encontrarPedidosDetalhadosPorMes(String mes) throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Pedido.encontrarPedidosDetalhadosPorMes(mes);
			Iterator it = col.iterator();
			while (it.hasNext()) {
				todos.add(((Pedido) it.next()).getPedido());
			}
			return todos;
		}
		catch (ErroInterno ei) {
			throw new ServicoException(
				"Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException(
				"Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	public Collection encontrarTodosPedidosDetalhados() throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Pedido.encontrarTodosPedidosDetalhados();
			Iterator it = col.iterator();
			while (it.hasNext()) {
				todos.add(((Pedido) it.next()).getPedido());
			}
			return todos;
		}
		catch (ErroInterno ei) {
			throw new ServicoException(
				"Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException(
				"Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Lists the orders the Pedido query treats as not imported; atualizarPedidoImportado saves
	 * through salvarImportado instead of salvar.
	 */
	public Collection encontrarTodosPedidosDetalhadosNaoImportados() throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Pedido.encontrarTodosPedidosDetalhadosNaoImportados();
			Iterator it = col.iterator();
			while (it.hasNext()) {
				todos.add(((Pedido) it.next()).getPedido());
			}
			return todos;
		}
		catch (ErroInterno ei) {
			throw new ServicoException(
				"Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException(
				"Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	public PedidoValue cadastrarPedido(PedidoValue pedido)
		throws ServicoException, EntidadeException {
		try {
			// Returns the value read back from the created entity rather than the argument.
			return Pedido.criarPedido(pedido).getPedido();

		}
		catch (ErroInterno ei) {
			throw new ServicoException(
				"Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException(
				"Erro Inesperrado! Causa: " + ein.getMessage());
		}

	}

	/**
	 * The order and its items are created before loadDetalhes runs, so a failing lookup throws
	 * after the create has already happened.
	 */
	public PedidoDetalhadoValue cadastrarPedido(PedidoValue pedido, Collection itens)
		throws ServicoException, EntidadeException {
		try {
			PedidoDetalhadoValue pdv = Pedido.criarPedido(pedido, itens).getPedidoDetalhado();
			this.loadDetalhes(pdv);
			return pdv;
		}
		catch (ErroInterno ei) {
			throw new ServicoException(
				"Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException(
				"Erro Inesperrado! Causa: " + ein.getMessage());
		}

	}

	public void deletarPedido(Integer numPedido)
		throws ServicoException, EntidadeException {
		try {
			// Deletion is an instance operation, so the entity must be loaded by number first.
			Pedido pedido = Pedido.encontrarPedidoPorNumero(numPedido);
			pedido.deletar();

		}
		catch (ErroInterno ei) {
			throw new ServicoException(
				"Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException(
				"Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	public void atualizarPedido(PedidoValue pedidoValue)
		throws ServicoException, EntidadeException {
		try {
			// The order number inside the value selects the entity; setPedido must come after the
			// lookup and before salvar, which persists it.
			Pedido pedido = Pedido.encontrarPedidoPorNumero(pedidoValue.getNum_Pedido());
			pedido.setPedido(pedidoValue);
			pedido.salvar();

		}
		catch (ErroInterno ei) {
			throw new ServicoException(
				"Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException(
				"Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Same lookup and setPedido as atualizarPedido, but persisted through salvarImportado.
	 */
	public void atualizarPedidoImportado(PedidoValue pedidoValue)
		throws ServicoException, EntidadeException {
		try {
			Pedido pedido = Pedido.encontrarPedidoPorNumero(pedidoValue.getNum_Pedido());
			pedido.setPedido(pedidoValue);
			pedido.salvarImportado();

		}
		catch (ErroInterno ei) {
			throw new ServicoException(
				"Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException(
				"Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

}
