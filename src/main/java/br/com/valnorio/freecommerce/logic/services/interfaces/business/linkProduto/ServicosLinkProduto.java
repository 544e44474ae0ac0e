/*
 * Service layer over the LinkProduto entity that converts entities into LinkProdutoValue objects
 * for callers and routes creation and deletion to the entity. Each method wraps a single entity
 * call and turns ErroInterno and ErroInesperado into ServicoException with a prefix naming the
 * error kind. EntidadeException is declared and left to propagate. The class keeps no state
 * between calls.
 */
package br.com.valnorio.freecommerce.logic.services.interfaces.business.linkProduto;

import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkProduto.objects.LinkProduto;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkProduto.value.LinkProdutoValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosLinkProduto {

	public ServicosLinkProduto(){}
    
	/**
	 * Builds a fresh ArrayList holding the value object of each LinkProduto returned by the
	 * entity, in iteration order; an empty entity result gives an empty list.
	 */
	public Collection encontrarTodosLinksProduto() throws ServicoException, EntidadeException
	{
		try
		{
			ArrayList todos = new ArrayList();
			Collection col = LinkProduto.encontrarTodosLinksProduto();
			Iterator it = col.iterator();
			while(it.hasNext())
			{
				todos.add(((LinkProduto)it.next()).getLinkProduto());
			}
			return todos;
		}
		catch (ErroInterno ei)
		{
			// The caught error contributes only its message text; the error object itself is not
			// handed to ServicoException.
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		}
		catch (ErroInesperado ein)
		{
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Looks up by the Freecommerce-side id and returns the entity's value object.
	 */
	public LinkProdutoValue encontrarLinkProdutoFreecommerce(Integer id) throws ServicoException, EntidadeException
	{	
		try
		{
			return (LinkProduto.encontrarLinkProdutoFreecommerce(id)).getLinkProduto();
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
	 * Looks up by the business-side id alone, unlike the person link service, which also needs an
	 * address id.
	 */
	public LinkProdutoValue encontrarLinkProdutoBusiness(Integer id)throws ServicoException, EntidadeException
	{	
		try
		{
			return (LinkProduto.encontrarLinkProdutoBusiness(id)).getLinkProduto();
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
	
	public void cadastrarLinkProduto(LinkProdutoValue linkProduto) throws ServicoException, EntidadeException
	{	
		try
		{
			LinkProduto.criarLinkProduto(linkProduto);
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
	 * The link to delete is found through idB with the business-side finder, and deletar is then
	 * called on the loaded entity.
	 */
	public void deletarLinkProduto(Integer idF, Integer idB)throws ServicoException, EntidadeException
	{
		try
		{
			LinkProduto linkProduto = LinkProduto.encontrarLinkProdutoBusiness(idB);
			linkProduto.deletar();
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
