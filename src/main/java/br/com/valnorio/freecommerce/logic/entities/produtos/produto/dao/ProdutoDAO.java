/*
 * Declares the persistence contract for products: lookups of a single product by id or code,
 * filtered lists, updates, removal and counts. Lists can be filtered by class, manufacturer id or
 * name, product name, availability, offer and highlight. Every operation declares
 * EntidadeException and BDConnectionException. Each paginated select takes a page number and a
 * page size and has a buscarTotal* count for the same filter, so a listing can show one page
 * alongside the full total. Produto calls these methods and wraps each returned ProdutoValue in an
 * entity.
 */
package br.com.valnorio.freecommerce.logic.entities.produtos.produto.dao;

import br.com.valnorio.freecommerce.logic.entities.FCDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.exceptions.BDConnectionException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.util.Collection;

public interface ProdutoDAO extends FCDAO
{
	// INSERT
	void inserirProduto( ProdutoValue produto )
		throws EntidadeException, BDConnectionException;
	
	// SELECT
	ProdutoValue selecionarProdutoDisponivel( Integer id )
		throws EntidadeException, BDConnectionException;

	/**
	 * Looks up by numeric id with no availability qualifier in its name; the method above adds
	 * one, and selecionarProdutoPorCodigo below keys on a String code instead.
	 */
	ProdutoValue selecionarProduto( Integer id )
			throws EntidadeException, BDConnectionException;

	ProdutoValue selecionarProdutoPorCodigo( String codigo )
		throws EntidadeException, BDConnectionException;

	/**
	 * Unpaginated, so the whole matching set comes back in one call. The Collection is raw, and
	 * Produto casts each element to ProdutoValue.
	 */
	Collection selecionarProdutosPorClasse( String classe ) 
		throws EntidadeException, BDConnectionException;

	/**
	 * Filters on class description text, where selecionarProdutosPorClasse takes a classe value;
	 * buscarTotalProdutosPorDescricaoClasse counts the same filter.
	 */
	Collection selecionarProdutosPorDescricaoClassePaginado( String descricaoClasse, 
			int pagina, int tamanho )
		throws EntidadeException, BDConnectionException;
	
	Collection selecionarProdutosPorClasseFabricante( String classe, int fabricante ) 
		throws EntidadeException, BDConnectionException;

	Collection selecionarProdutosPorFabricante( int fabricante ) 
		throws EntidadeException, BDConnectionException;

	/**
	 * Filters on the manufacturer name text, while the two methods above take an int manufacturer
	 * id.
	 */
	Collection selecionarProdutosPorNomeFabricantePaginado( String fabricante, 
			int pagina, int tamanho )
		throws EntidadeException, BDConnectionException;

	// UPDATE
	void atualizarProduto( ProdutoValue produto )
		throws EntidadeException, BDConnectionException;

	void atualizarProdutoOferta( ProdutoValue produto )
			throws EntidadeException, BDConnectionException;

	// UPDATE
	void atualizarEstoqueProduto( ProdutoValue produto ) 
		throws EntidadeException, BDConnectionException;

	//  SELECT
	Collection selecionarTodosProdutosPaginado( int page, int size )
		throws EntidadeException, BDConnectionException;
	
	Collection selecionarTodosProdutosPorNomePaginado( String nomeProduto,
			int page, int size ) 
		throws EntidadeException, BDConnectionException;
	
	Collection selecionarTodosProdutosDisponiveisPaginado( int page, int size )
		throws EntidadeException, BDConnectionException;

	Collection selecionarTodosProdutosIndisponiveisPaginado( int page, int size ) 
		throws EntidadeException, BDConnectionException;
	
	// DELETE
	void removerProduto( Integer id ) 
		throws EntidadeException, BDConnectionException;
	
	/**
	 * Takes a product code and a page size and returns an Integer page number. The size passed
	 * here should match the size used for the listing, or the page number will not line up with
	 * it.
	 */
	Integer buscarNumeroPaginaProdutoPorCodigo( String codigo, Integer tamanho )
		throws EntidadeException, BDConnectionException;

	/**
	 * Total for the unfiltered listing of selecionarTodosProdutosPaginado.
	 */
	Integer buscarTotalProdutos()
		throws EntidadeException, BDConnectionException;

	Integer buscarTotalProdutosDisponiveis()
		throws EntidadeException, BDConnectionException;

	Integer buscarTotalProdutosIndisponiveis()
		throws EntidadeException, BDConnectionException;

	/**
	 * Takes boxed, nullable flags. Produto passes true for each flag it wants and null for the
	 * other, and passes a null date when it counts highlights alone.
	 */
	Integer buscarTotalProdutosEmOfertaOuDestaque( TDate dt_Valid,
			Boolean oferta, Boolean destaque )
		throws EntidadeException, BDConnectionException;

	Integer buscarTotalProdutosPorDescricaoClasse( String descricaoClasse ) 
		throws EntidadeException, BDConnectionException;

	Integer buscarTotalProdutosPorNome( String nomeProduto ) 
		throws EntidadeException, BDConnectionException;

	Integer buscarTotalProdutosPorNomeFabricante( String fabricante ) 
		throws EntidadeException, BDConnectionException;
	
	Collection selecionarTodosProdutosEmOfertaPaginado( TDate dt_Valid,
			int pagina, int tamanho )
		throws EntidadeException, BDConnectionException;

	/**
	 * Matches the count that Produto requests with both flags true and the same date.
	 */
	Collection selecionarTodosProdutosEmOfertaEmDestaquePaginado( TDate dt_Valid,
			int pagina, int tamanho )
		throws EntidadeException, BDConnectionException;
	
	/**
	 * Uses boxed Integer paging, unlike the int paging elsewhere, so any filter or paging argument
	 * can arrive as null. The contract does not say how a null is treated.
	 */
	Collection selecionarProdutosDisponiveisPorNomePorFabricantePorClassePaginado(
			String nomeProduto, 
			Integer fabricante,
			String classe, 
			Integer pagina,
			Integer tamanho )
		throws EntidadeException, BDConnectionException;
	
}
