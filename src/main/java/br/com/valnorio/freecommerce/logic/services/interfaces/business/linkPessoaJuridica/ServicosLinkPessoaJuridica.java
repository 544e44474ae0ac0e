/*
 * Service layer over the LinkPessoaJuridica entity that hands callers LinkPessoaJuridicaValue
 * objects rather than entity objects. Each method either calls one static finder or creator on the
 * entity, or loads an entity and calls deletar on it. ErroInterno and ErroInesperado raised below
 * are rewrapped as ServicoException with a prefixed message, while EntidadeException is declared
 * and passes through untouched. The class holds no fields, so any instance can be used and calls
 * need no particular order.
 */
package br.com.valnorio.freecommerce.logic.services.interfaces.business.linkPessoaJuridica;

import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaJuridica.objects.LinkPessoaJuridica;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaJuridica.value.LinkPessoaJuridicaValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosLinkPessoaJuridica {

	public ServicosLinkPessoaJuridica(){}
	
	/**
	 * Copies the entity collection into a new ArrayList of value objects, keeping iteration order,
	 * so an empty result from the entity gives an empty list. Every element must be a
	 * LinkPessoaJuridica, or the cast throws ClassCastException, which neither catch clause
	 * handles.
	 */
	public Collection encontrarTodosLinksPessoaJuridica() throws ServicoException, EntidadeException
	{
		try
		{
			ArrayList todos = new ArrayList();
			Collection col = LinkPessoaJuridica.encontrarTodosLinksPessoaJuridica();
			Iterator it = col.iterator();
			while(it.hasNext())
			{
				todos.add(((LinkPessoaJuridica)it.next()).getLinkPessoaJuridica());
			}
			return todos;
		}
		catch (ErroInterno ei)
		{
			// Only the message text of the caught error is carried into the ServicoException,
			// because the constructor receives just a string.
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein)
		{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	
	/**
	 * Single lookup by the Freecommerce-side id, unwrapped into its value object.
	 */
	public LinkPessoaJuridicaValue encontrarLinkPessoaJuridicaFreecommerce(Integer id) throws ServicoException, EntidadeException
	{
		try
		{
			return (LinkPessoaJuridica.encontrarLinkPessoaJuridicaFreecommerce(id)).getLinkPessoaJuridica();
		}
		catch (ErroInterno ei)
		{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein)
		{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	
	/**
	 * Both id and end are passed unchanged to the entity finder, which locates the link by that
	 * pair.
	 */
	public LinkPessoaJuridicaValue encontrarLinkPessoaJuridicaBusiness(Integer id, Integer end) throws ServicoException, EntidadeException
	{	
		try
		{
			return (LinkPessoaJuridica.encontrarLinkPessoaJuridicaBusiness(id,end)).getLinkPessoaJuridica();
		}
		catch (ErroInterno ei)
		{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein)
		{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	public void cadastrarLinkPessoaJuridica(LinkPessoaJuridicaValue linkPessoaJuridica) throws ServicoException, EntidadeException
	{
		try
		{
			LinkPessoaJuridica.criarLinkPessoaJuridica(linkPessoaJuridica);
		}
		catch (ErroInterno ei)
		{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein)
		{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * The entity is needed to delete, not the value, so the value's business person id and
	 * business address id reload the link through the same finder as
	 * encontrarLinkPessoaJuridicaBusiness, and deletar is called on the result. No other field of
	 * the value is used.
	 */
	public void deletarLinkPessoaJuridica(LinkPessoaJuridicaValue pessoaJuridica)throws ServicoException, EntidadeException
	{
		try
		{
			LinkPessoaJuridica linkPessoaJuridica = LinkPessoaJuridica.encontrarLinkPessoaJuridicaBusiness(pessoaJuridica.getId_Pessoa_Bu(), pessoaJuridica.getId_Endereco_Bu());
			linkPessoaJuridica.deletar();
		}
		catch (ErroInterno ei)
		{
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein)
		{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
}
