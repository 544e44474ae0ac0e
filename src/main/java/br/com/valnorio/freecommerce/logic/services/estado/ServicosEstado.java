/*
 * Service layer over the Estado entity: both methods pull a collection of Estado objects from a
 * static finder and return a new list of the values from getEstado. They wrap ErroInterno and
 * ErroInesperado in ServicoException with the caught error's message.
 */
package br.com.valnorio.freecommerce.logic.services.estado;

import br.com.valnorio.freecommerce.logic.entities.estado.objects.Estado;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosEstado {

	public Collection encontrarTodosEstados()
	throws ServicoException, EntidadeException {
		try {
			
			ArrayList todos = new ArrayList();
			Collection col  = Estado.encontrarTodosEstados();
			Iterator i      = col.iterator();
			while (i.hasNext()) {
				Estado estado      = (Estado)i.next();
				// Values are added in the finder's order, so any ordering the caller sees comes
				// from Estado.encontrarTodosEstados.
				todos.add(estado.getEstado());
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

	/**
	 * Same conversion as encontrarTodosEstados, but which Estado objects come back for peso is
	 * decided by the entity finder; the Double is passed on as given.
	 */
	public Collection encontrarTodosEstadosComFretePeso
		(Double peso)
	throws ServicoException, EntidadeException {
		try {
			
			ArrayList todos = new ArrayList();
			Collection col  = Estado.encontrarTodosEstadosComFretePeso(peso);
			Iterator i      = col.iterator();
			while (i.hasNext()) {
				Estado estado      = (Estado)i.next();
				todos.add(estado.getEstado());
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

}
