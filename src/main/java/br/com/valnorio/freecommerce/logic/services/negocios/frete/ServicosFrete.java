/*
 * Service layer for two shipping entities: Frete, looked up by id or company, and FreteEstado,
 * looked up by combinations of frete id, destination state name and product weight. Every query
 * converts entities into FreteValue or FreteEstadoValue objects, and updates and deletes reload
 * the stored entity first. The collection finders for FreteEstado, together with
 * encontrarFretesDisponiveisPorEstadoPeso, catch FreteEstadoException and pass its message on
 * unchanged. The other methods catch ErroInterno and ErroInesperado and add a prefix naming the
 * error kind. EntidadeException is declared throughout and propagates as is.
 */
package br.com.valnorio.freecommerce.logic.services.negocios.frete;

import br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.objects.FreteEstado;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.value.FreteEstadoValue;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.objects.Frete;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.value.FreteValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.negocios.frete.freteEstado.FreteEstadoException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class ServicosFrete {
	
	public ServicosFrete(){}

	/**
	 * All three parts of the key (frete id, destination state, weight) go to the entity finder,
	 * which returns a single FreteEstado.
	 */
	public FreteEstadoValue encontrarFreteEstadoPorIdNomEstadoDestinPesProdut(Integer id, String estado, Double peso) throws ServicoException, EntidadeException
	{		
		try
		{
			return (FreteEstado.encontrarFreteEstadoPorIdNomEstadoDestinPesProdut(id,estado, peso)).getFreteEstado();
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
	 * Returns every FreteEstado row for one frete id, copied into a new list as value objects; no
	 * match gives an empty list.
	 */
	public Collection encontrarFreteEstadoPorId(Integer id) throws EntidadeException,ServicoException
	{
		try
		{
			ArrayList todos = new ArrayList();
			Collection col = FreteEstado.encontrarFreteEstadoPorId(id);
			Iterator it = col.iterator();
			while(it.hasNext())
			{
				todos.add(((FreteEstado)it.next()).getFreteEstado());
			}
			return todos;
		}
		catch (FreteEstadoException exp)
		{
			throw new ServicoException(exp.getMessage());
		}
	}
	
	/**
	 * Narrows encontrarFreteEstadoPorId to one destination state and returns value objects in the
	 * order the entity gives them.
	 */
	public Collection encontrarFreteEstadoPorIdEstado(Integer id, String estado) throws EntidadeException,ServicoException
	{
		try
		{
			ArrayList todos = new ArrayList();
			Collection col = FreteEstado.encontrarFreteEstadoPorIdEstado(id, estado);
			Iterator it = col.iterator();
			while(it.hasNext())
			{
				todos.add(((FreteEstado)it.next()).getFreteEstado());
			}
			return todos;
		}
		catch (FreteEstadoException exp)
		{
			throw new ServicoException(exp.getMessage());
		}
	}
	
	/**
	 * Queries Frete, not FreteEstado, for the freights available to a state and weight, and
	 * returns FreteValue objects. The FreteEstadoException clause still applies because of the
	 * entity call it wraps.
	 */
	public Collection encontrarFretesDisponiveisPorEstadoPeso(String estado, Double peso) throws EntidadeException,ServicoException
	{
		try
		{
			ArrayList todos = new ArrayList();
			Collection col = Frete.encontrarFretesDisponiveisPorEstadoPeso(estado, peso);
			Iterator it = col.iterator();
			while(it.hasNext())
			{
				todos.add(((Frete)it.next()).getFrete());
			}
			return todos;
		}
		catch (FreteEstadoException exp)
		{
			throw new ServicoException(exp.getMessage());
		}
	}
	
	/**
	 * Filters one frete's rows by product weight rather than by state.
	 */
	public Collection encontrarFreteEstadoPorIdPeso(Integer id, Double peso) throws EntidadeException,ServicoException
	{
		try
		{
			ArrayList todos = new ArrayList();
			Collection col = FreteEstado.encontrarFreteEstadoPorIdPeso(id, peso);
			Iterator it = col.iterator();
			while(it.hasNext())
			{
				todos.add(((FreteEstado)it.next()).getFreteEstado());
			}
			return todos;
		}
		catch (FreteEstadoException exp)
		{
			throw new ServicoException(exp.getMessage());
		}
	}
	
	/**
	 * Lists every FreteEstado row as value objects, one list entry for each entity returned.
	 */
	public Collection encontrarTodosFretesEstado() throws EntidadeException,ServicoException
	{
		try
		{
			ArrayList todos = new ArrayList();
			Collection col = FreteEstado.encontrarTodosFretesEstado();
			Iterator it = col.iterator();
			while(it.hasNext())
			{
				todos.add(((FreteEstado)it.next()).getFreteEstado());
			}
			return todos;
		}
		catch (FreteEstadoException exp)
		{
			throw new ServicoException(exp.getMessage());
		}
	}
	
	/**
	 * Creation is delegated straight to the entity with the value as given; nothing is returned.
	 */
	public void cadastrarFreteEstado(FreteEstadoValue freteEstado) throws ServicoException, EntidadeException
	{
		try
		{
			FreteEstado.criarFreteEstado(freteEstado);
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
	 * Reloads the row by its three key fields so that deletar acts on that exact entity.
	 */
	public void deletarFreteEstado(Integer id, String estado, Double peso)throws ServicoException, EntidadeException
	{
		try
		{
			FreteEstado freteEstado = FreteEstado.encontrarFreteEstadoPorIdNomEstadoDestinPesProdut(id, estado, peso);
			freteEstado.deletar();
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
	 * The value's id, state and weight select which stored row is loaded, so they must match an
	 * existing record. setFreteEstado then copies the value onto that entity, and salvar persists
	 * it.
	 */
	public void atualizarFreteEstado(FreteEstadoValue freteEstadoValue) throws ServicoException, EntidadeException
	{
		try
		{
			FreteEstado freteEstado = FreteEstado.encontrarFreteEstadoPorIdNomEstadoDestinPesProdut(freteEstadoValue.getId_Frete(), freteEstadoValue.getNom_Estado_Destin(), freteEstadoValue.getPes_Produt()); 
			freteEstado.setFreteEstado(freteEstadoValue);
			freteEstado.salvar();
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
	 * Single Frete by id, returned as its value object.
	 */
	public FreteValue encontrarFretePorId(Integer id) throws ServicoException, EntidadeException
	{
		try
		{
			return (Frete.encontrarFretePorId(id)).getFrete();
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
	 * Returns every Frete the entity finder matches for the company string, converted into a new
	 * list.
	 */
	public Collection encontrarFretePorEmpresa(String empresa)throws ServicoException, EntidadeException
	{
		try
		{
			ArrayList todos = new ArrayList();
			Collection col = Frete.encontrarFretePorEmpresa(empresa);
			Iterator it = col.iterator();
			while(it.hasNext())
			{
				todos.add(((Frete)it.next()).getFrete());
			}
			return todos;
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
	 * Lists all Frete entities as value objects, whether available or not.
	 */
	public Collection encontrarTodosFretes()throws ServicoException, EntidadeException
	{
		try
		{
			ArrayList todos = new ArrayList();
			Collection col = Frete.encontrarTodosFretes();
			Iterator it = col.iterator();
			while(it.hasNext())
			{
				todos.add(((Frete)it.next()).getFrete());
			}
			return todos;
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
	 * Unlike encontrarTodosFretes, only the freights the entity's availability finder returns are
	 * listed.
	 */
	public Collection encontrarTodosFretesDisponiveis()throws ServicoException, EntidadeException
	{
		try
		{
			ArrayList todos = new ArrayList();
			Collection col = Frete.encontrarTodosFretesDisponiveis();
			Iterator it = col.iterator();
			while(it.hasNext())
			{
				todos.add(((Frete)it.next()).getFrete());
			}
			return todos;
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
	 * Returns the Integer produced by criarFrete unchanged to the caller.
	 */
	public Integer cadastrarFrete(FreteValue frete) throws ServicoException, EntidadeException
	{
		try
		{
			return Frete.criarFrete(frete);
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
	
	public void deletarFrete(Integer id)throws ServicoException, EntidadeException
	{
		try
		{
			Frete frete = Frete.encontrarFretePorId(id);
			frete.deletar();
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
	 * The value's id selects the stored Frete, setFrete applies the new data and salvar writes it,
	 * in that order, so the id must match an existing freight.
	 */
	public void atualizarFrete(FreteValue freteValue) throws ServicoException, EntidadeException
	{
		try
		{
			Frete frete = Frete.encontrarFretePorId(freteValue.getId_Frete());
			frete.setFrete(freteValue);
			frete.salvar();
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
