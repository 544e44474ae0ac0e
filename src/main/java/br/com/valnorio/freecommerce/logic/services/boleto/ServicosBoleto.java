/*
 * Service layer over the Boleto entity: each public method calls a static finder or creator on
 * Boleto and turns each returned Boleto into a BoletoValue through getBoleto before handing it
 * back. Every method catches ErroInterno and ErroInesperado and rethrows them as ServicoException
 * with a prefixed message, while EntidadeException passes through unchanged. The class has no
 * fields, so calls share no state and need no particular order.
 */
package br.com.valnorio.freecommerce.logic.services.boleto;

import br.com.valnorio.freecommerce.logic.entities.boleto.objects.Boleto;
import br.com.valnorio.freecommerce.logic.entities.boleto.value.BoletoValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosBoleto {

	/**
	 * Builds a new ArrayList of BoletoValue, one per Boleto from the finder, in the finder's
	 * iteration order; an empty result from the finder gives an empty list, not null.
	 */
	public Collection encontrarTodosBoletos ( ) 
	throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Boleto.encontrarTodosBoletos();
			Iterator i = col.iterator();
			while (i.hasNext()) {
				Boleto boleto      = (Boleto)i.next();
				BoletoValue value = boleto.getBoleto();
				todos.add(value);
			}
			return todos;
		}
		catch (ErroInterno ei) {
			// Only the message text of the caught error is carried into the ServicoException; a
			// null message yields the text "null" after the prefix.
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Matching on order number and due date is left entirely to
	 * Boleto.encontrarBoletoPorPedidoData; this method only returns the value object of the Boleto
	 * it gives back.
	 */
	public BoletoValue encontrarBoletoPorPedidoData
		(Integer num_Pedido, TDate dt_Vencim)
		throws ServicoException, EntidadeException {
		try {
			Boleto boleto = Boleto.encontrarBoletoPorPedidoData(num_Pedido,dt_Vencim);
			BoletoValue value = boleto.getBoleto();
			return value;
		}
		catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Same conversion loop as encontrarTodosBoletos, limited to the boletos the finder returns for
	 * num_Pedido.
	 */
	public Collection encontrarBoletosPorPedido 
		(Integer num_Pedido)
		throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Boleto.encontrarBoletosPorPedido(num_Pedido);
			Iterator i = col.iterator();
			while (i.hasNext()) {
				Boleto boleto      = (Boleto)i.next();
				BoletoValue value = boleto.getBoleto();
				todos.add(value);
			}
			return todos;
		}
		catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	public void cadastrarBoleto(BoletoValue boleto)
	throws ServicoException, EntidadeException {
		try {
			// Creation is delegated directly, and the BoletoValue is passed on as given, with no
			// checks in this layer.
			Boleto.criarBoleto(boleto);
		}
		catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

}
