/*
 * Service layer over the Cidade entity: it fetches Cidade objects through static finders, converts
 * them with getCidade into CidadeValue objects, and maps ErroInterno and ErroInesperado into
 * ServicoException while letting EntidadeException through.
 */
package br.com.valnorio.freecommerce.logic.services.cidade;

import br.com.valnorio.freecommerce.logic.entities.cidade.objects.Cidade;
import br.com.valnorio.freecommerce.logic.entities.cidade.value.CidadeValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosCidade {

	/**
	 * Returns a new ArrayList holding one CidadeValue per Cidade the finder yields for the given
	 * estado, or an empty list when it yields none; an element that is not a Cidade would throw
	 * ClassCastException, which is not caught here.
	 */
	public Collection encontrarTodasCidadesPorEstado 
		(String estado)
	throws ServicoException, EntidadeException {
		try {
			
			ArrayList todos = new ArrayList();
			Collection col  = Cidade.encontrarTodasCidadesPorEstado(estado);
			Iterator i      = col.iterator();
			while (i.hasNext()) {
				Cidade cidade      = (Cidade)i.next();
				CidadeValue value = cidade.getCidade();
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

	/**
	 * The argument order is estado first and nomeCidade second, and it is passed on unchanged to
	 * the entity finder.
	 */
	public CidadeValue encontrarCidadePorNomeCidadeEstado
		(String estado, String nomeCidade)
		throws ServicoException, EntidadeException {
		try {
			Cidade cidade = Cidade.encontrarCidadePorNomeCidadeEstado(estado,nomeCidade);
			CidadeValue cidadeValue = cidade.getCidade();
			return cidadeValue;
		}
		catch (ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

}
