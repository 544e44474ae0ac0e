/*
 * Turns the country entities from Pais.encontrarTodosPaises into a new list of the objects their
 * getPais returns. ErroInterno and ErroInesperado are re-thrown as ServicoException, and
 * EntidadeException passes through to the caller unchanged.
 */
package br.com.valnorio.freecommerce.logic.services.pais;

import br.com.valnorio.freecommerce.logic.entities.pais.objects.Pais;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosPais {
	
	public Collection encontrarTodosPaises()  throws ServicoException, EntidadeException {
		try {
		    ArrayList todos = new ArrayList();
		    Collection col = Pais.encontrarTodosPaises();
		    Iterator it = col.iterator();
		    while (it.hasNext()) {
		       // Each element is cast to Pais and replaced by its getPais result, in iteration
		       // order. An empty source gives an empty list.
		       todos.add(((Pais) it.next()).getPais());
		    }
		    return todos;
		} catch (ErroInterno ei){
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		} 	
	}

}
