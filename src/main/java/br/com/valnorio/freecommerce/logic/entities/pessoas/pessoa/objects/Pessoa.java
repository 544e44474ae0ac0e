package br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.dao.PessoaDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.value.PessoaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.pessoas.pessoa.PessoaException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Wraps a PessoaValue together with the PessoaDAO it was read through. The constructors are
 * private, so instances come only from the static finders, and salvar and deletar reuse that DAO.
 */
public class Pessoa extends Entidade
{
	private Pessoa(PessoaDAO dao, PessoaValue pessoa)
	{
		super(dao, pessoa);
	}
	private Pessoa(PessoaDAO dao)
	{
		super(dao);		
	}
	
	/**
	 * Turns a DAOFactoryException into a PessoaException. The factory's message is kept after a
	 * newline.
	 */
	private static PessoaDAO createDAO()throws PessoaException
	{
		try
		{
			return DAOFactory.getDAOFactory().getPessoaDAO();
		}
		catch(DAOFactoryException de)
		{
			throw new PessoaException("Pessoa: Falha na criação do Data Access Object. Entidade -> Pessoa\n" + de.getMessage());
		}
	}
	/*
	 *  METODOS PUBLICOS ESTATICOS
	 */	
	
	/**
	 * Este método faz uma criação de uma pessoa dentro da
	 * banco de dados, o id da pessoa deve ser = null
	 * 
	 * @param pessoa			Pessoa a ser inserida no BD
	 */
	public static void criarPessoa(PessoaValue pessoa)throws EntidadeException
	{
		try
		{
			PessoaDAO dao = createDAO();
			dao.inserirPessoa(pessoa);
		}
		catch(BDConnectionException exp)
		{
			Entidade.throwBDConnectionException(exp.getMessage());
		}
	}
	/**
	 * Este método procura por uma pessoa no banco de dados
	 * através do id fornecido
	 * 
	 * @param id				Id da pessoa a ser buscada no BD
	 * @return Pessoa			Pessoa encontrada no BD
	 */
	 
	public static Pessoa encontrarPessoaPorId(Integer id)throws EntidadeException
	{
		try
		{
			PessoaDAO dao = createDAO();
			// The DAO that ran the query stays with the new object, so later salvar and deletar
			// calls go through it.
			Pessoa pessoa = new Pessoa(dao, dao.selecionarPessoaPorId(id));

			return pessoa;
		}
		catch(BDConnectionException exp)
		{
			Entidade.throwBDConnectionException(exp.getMessage());
			// Java requires a return on this path. It runs only if throwBDConnectionException
			// returns normally.
			return null;
		}
	}
	
	
	/**
	 * Este método procura por todas as pessoas no banco de dados
	 * 
	 * @return Collection			Coleção de pessoas encontradas no BD
	 */ 

	public static Collection encontrarTodasPessoas()throws EntidadeException
	{
		try
		{
			Collection pessoas = new ArrayList();
	
			PessoaDAO dao = createDAO();
			Collection col = dao.selecionarTodasPessoas();
			
			Iterator it = col.iterator();
			while(it.hasNext())
				pessoas.add(new Pessoa(createDAO(), (PessoaValue)it.next()));
			
			return pessoas;
		}
		catch(BDConnectionException bdce)
		{
			Entidade.throwBDConnectionException(bdce.getMessage());
			return null;
		}
	}
	
	
	/**
	 * Este método salva as alterações do objeto no banco de dados, a
	 * pessoa deve ter um id!
	 */
	public void salvar()throws EntidadeException
	{
		try
		{
			((PessoaDAO)getDAO()).atualizarPessoa(this.getPessoaValue());
		}
		catch(BDConnectionException bdcon)
		{
			throwBDConnectionException(bdcon.getMessage());
		}
	}
	/**
	 * Este método deleta a pessoa no banco de dados, a
	 * pessoa deve ter um id!
	 * 
	 */
	public void deletar()throws EntidadeException
	{
		try
		{
			((PessoaDAO)getDAO()).removerPessoa(this.getPessoaValue().getId_Pessoa());
		}
		catch(BDConnectionException exp)
		{
			throwBDConnectionException(exp.getMessage());
		}
	}
    
	/*
	 * 	METODOS (PROTEGIDOS) DESTA CLASSE
	 */
	protected PessoaValue getPessoaValue()
	{
		return (PessoaValue)this.getEntidade();
	}	
	public PessoaValue getPessoa()
	{
		return (PessoaValue)super.getValue();
	}
	public void setPessoa(PessoaValue pessoa)
	{
		super.setValue(pessoa);
	}
} ///// FINAL DA CLASS
