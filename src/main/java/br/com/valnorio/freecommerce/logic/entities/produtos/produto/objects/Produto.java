/*
 * Wraps a ProdutoValue together with the ProdutoDAO that produced it, and offers static finders
 * and counters plus instance save and delete operations for products. The constructors are
 * private, so instances come only from the static methods. Each static method gets a DAO through
 * createDAO, calls one DAO operation and wraps each returned value in a new Produto. Instance
 * methods reach the kept DAO through getDAO and send it the current value. Connection failures are
 * rethrown through Entidade.throwBDConnectionException, and a failure to create the DAO becomes a
 * ProdutoException that leaves methods declared to throw EntidadeException.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.produto.objects;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.Entidade;
import br.com.valnorio.freecommerce.logic.entities.produtos.produto.dao.ProdutoDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.exceptions.produtos.produto.ProdutoException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class Produto extends Entidade 
{
	//CONSTRUCTORS
	private Produto( ProdutoDAO ud, ProdutoValue um )
	{
		// The DAO is stored so that instance methods can later cast getDAO() back to ProdutoDAO;
		// that cast holds because both constructors accept only a ProdutoDAO.
		super( ud, um );
	}

	private Produto( ProdutoDAO ud )
	{
		super( ud );
	}
	
	//FACTORYS AND HELPER
	private static ProdutoDAO createDAO()
		throws ProdutoException
	{
		try
		{
			// Asks DAOFactory.getDAOFactory() for a DAO on every call; nothing is cached in this
			// class.
			return DAOFactory.getDAOFactory().getProdutoDAO();
		}
		catch ( DAOFactoryException de )
		{
			// Only the factory's message is carried over, placed after a fixed prefix and a
			// newline; the DAOFactoryException is not attached as a cause.
			throw new ProdutoException( "Produto: Falha na criação do Data Access Object. Entidade -> Produto\n" +
										de.getMessage() );
		}
	}

	public static Produto criarProduto( ProdutoValue novoProd )
		throws EntidadeException
	{
		try
		{
			ProdutoDAO pd = createDAO();
	
			// The insert runs first, so if it throws, no Produto is built and the exception
			// propagates to the caller.
			pd.inserirProduto( novoProd );
			// The entity holds the object returned by novoProd.clone() rather than novoProd
			// itself. The clone is taken after the insert, so it reflects novoProd as the insert
			// left it.
			return new Produto( pd, (ProdutoValue)novoProd.clone() );
		}
		catch ( BDConnectionException e )
		{
			Entidade.throwBDConnectionException( e.getMessage() );
			// The compiler cannot tell that this path ends in an exception, so it needs a return
			// here. Callers see null only if throwBDConnectionException returns normally.
			return null;
		}
	}
	
	public static Produto encontrarProduto( Integer id ) 
		throws EntidadeException
	{
		try
		{
			ProdutoDAO ud = createDAO();
			// The DAO result is wrapped without a null check, so whatever selecionarProduto
			// returns for an unknown id becomes this entity's value.
			return new Produto( ud, ud.selecionarProduto( id ) );
		}
		catch ( BDConnectionException e )
		{
			Entidade.throwBDConnectionException( e.getMessage() );
			return null;
		}
	}

	public static Produto encontrarProdutoPorCodigo( String codigo ) 
		throws EntidadeException
	{
		try
		{
			ProdutoDAO ud = createDAO();
			// Same pattern as encontrarProduto, keyed by the String code; the DAO used for the
			// lookup stays in the returned entity.
			return new Produto( ud, ud.selecionarProdutoPorCodigo( codigo ) );
		}
		catch ( BDConnectionException e )
		{
			Entidade.throwBDConnectionException( e.getMessage() );
			return null;
		}
	}
	
	public static Produto encontrarProdutoDisponivel( Integer id ) 
		throws EntidadeException
	{
		try
		{
			ProdutoDAO ud = createDAO();
			// Uses the availability-qualified lookup, and the returned entity keeps the same DAO
			// instance that performed it.
			return new Produto( ud, ud.selecionarProdutoDisponivel( id ) );
		}
		catch ( BDConnectionException e )
		{
			Entidade.throwBDConnectionException( e.getMessage() );
			return null;
		}
	}

	///////////////////// PAGINACAO //////////////////////
	
	public static Collection encontrarTodosProdutosPaginado( int page, int size ) 
		throws EntidadeException
	{
		try
		{
			// Returns a new ArrayList rather than the DAO's own collection; an empty DAO result
			// gives an empty list, not null.
			ArrayList al = new ArrayList();
			ProdutoDAO ud = createDAO();
			Collection col = ud.selecionarTodosProdutosPaginado( page, size );

			// Each wrapper gets its own newly created DAO instead of sharing ud. If DAO creation
			// fails partway through, a ProdutoException is thrown and the partial list is
			// discarded. The list keeps the order of the DAO collection's iterator.
			for ( Iterator it = col.iterator() ; it.hasNext() ;  )
				al.add( new Produto( createDAO(), (ProdutoValue)it.next() ) );
			return al;
		}
		catch ( BDConnectionException bdce )
		{
			Entidade.throwBDConnectionException( bdce.getMessage() );
			return null;
		}
	}
	
	public static Integer buscarTotalProdutos() 
		throws EntidadeException
	{
		try
		{
			ProdutoDAO ud = createDAO();
			// Counts the products behind encontrarTodosProdutosPaginado; for example, a total of
			// 25 at page size 10 spans 3 pages (25 / 10 rounded up).
			return ud.buscarTotalProdutos();
		}
		catch ( BDConnectionException e )
		{
			Entidade.throwBDConnectionException( e.getMessage() );
			return null;
		}
	}

	public static Integer buscarNumeroPaginaProdutoPorCodigo( String codigo, Integer size )
		throws EntidadeException
	{
		try
		{
			ProdutoDAO ud = createDAO();
			// Forwards the page size so the DAO can work out the page; the listing must use the
			// same size, or the returned page number will not line up with it.
			return ud.buscarNumeroPaginaProdutoPorCodigo( codigo, size );
		}
		catch ( BDConnectionException e )
		{
			Entidade.throwBDConnectionException( e.getMessage() );
			return null;
		}
	}

	///////////////////// BUSCA BY NAME ///////////////////

	public static Collection encontrarTodosProdutosPorNomePaginado( String nomeProduto, int page, int size )
		throws EntidadeException
	{
		try
		{
			ArrayList al = new ArrayList();
			ProdutoDAO ud = createDAO();
			// Same wrapping loop as encontrarTodosProdutosPaginado, filtered by product name;
			// buscarTotalProdutosPorNome counts the same filter.
			Collection col = ud.selecionarTodosProdutosPorNomePaginado( nomeProduto, page, size );

			for ( Iterator it = col.iterator() ; it.hasNext() ;  )
				al.add( new Produto( createDAO(), (ProdutoValue)it.next() ) );
			return al;
		}
		catch ( BDConnectionException bdce )
		{
			Entidade.throwBDConnectionException( bdce.getMessage() );
			return null;
		}
	}
	
	public static Integer buscarTotalProdutosPorNome( String nomeProduto )
		throws EntidadeException
	{
		try
		{
			ProdutoDAO ud = createDAO();
			return ud.buscarTotalProdutosPorNome( nomeProduto );
		}
		catch ( BDConnectionException e )
		{
			Entidade.throwBDConnectionException( e.getMessage() );
			return null;
		}
	}

	///////////////////// BUSCA BY NAME | TYPE | MANUFACTORY ///////////////////
	
	public static Collection encontrarProdutosDisponiveisPorNomePorFabricantePorClassePaginado( 
			String nomeProduto, Integer fabricante, String classe, Integer page, Integer size )
		throws EntidadeException
	{
		try
		{
			ArrayList al = new ArrayList();
			ProdutoDAO ud = createDAO();
			// The boxed Integer page and size go straight to the DAO, so a null from the caller
			// reaches it unchanged.
			Collection col = ud.selecionarProdutosDisponiveisPorNomePorFabricantePorClassePaginado(
					nomeProduto, fabricante, classe, page, size );

			for ( Iterator it = col.iterator() ; it.hasNext() ;  )
				al.add( new Produto( createDAO(), (ProdutoValue)it.next() ) );
			return al;
		}
		catch ( BDConnectionException bdce )
		{
			Entidade.throwBDConnectionException( bdce.getMessage() );
			return null;
		}
	}
	
	///////////////////// BUSCA BY TYPE ///////////////////
	
	public static Collection encontrarProdutosPorClasse( String classe ) 
		throws EntidadeException
	{
		try
		{
			ArrayList al = new ArrayList();
			ProdutoDAO ud = createDAO();
			// Unpaginated: every matching product is wrapped, each with its own DAO, so the list
			// grows with the whole match set.
			Collection col = ud.selecionarProdutosPorClasse( classe );

			for ( Iterator it = col.iterator() ; it.hasNext() ;  )
				al.add( new Produto( createDAO(), (ProdutoValue)it.next() ) );
			return al;
		}
		catch ( BDConnectionException bdce )
		{
			Entidade.throwBDConnectionException( bdce.getMessage() );
			return null;
		}	
	}

	public static Collection encontrarProdutosPorDescricaoClassePaginado( String descricaoClasse, int page, int size ) 
		throws EntidadeException
	{
		try
		{
			ArrayList al = new ArrayList();
			ProdutoDAO ud = createDAO();
			// Filters on the class description text with paging;
			// buscarTotalProdutosPorDescricaoClasse counts the same set.
			Collection col = ud.selecionarProdutosPorDescricaoClassePaginado( descricaoClasse, page, size );

			for ( Iterator it = col.iterator() ; it.hasNext() ;  )
				al.add( new Produto( createDAO(), (ProdutoValue)it.next() ) );
			return al;
		}
		catch ( BDConnectionException bdce )
		{
			Entidade.throwBDConnectionException( bdce.getMessage() );
			return null;
		}	
	}
	
	public static Integer buscarTotalProdutosPorDescricaoClasse( String descricaoClasse ) 
		throws EntidadeException
	{
		try
		{
			ProdutoDAO ud = createDAO();
			return ud.buscarTotalProdutosPorDescricaoClasse( descricaoClasse );
		}
		catch ( BDConnectionException e )
		{
			Entidade.throwBDConnectionException( e.getMessage() );
			return null;
		}	
	}

	///////////////////// BUSCA BY TYPE MANUFACTORY ///////////////////
	
	public static Collection encontrarProdutosPorClasseFabricante( String classe, int fabricante ) 
		throws EntidadeException
	{
		try
		{
			ArrayList al = new ArrayList();
			ProdutoDAO ud = createDAO();
			// Filters on class and int manufacturer id together, without paging.
			Collection col = ud.selecionarProdutosPorClasseFabricante( classe, fabricante );

			for ( Iterator it = col.iterator() ; it.hasNext() ;  )
				al.add( new Produto( createDAO(), (ProdutoValue)it.next() ) );
			return al;
		}
		catch ( BDConnectionException bdce )
		{
			Entidade.throwBDConnectionException( bdce.getMessage() );
			return null;
		}
	}
	
	///////////////////// BUSCA BY MANUFACTORY ///////////////////
	
	public static Collection encontrarProdutosPorFabricante( int fabricante ) 
		throws EntidadeException
	{
		try
		{
			ArrayList al = new ArrayList();
			ProdutoDAO ud = createDAO();
			// Filters on the int manufacturer id without paging; the paginated method below
			// filters on the manufacturer name instead.
			Collection col = ud.selecionarProdutosPorFabricante( fabricante );

			for ( Iterator it = col.iterator() ; it.hasNext() ;  )
				al.add( new Produto( createDAO(), (ProdutoValue)it.next() ) );
			return al;
		}
		catch ( BDConnectionException bdce )
		{
			Entidade.throwBDConnectionException( bdce.getMessage() );
			return null;
		}
	}

	public static Collection encontrarProdutosPorNomeFabricantePaginado( String fabricante, int page, int size ) 
		throws EntidadeException
	{
		try
		{
			ArrayList al = new ArrayList();
			ProdutoDAO ud = createDAO();
			// Filters on the manufacturer name with paging, and pairs with
			// buscarTotalProdutosPorNomeFabricante for the total.
			Collection col = ud.selecionarProdutosPorNomeFabricantePaginado( fabricante, page, size );

			for ( Iterator it = col.iterator() ; it.hasNext() ;  )
				al.add( new Produto( createDAO(), (ProdutoValue)it.next() ) );
			return al;
		}
		catch ( BDConnectionException bdce )
		{
			Entidade.throwBDConnectionException( bdce.getMessage() );
			return null;
		}
	}
	
	public static Integer buscarTotalProdutosPorNomeFabricante( String fabricante ) 
		throws EntidadeException
	{
		try
		{
			ProdutoDAO ud = createDAO();
			return ud.buscarTotalProdutosPorNomeFabricante( fabricante );
		}
		catch ( BDConnectionException e )
		{
			Entidade.throwBDConnectionException( e.getMessage() );
			return null;
		}	
	}

	///////////////////// BUSCA BY AVAILABLE | UNAVAILABLE ///////////////////
	
	public static Collection encontrarTodosProdutosDisponiveisPaginado( int page, int size ) 
		throws EntidadeException
	{
		try
		{
			ArrayList al = new ArrayList();
			ProdutoDAO ud = createDAO();
			// Lists available products only; buscarTotalProdutosDisponiveis gives the matching
			// total.
			Collection col = ud.selecionarTodosProdutosDisponiveisPaginado( page, size );

			for ( Iterator it = col.iterator() ; it.hasNext() ;  )
				al.add( new Produto( createDAO(), (ProdutoValue)it.next() ) );
			
			return al;
		}
		catch ( BDConnectionException bdce )
		{
			Entidade.throwBDConnectionException( bdce.getMessage() );
			return null;
		}
	}

	public static Integer buscarTotalProdutosDisponiveis()
		throws EntidadeException
	{
		try
		{
			ProdutoDAO ud = createDAO();
			return ud.buscarTotalProdutosDisponiveis();
		}
		catch ( BDConnectionException e )
		{
			Entidade.throwBDConnectionException( e.getMessage() );
			return null;
		}	
	}

	public static Collection encontrarTodosProdutosIndisponiveisPaginado( int page, int size ) 
		throws EntidadeException
	{
		try
		{
			ArrayList al = new ArrayList();
			ProdutoDAO ud = createDAO();
			// The unavailable counterpart of the method above; its total comes from
			// buscarTotalProdutosIndisponiveis.
			Collection col = ud.selecionarTodosProdutosIndisponiveisPaginado( page, size );

			for ( Iterator it = col.iterator() ; it.hasNext() ;  )
				al.add( new Produto( createDAO(), (ProdutoValue)it.next() ) );
			
			return al;
		}
		catch ( BDConnectionException bdce )
		{
			Entidade.throwBDConnectionException( bdce.getMessage() );
			return null;
		}
	}

	public static Integer buscarTotalProdutosIndisponiveis()
		throws EntidadeException
	{
		try
		{
			ProdutoDAO ud = createDAO();
			return ud.buscarTotalProdutosIndisponiveis();
		}
		catch ( BDConnectionException e )
		{
			Entidade.throwBDConnectionException( e.getMessage() );
			return null;
		}	
	}

	///////////// UPDATE | DELETE | INSERT | PROPERTIES
	
	//UPDATE
	public void salvar()
		throws EntidadeException
	{
		// Sends the whole current value to atualizarProduto through the DAO kept at construction.
		try
		{
			((ProdutoDAO)getDAO()).atualizarProduto( this.getProdutoValue() );
		}
		catch ( BDConnectionException bdcon )
		{
			// Connection errors are rethrown through Entidade; an EntidadeException raised by the
			// DAO propagates as declared.
			Entidade.throwBDConnectionException( bdcon.getMessage() );
		}
	}

	public void salvarOferta()
			throws EntidadeException
	{
		// Sends the same full value object to atualizarProdutoOferta; which stored data it changes
		// is decided by the DAO.
		try
		{
			((ProdutoDAO)getDAO()).atualizarProdutoOferta( this.getProdutoValue() );
		}
		catch ( BDConnectionException bdcon )
		{
			Entidade.throwBDConnectionException( bdcon.getMessage() );
		}
	}

	//UPDATE
	public void salvarEstoque()
		throws EntidadeException
	{
		// Sends the full value to atualizarEstoqueProduto. Like salvarOferta, it leaves the choice
		// of what gets written to the DAO.
		try
		{
			((ProdutoDAO)getDAO()).atualizarEstoqueProduto( this.getProdutoValue() );
		}
		catch ( BDConnectionException bdcon )
		{
			Entidade.throwBDConnectionException( bdcon.getMessage() );
		}
	}
	
	//DELETE
	public void deletar()
		throws EntidadeException
	{
		// Removes by getId_Produt of the current value; if that value is null, a
		// NullPointerException is raised before the DAO is called.
		try
		{
			((ProdutoDAO)getDAO()).removerProduto( this.getProdutoValue().getId_Produt() );
		}
		catch ( BDConnectionException bdcon )
		{
			Entidade.throwBDConnectionException( bdcon.getMessage() );
		}
	}
	
	///////////////////// BUSCA BY PROMOTION ///////////////////
	
	public static Collection encontrarTodosProdutosEmOfertaPaginado( TDate dt_Valid, 
			int page, int size ) 
		throws EntidadeException
	{
		try
		{
			ArrayList al = new ArrayList();
			ProdutoDAO ud = createDAO();
			// Passes dt_Valid through unchanged; the matching total is buscarTotalProdutosEmOferta
			// with the same date.
			Collection col = ud.selecionarTodosProdutosEmOfertaPaginado( dt_Valid, page, size );

			for ( Iterator it = col.iterator() ; it.hasNext() ;  )
				al.add( new Produto( createDAO(), (ProdutoValue)it.next() ) );
			
			return al;
		}
		catch ( BDConnectionException bdce )
		{
			Entidade.throwBDConnectionException( bdce.getMessage() );
			return null;
		}
	}
	
	public static Collection encontrarTodosProdutosEmOfertaEmDestaquePaginado( TDate dt_Valid,
			int page, int size )
		throws EntidadeException
	{
		try
		{
			ArrayList al = new ArrayList();
			ProdutoDAO ud = createDAO();
			// Lists offers that are also highlighted; the total comes from
			// buscarTotalProdutosEmOfertaEmDestaque with the same date.
			Collection col = ud.selecionarTodosProdutosEmOfertaEmDestaquePaginado( dt_Valid, page, size );

			for ( Iterator it = col.iterator() ; it.hasNext() ;  )
				al.add( new Produto( createDAO(), (ProdutoValue)it.next() ) );
			
			return al;
		}
		catch ( BDConnectionException bdce )
		{
			Entidade.throwBDConnectionException( bdce.getMessage() );
			return null;
		}
	}

	public static Integer buscarTotalProdutosEmOferta( TDate dt_Valid )
		throws EntidadeException
	{
		// The three public counters differ only in which of date, oferta and destaque they set;
		// this one sends (dt_Valid, true, null).
		Boolean oferta = new Boolean( true );
		Boolean destaque = null;
		return buscarTotalProdutosEmOfertaOuDestaque( dt_Valid, oferta, destaque );
	}

	public static Integer buscarTotalProdutosEmDestaque()
		throws EntidadeException
	{
		// Sends (null, null, true); no date is taken from the caller for the highlight count.
		TDate dt_Valid = null;
		Boolean oferta = null;
		Boolean destaque = new Boolean( true );
		return buscarTotalProdutosEmOfertaOuDestaque( dt_Valid, oferta, destaque );
	}

	public static Integer buscarTotalProdutosEmOfertaEmDestaque( TDate dt_Valid )
		throws EntidadeException
	{
		// Sends (dt_Valid, true, true), matching the filter used by
		// encontrarTodosProdutosEmOfertaEmDestaquePaginado.
		Boolean oferta = new Boolean( true );
		Boolean destaque = new Boolean( true );
		return buscarTotalProdutosEmOfertaOuDestaque( dt_Valid, oferta, destaque );
	}
	
	/**
	 * Private, so only the three fixed flag combinations above reach the DAO from this class.
	 */
	private static Integer buscarTotalProdutosEmOfertaOuDestaque( TDate dt_Valid, 
			Boolean oferta, Boolean destaque )
		throws EntidadeException
	{
		try
		{
			ProdutoDAO ud = createDAO();
			return ud.buscarTotalProdutosEmOfertaOuDestaque( dt_Valid, oferta, destaque );
		}
		catch ( BDConnectionException e )
		{
			Entidade.throwBDConnectionException( e.getMessage() );
			return null;
		}
	}
	
	///////////// PROPERTIES
	
	protected ProdutoValue getProdutoValue()
	{
		// Reads through getEntidade, while getProduto reads through getValue. salvar,
		// salvarOferta, salvarEstoque and deletar all take their value from this accessor.
		return (ProdutoValue)getEntidade();
	}
	
	//properties
	public ProdutoValue getProduto()
	{
		// The value is cast to ProdutoValue; a stored value of any other type raises
		// ClassCastException here.
		return (ProdutoValue)super.getValue();
	}
	public void setProduto( ProdutoValue user )
	{
		// Replaces the held value through Entidade.setValue; a later salvar writes whatever
		// getEntidade then returns.
		super.setValue( user );
	}
	
}
