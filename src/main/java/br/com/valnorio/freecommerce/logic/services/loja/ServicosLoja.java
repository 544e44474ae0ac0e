/*
 * Service layer for the Loja entity that returns LojaValue objects to callers and carries out
 * create, update and delete through the entity. Updates and deletes first reload the stored Loja
 * and then act on that entity instance. ErroInterno and ErroInesperado are rewrapped as
 * ServicoException with a prefixed message, and EntidadeException propagates as declared. No
 * fields are kept.
 */
package br.com.valnorio.freecommerce.logic.services.loja;

import br.com.valnorio.freecommerce.logic.entities.loja.objects.Loja;
import br.com.valnorio.freecommerce.logic.entities.loja.value.LojaValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;

public class ServicosLoja {

	public ServicosLoja(){}
	
	/**
	 * Finds the store by numeric id and returns its value object.
	 */
	public LojaValue encontrarLojaPorId(Integer id) throws ServicoException, EntidadeException
	{
		try
		{
			LojaValue loja = (Loja.encontrarLojaPorId(id)).getLoja();		
			return loja;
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
	 * Same as encontrarLojaPorId, but the entity is located by its name string.
	 */
	public LojaValue encontrarLojaPorNome(String nome) throws ServicoException, EntidadeException
	{
		try
		{
			LojaValue loja = (Loja.encontrarLojaPorNome(nome)).getLoja();		
			return loja;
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
	 * Takes no key, so whichever Loja the entity's parameterless finder selects is the one
	 * returned.
	 */
	public LojaValue encontrarLoja() throws ServicoException, EntidadeException
	{
		try
		{
			LojaValue loja = (Loja.encontrarLoja()).getLoja();	
			return loja;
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
	
	public void cadastrarLoja(LojaValue loja) throws ServicoException, EntidadeException
	{
		try
		{
			Loja.criarLoja(loja);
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
	 * Update works in three ordered steps: the id in the value selects the stored Loja, setLoja
	 * copies the value onto it, and salvar persists it. The value's id must therefore match an
	 * existing record, because the lookup runs before anything is written.
	 */
	public void atualizarLoja(LojaValue lojaValue) throws ServicoException, EntidadeException
	{
		try
		{
			Loja loja = Loja.encontrarLojaPorId(lojaValue.getId_Loja());
			loja.setLoja(lojaValue);
			loja.salvar();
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
	 * Loads the Loja by id so that deletar acts on that entity instance.
	 */
	public void deletarLoja(Integer id) throws ServicoException, EntidadeException
	{
		try
		{
			Loja loja = Loja.encontrarLojaPorId(id);
			loja.deletar();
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
