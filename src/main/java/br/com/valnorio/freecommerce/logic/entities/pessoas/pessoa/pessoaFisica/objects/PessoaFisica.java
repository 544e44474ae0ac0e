package br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.dao.PessoaFisicaDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.value.PessoaFisicaValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.pessoas.pessoa.pessoaFisica.PessoaFisicaException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Wraps a PessoaFisicaValue together with the PessoaFisicaDAO it was read through. The
 * constructors are private, so instances come only from the static finders below.
 */
public class PessoaFisica extends Entidade
{
    PessoaFisicaValue pessoaFisica;

	private PessoaFisica(PessoaFisicaDAO dao, PessoaFisicaValue pessoaFisica)
	{
		super(dao, pessoaFisica);
	}
	private PessoaFisica(PessoaFisicaDAO dao)
	{
		super(dao);		
	}

	/**
	 * Turns a DAOFactoryException into a PessoaFisicaException. The factory's message is kept
	 * after a newline.
	 */
	private static PessoaFisicaDAO createDAO()throws EntidadeException
	{
		try
		{
			return DAOFactory.getDAOFactory().getPessoaFisicaDAO();
		}
		catch(DAOFactoryException de)
		{
			throw new PessoaFisicaException("Pessoa Fisica: Falha na criação do Data Access Object. Entidade -> Pessoa Fisica\n" + de.getMessage());
		}
	}
	/*
	 *  METODOS PUBLICOS ESTATICOS
	 */	
	
	/**
	 * Este método faz uma criação de uma pessoa dentro da
	 * banco de dados, o id da pessoa deve ser = null
	 * 
	 * @param pessoaFisica			Cliente a ser inserido no BD  
	 */
	public static void criarPessoaFisica(PessoaFisicaValue pessoaFisica)throws EntidadeException
	{
		try
		{
			PessoaFisicaDAO dao = createDAO();
			dao.inserirPessoaFisica(pessoaFisica);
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
	 * @param id 					Id da pessoa a ser buscada no BD
	 * @return PessoaFisica			Cliente encontrado no BD	
	 */

	public static PessoaFisica encontrarPessoaFisicaPorId(Integer id)throws EntidadeException
	{
		try
		{
			PessoaFisicaDAO dao = createDAO();
			// Whatever selecionarPessoaFisicaPorId returns is wrapped as is, together with the DAO
			// that ran the query.
			PessoaFisica pessoaFisica = new PessoaFisica(dao, dao.selecionarPessoaFisicaPorId(id));
			return pessoaFisica;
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
	 * Este método procura por uma pessoa no banco de dados
	 * através do login fornecido
	 * 
	 * @param login					Login da pessoa a ser buscada no BD
	 * @return PessoaFisica			Cliente encontrado no BD
	 */
	public static PessoaFisica encontrarPessoaFisicaPorLogin(String login)throws EntidadeException
	{
		try
		{
			PessoaFisicaDAO dao = createDAO();
			// Lookup by login goes through the same DAO that is then kept for later salvar and
			// salvarSenha calls.
			PessoaFisica pessoaFisica = new PessoaFisica(dao, dao.selecionarPessoaFisicaPorLogin(login));

			return pessoaFisica;
		}
		catch(BDConnectionException exp)
		{
			Entidade.throwBDConnectionException(exp.getMessage());
			return null;
		}
	}
	/**
	 * Este método procura por uma pessoa no banco de dados
	 * através do Cpf fornecido
	 * 
	 * @param num_Cpf				Cpf da pessoa a ser buscada no BD
	 * @return PessoaFisica			Cliente encontrado no BD
	 */
	public static PessoaFisica encontrarPessoaFisicaPorNum_Cpf(String num_Cpf)throws EntidadeException
	{
		try
		{
			PessoaFisicaDAO dao = createDAO();
			// The CPF is passed to the DAO exactly as given, with no formatting applied here.
			PessoaFisica pessoaFisica = new PessoaFisica(dao, dao.selecionarPessoaFisicaPorNum_Cpf(num_Cpf));

			return pessoaFisica;
		}
		catch(BDConnectionException exp)
		{
			Entidade.throwBDConnectionException(exp.getMessage());
			return null;
		}
	}
	/**
	 * Este método procura por todas as pessoas no banco de dados e retorna.
	 * 
	 * @return Collection			Coleção de pessoas encontradas no BD
	 */

	public static Collection encontrarTodasPessoasFisica()throws EntidadeException
	{
		try
		{

		Collection pessoaFisica = new ArrayList();
		PessoaFisicaDAO dao = createDAO();
		Collection col = dao.selecionarTodasPessoasFisica();

		Iterator it = col.iterator();

		while (it.hasNext())
		{
			// Each element gets its own DAO from createDAO; dao above is used only for the list
			// query. An empty result gives an empty collection, and an element that is not a
			// PessoaFisicaValue throws ClassCastException.
			pessoaFisica.add(new PessoaFisica(createDAO(), (PessoaFisicaValue) it.next()));
		}

		return pessoaFisica;
		}
		catch(BDConnectionException bdce)
		{
			Entidade.throwBDConnectionException(bdce.getMessage());
			return null;
		}
	}
	/**
	 * Este método procura por todas as pessoas com o nome fornecido no banco de dados e retorna.
	 * 
	 * @return Collection			Coleção de pessoas encontradas no BD
	 */

	public static Collection encontrarTodasPessoasFisicaPorNome(String nome)throws EntidadeException
	{
		try
		{

			Collection pessoaFisica = new ArrayList();
			PessoaFisicaDAO dao = createDAO();
			Collection col = dao.selecionarTodasPessoasFisicaPorNome(nome);

			Iterator it = col.iterator();

			while (it.hasNext())
			{
				// The name is passed to the DAO unchanged. Results are wrapped the same way as in
				// encontrarTodasPessoasFisica.
				pessoaFisica.add(new PessoaFisica(createDAO(), (PessoaFisicaValue) it.next()));
			}

			return pessoaFisica;
		}
		catch(BDConnectionException bdce)
		{
			Entidade.throwBDConnectionException(bdce.getMessage());
			return null;
		}
	}
    /**
     * Este método procura por todas as pessoas físicas sem autorização de compra
     */
    public static Collection encontrarTodasPessoasFisicaSemAutorizacaoCompra()throws EntidadeException
    {
        try
        {
            Collection pessoaFisica = new ArrayList();
            PessoaFisicaDAO dao = createDAO();
            // Only the DAO decides which rows lack purchase authorization; nothing is filtered
            // here.
            Collection col = dao.selecionarTodasPessoasFisicaSemAutorizacaoCompra();

            Iterator it = col.iterator();

            while (it.hasNext())
            {
                pessoaFisica.add(new PessoaFisica(createDAO(), (PessoaFisicaValue) it.next()));
            }

            return pessoaFisica;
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
	 *
	 */

	public void salvar()throws EntidadeException
	{
		try
		{
			((PessoaFisicaDAO)getDAO()).atualizarPessoaFisica(this.getPessoaFisicaValue());
		}
		catch(BDConnectionException bdcon)
		{
			throwBDConnectionException(bdcon.getMessage());
		}
	}
	/**
	 * Writes the password through atualizarSenhaPessoaFisica instead of the general update used by
	 * salvar.
	 */
	public void salvarSenha()throws EntidadeException
	{
		try
		{
			((PessoaFisicaDAO)getDAO()).atualizarSenhaPessoaFisica(this.getPessoaFisicaValue());
		}
		catch(BDConnectionException bdcon)
		{
			throwBDConnectionException(bdcon.getMessage());
		}
	}
	/**
	 * Este método deleta a PessoaFisica no banco de dados
	 *
	 */
	
	public void deletar()throws EntidadeException
	{
		try
		{
			((PessoaFisicaDAO)getDAO()).removerPessoaFisica(this.getPessoaFisicaValue().getId_Pessoa());
		}
		catch(BDConnectionException exp)
		{
			throwBDConnectionException(exp.getMessage());
		}
	}

	/*
	 * 	METODOS (PROTEGIDOS) DESTA CLASSE
	 */
	protected PessoaFisicaValue getPessoaFisicaValue()
	{
		// Reads through getEntidade, while getPessoaFisica reads through getValue.
		return (PessoaFisicaValue)this.getEntidade();
	}	
	public PessoaFisicaValue getPessoaFisica()
	{
		return (PessoaFisicaValue)super.getValue();
	}
	public void setPessoaFisica(PessoaFisicaValue pessoaFisica)
	{
		super.setValue(pessoaFisica);
	}
} //// FINAL DA CLASSE
