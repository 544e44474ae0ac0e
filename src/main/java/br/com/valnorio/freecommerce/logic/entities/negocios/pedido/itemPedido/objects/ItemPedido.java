/*
 * Wraps one order item's value object together with the DAO that persists it, so callers work
 * through static finders and instance save and delete methods. Each static method first obtains an
 * ItemPedidoDAO from DAOFactory through createDAO and makes one DAO call. For lookups, it then
 * pairs the returned ItemPedidoValue with that DAO in a new instance. Instance methods reuse the
 * DAO stored by Entidade at construction and read their key fields from the held value. A
 * BDConnectionException from any DAO call is forwarded by message only to
 * Entidade.throwBDConnectionException.
 */
package br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.dao.ItemPedidoDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.value.ItemPedidoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.negocios.pedido.itemPedido.ItemPedidoException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ItemPedido extends Entidade {

	ItemPedidoValue itemPedido;

	/**
	 * Used by every finder below; both the DAO and the value are handed to Entidade, and later
	 * methods read them back through getDAO and getEntidade.
	 */
	private ItemPedido(ItemPedidoDAO dao, ItemPedidoValue eInfo) {
		super(dao, eInfo);
	}

	private ItemPedido(ItemPedidoDAO d) {
		super(d);
	}

	/**
	 *  Cria o Data Access Object para que seja possível acessar
	 *  as informações do item de pedido na camada de persistência da aplicação
	 *  @return ItemPedidoDAO
	 *  @throws ItemPedidoException
	 */
	private static ItemPedidoDAO createDAO() throws ItemPedidoException {

		// A DAOFactoryException is rewrapped as ItemPedidoException, with the factory's message
		// appended after a newline. The callers below catch only BDConnectionException, so this
		// one reaches their callers.
		try {
			return DAOFactory.getDAOFactory().getItemPedidoDAO();
		} catch (DAOFactoryException daoException) {
			throw new ItemPedidoException(
				"Pedido: Falha na criação do Data Access Object. Entidade -> Pedido\n"
					+ daoException.getMessage());
		}

	}

	/**
	 *  Cria um novo registro de itemPedido no banco
	 *  
	 *  @param eInfo
	 *  @throws EntidadeException
	 */

	public static void criarItemPedido(ItemPedidoValue eInfo)
		throws EntidadeException {

		try {

			// Unlike Pedido.criarPedido, nothing is wrapped or returned here; the caller keeps
			// only the eInfo it passed in.
			ItemPedidoDAO dao = ItemPedido.createDAO();
			dao.inserirItemPedido(eInfo);

		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
		}

	}

	/**
	 *  Retorna um itemPedido a partir do numero do pedido e da sequencia do item
	 *  
	 *  @param num_Pedido
	 *  @param seq_Item
	 *  @return ItemPedido
	 *  @throws EntidadeException
	 */

	public static ItemPedido encontrarItemPedidoPorNumero(
		Integer num_Pedido,
		Integer seq_Item)
		throws EntidadeException {

		try {

			ItemPedidoDAO dao = ItemPedido.createDAO();
			// The item is located by the pair of order number and item sequence, and the DAO
			// result is wrapped without a null check.
			ItemPedido itemPedido =
				new ItemPedido(dao, dao.selecionarItemPedidoPorNumero(num_Pedido, seq_Item));
			return itemPedido;

		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
		}

		// Reached only if throwBDConnectionException returns instead of throwing.
		return null;
	}

	//Retorna todos os itens de pedido
	//
	//@return Collection de ItemPedido
	//@throws EntidadeException
	public static Collection encontrarTodosItensPedido()
		throws EntidadeException {
		try {
			ArrayList itemPedido = new ArrayList();
			ItemPedidoDAO dao = ItemPedido.createDAO();

			Collection col = dao.selecionarTodosItensPedido();
			Iterator it = col.iterator();
			// Each element gets a fresh DAO from the factory instead of the dao used for the
			// query; an empty query result yields an empty list, not null.
			while (it.hasNext()) {
				itemPedido.add(
					new ItemPedido(
						ItemPedido.createDAO(),
						(ItemPedidoValue) it.next()));
			}
			return itemPedido;
		} catch (BDConnectionException bdce) {
			Entidade.throwBDConnectionException(bdce.getMessage());
		}
		return null;
	}

	/**
	 * Sends the whole held value to atualizarItemPedido; salvarItemBusiness below differs only in
	 * calling atualizarItemPedidoBusiness.
	 */
	public void salvar() throws EntidadeException {
		try {
			((ItemPedidoDAO) this.getDAO()).atualizarItemPedido(
				this.getItemPedidoValue());
		} catch (BDConnectionException bdcon) {
			Entidade.throwBDConnectionException(bdcon.getMessage());
		}
	}
	
    public void salvarItemBusiness() throws EntidadeException {
        try {
            ((ItemPedidoDAO) this.getDAO()).atualizarItemPedidoBusiness(
                this.getItemPedidoValue());
        } catch (BDConnectionException bdcon) {
            Entidade.throwBDConnectionException(bdcon.getMessage());
        }
    }	

	/**
	 * The row is removed by the composite key num_Pedido plus seq_Item, read from the held value,
	 * so both must be set.
	 */
	public void deletar() throws EntidadeException {
		try {
			((ItemPedidoDAO) this.getDAO()).removerItemPedido(
				this.getItemPedidoValue().getNum_Pedido(),
				this.getItemPedidoValue().getSeq_Item());
		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
		}
	}
	
	public static ItemPedido encontrarItemPedidoPorProduto(
		Integer num_Pedido,
		Integer id_Produto)
		throws EntidadeException {

		try {

			ItemPedidoDAO dao = ItemPedido.createDAO();
			// Same flow as the lookup by number, but the item is located by order number and
			// product id.
			ItemPedido itemPedido =
				new ItemPedido(dao, dao.selecionarItemPedidoPorProduto(num_Pedido, id_Produto));
			return itemPedido;

		} catch (BDConnectionException exp) {
			Entidade.throwBDConnectionException(exp.getMessage());
		}

		return null;
	}
	
	/**
	 * Casts whatever Entidade holds, so a value of any other type raises ClassCastException here.
	 */
	protected ItemPedidoValue getItemPedidoValue() {
		return (ItemPedidoValue) super.getEntidade();
	}

	public ItemPedidoValue getItemPedido() {

		return (ItemPedidoValue) super.getValue();

	}

	public void setItemPedido(ItemPedidoValue itemPedido) {

		super.setValue(itemPedido);

	}

}
