/*
 * Exposes order-item operations, each delegating to a static finder or factory on ItemPedido and
 * returning ItemPedidoValue objects instead of entities. Items are addressed either by order
 * number plus item sequence or by order number plus product id, and the update method chosen
 * decides which key and which save method apply. ErroInterno and ErroInesperado are rethrown as
 * ServicoException with their message only, and EntidadeException propagates as is.
 */
package br.com.valnorio.freecommerce.logic.services.negocios.pedido.itemPedido;

import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.objects.ItemPedido;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.value.ItemPedidoValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosItemPedido {

	/**
	 * Finds one item by the pair of order number and sequence within that order.
	 */
	public ItemPedidoValue encontrarItemPedidoPorNumero(Integer numPedido, Integer seqItem)
		throws ServicoException, EntidadeException {
		try {
			return ItemPedido.encontrarItemPedidoPorNumero(numPedido, seqItem).getItemPedido();

		}
		catch (ErroInterno ei) {
			// Only the message text is carried into the ServicoException.
			throw new ServicoException(
				"Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException(
				"Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Converts every item entity into its value in a new list; nothing is filtered by order here.
	 */
	public Collection encontrarTodosItensPedido() throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = ItemPedido.encontrarTodosItensPedido();
			Iterator it = col.iterator();
			while (it.hasNext()) {
				todos.add(((ItemPedido) it.next()).getItemPedido());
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
	 * Nothing is returned, so callers that need the stored state must read the item again with a
	 * finder.
	 */
	public void cadastrarItemPedido(ItemPedidoValue itemPedido)
		throws ServicoException, EntidadeException {
		try {
			ItemPedido.criarItemPedido(itemPedido);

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

	public void deletarItemPedido(Integer numPedido, Integer seqItem)
		throws ServicoException, EntidadeException {
		try {
			// Loads the item by order and sequence, then deletes that instance.
			ItemPedido itemPedido = ItemPedido.encontrarItemPedidoPorNumero(numPedido, seqItem);
			itemPedido.deletar();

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

	public void atualizarItemPedido(ItemPedidoValue itemPedidoValue)
		throws ServicoException, EntidadeException {
		try {
			// Uses the order number and sequence carried in the value to find the item, copies the
			// value onto it and saves with salvar.
			ItemPedido itemPedido = ItemPedido.encontrarItemPedidoPorNumero(itemPedidoValue.getNum_Pedido(), itemPedidoValue.getSeq_Item());
			itemPedido.setItemPedido(itemPedidoValue);
			itemPedido.salvar();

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

	public void atualizarItemPedidoBusiness(ItemPedidoValue itemPedidoValue)
		throws ServicoException, EntidadeException {
		try {
			// Unlike atualizarItemPedido, the item is found by order number and product id, so the
			// value's sequence plays no part in the lookup, and the save goes through
			// salvarItemBusiness.
			ItemPedido itemPedido = ItemPedido.encontrarItemPedidoPorProduto(itemPedidoValue.getNum_Pedido(), itemPedidoValue.getId_Produt());
			itemPedido.setItemPedido(itemPedidoValue);
			itemPedido.salvarItemBusiness();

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
	 * Lookup by order number and product id, the same key atualizarItemPedidoBusiness uses.
	 */
	public ItemPedidoValue encontrarItemPedidoPorProduto(Integer numPedido, Integer idProd)
		throws ServicoException, EntidadeException {
		try {
			return ItemPedido.encontrarItemPedidoPorProduto(numPedido, idProd).getItemPedido();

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
