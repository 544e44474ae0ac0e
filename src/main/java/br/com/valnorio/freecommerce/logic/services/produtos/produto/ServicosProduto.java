/*
 * Service layer over the catalogue entities Caracteristica, Classe and Produto. Each public method
 * calls a static finder or factory on an entity class, or loads an entity and runs a save or
 * delete on it. Entity results are turned into value objects (CaracteristicaValue, ClasseValue,
 * ProdutoValue) and collected in a new ArrayList. ErroInterno and ErroInesperado raised by the
 * entities become a ServicoException that carries only their message, while EntidadeException
 * reaches the caller untouched. Listings without page arguments do one of three things: fetch a
 * count and ask for page 0 sized to that count, pass null page and size to the one five-argument
 * search shared by every available-product filter, or call an unpaged finder directly.
 */
package br.com.valnorio.freecommerce.logic.services.produtos.produto;

import br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.objects.Caracteristica;
import br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.value.CaracteristicaValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.classe.objects.Classe;
import br.com.valnorio.freecommerce.logic.entities.produtos.classe.value.ClasseValue;
import br.com.valnorio.freecommerce.logic.entities.produtos.produto.objects.Produto;
import br.com.valnorio.freecommerce.logic.entities.produtos.produto.value.ProdutoValue;
import br.com.valnorio.freecommerce.logic.errors.ErroInesperado;
import br.com.valnorio.freecommerce.logic.errors.ErroInterno;
import br.com.valnorio.freecommerce.logic.exceptions.ServicoException;
import br.com.valnorio.freecommerce.logic.exceptions.entidades.EntidadeException;
import br.com.valnorio.freecommerce.logic.util.TDate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Has no fields, so no call depends on an earlier one; every method works only on its arguments
 * and on what the entity classes return.
 */
public class ServicosProduto {

	/**
	 * Looks up the entity by its numeric code and hands back its value object instead of the
	 * entity itself, so callers never hold an object that can save or delete.
	 */
	public CaracteristicaValue encontrarCaracteristica(Integer cod) throws ServicoException, EntidadeException {
		try {
			Caracteristica c = Caracteristica.encontrarCaracteristica(cod);
			return c.getCaracteristica();
		} catch(ErroInterno ei) {
			// Only getMessage() is copied into the new exception and ei is not attached as its
			// cause, so the original stack trace does not reach whoever catches ServicoException.
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Deletion is an instance method, so the record is first loaded by code and then removed
	 * through that same entity object.
	 */
	public void deletarCaracteristica(Integer cod) throws ServicoException, EntidadeException {
		try {
			Caracteristica bdc = Caracteristica.encontrarCaracteristica(cod);
			// Mandando Deletar a instancia no banco de dados
			bdc.deletar();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Converts each Caracteristica the entity finder returns for the product into a
	 * CaracteristicaValue, in the order the entity collection iterates, and returns them in a
	 * fresh ArrayList; an empty entity result gives an empty list.
	 */
	public Collection encontrarCaracteristicasPorProduto(Integer produto) throws ServicoException, EntidadeException {
		try {
			ArrayList al = new ArrayList();
			Collection col = Caracteristica.encontrarCaracteristicasPorProduto(produto);
			Iterator it = col.iterator();
			while(it.hasNext()) {
				// The raw Collection is cast element by element, so anything other than a
				// Caracteristica in it would throw ClassCastException, which neither catch block
				// handles.
				Caracteristica ce = (Caracteristica)it.next();
				al.add(ce.getCaracteristica());
			}
			return al;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Creation goes through the entity factory and this method returns nothing, so a caller that
	 * needs the stored record has to look it up afterwards.
	 */
	public void cadastrarCaracteristica(CaracteristicaValue novaCaracteristica) throws ServicoException, EntidadeException {
		try {
			Caracteristica.criarCaracteristica(novaCaracteristica).getCaracteristica();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * The record to change is chosen by getId_Carac() of the incoming value, so that identifier
	 * must already belong to a stored characteristic.
	 */
	public void atualizarCaracteristica(CaracteristicaValue caracteristica) throws ServicoException, EntidadeException {
		try {
			Caracteristica bdc = Caracteristica.encontrarCaracteristica(caracteristica.getId_Carac());
			// Mandando atualizar a instancia no banco de dados
			bdc.setCaracteristica(caracteristica);
			// The value is handed to the entity before salvar runs, so the save writes the new
			// state; swapping the two steps would write the state that was just loaded.
			bdc.salvar();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Creates the class record through the entity factory; no value object is read back and
	 * nothing is returned.
	 */
	public void cadastrarClasse(ClasseValue classe) throws ServicoException, EntidadeException {
		try {
			Classe.criarClasse(classe);
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Classes are addressed by a String code rather than a number; this returns the single
	 * ClasseValue the entity finder yields for that code.
	 */
	public ClasseValue encontrarClassePorCodigo(String codigo) throws ServicoException, EntidadeException {
		try {
			Classe classe = Classe.encontrarClassePorCodigo(codigo);
			return classe.getClasse();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Same shape as encontrarClassePorCodigo, but the entity finder is keyed on the description
	 * text.
	 */
	public ClasseValue encontrarClassePorDescricao(String descricao) throws ServicoException, EntidadeException {
		try {
			Classe classe = Classe.encontrarClassePorDescricao(descricao);
			return classe.getClasse();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Wraps each Classe from the entity finder into its ClasseValue; the cast inside the loop
	 * assumes the collection holds only Classe objects.
	 */
	public Collection encontrarTodasClasses() throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Classe.encontrarTodasClasses();
			Iterator it = col.iterator();
			while(it.hasNext()) {
				todos.add(((Classe)it.next()).getClasse());
			}
			return todos;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Same conversion as encontrarTodasClasses, fed by the entity's own available-classes finder;
	 * what counts as available is decided there.
	 */
	public Collection encontrarTodasClassesDisponiveis() throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Classe.encontrarTodasClassesDisponiveis();
			Iterator it = col.iterator();
			while(it.hasNext()) {
				todos.add(((Classe)it.next()).getClasse());
			}
			return todos;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Unlike encontrarClassePorCodigo, which returns one ClasseValue, this returns every match the
	 * entity finder gives for the code, as a list of values.
	 */
	public Collection encontrarTodasClassesPorCodigo(String codigo) throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Classe.encontrarTodasClassesPorCodigo(codigo);
			Iterator it = col.iterator();
			while(it.hasNext()) {
				todos.add(((Classe)it.next()).getClasse());
			}
			return todos;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Loads the class by code and deletes through the loaded entity, mirroring
	 * deletarCaracteristica.
	 */
	public void deletarClasse(String codigo) throws ServicoException, EntidadeException {
		try {
			Classe classe = Classe.encontrarClassePorCodigo(codigo);
			// Mandando Deletar a instancia no banco de dados
			classe.deletar();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * The stored class is located by getCod_Classe() of the incoming value, then overwritten with
	 * that value and saved; the code itself is the key, so it cannot be changed through this
	 * method.
	 */
	public void atualizarClasse(ClasseValue classeValue) throws ServicoException, EntidadeException {
		try {
			Classe classe = Classe.encontrarClassePorCodigo(classeValue.getCod_Classe());
			classe.setClasse(classeValue);
			classe.salvar();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Finds a product by its numeric id through the entity and exposes only its ProdutoValue.
	 */
	public ProdutoValue encontrarProduto(Integer id) throws ServicoException, EntidadeException {
		try {
			Produto produto = 
				Produto.encontrarProduto(id);
			return produto.getProduto();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Same as encontrarProduto, but keyed on the product's String code.
	 */
	public ProdutoValue encontrarProdutoPorCodigo(String codigo) throws ServicoException, EntidadeException {
		try {
			Produto produto = 
				Produto.encontrarProdutoPorCodigo(codigo);
			return produto.getProduto();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Pass-through to the entity's count, adding only the error conversion; encontrarTodosProdutos
	 * uses the entity count directly as its page size.
	 */
	public Integer buscarTotalProdutos() throws ServicoException, EntidadeException {
		try {
			return Produto.buscarTotalProdutos();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Pass-through to the entity with the caller's page size; the method adds only the error
	 * conversion.
	 */
	public Integer buscarNumeroPaginaProdutoPorCodigo(String codigo, Integer size) throws ServicoException, EntidadeException {
		try {
			return Produto.buscarNumeroPaginaProdutoPorCodigo(codigo, size);
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Uses the entity's available-product finder instead of the plain one, so the same id can be
	 * found by encontrarProduto and still not be returned here.
	 */
	public ProdutoValue encontrarProdutoDisponivel(Integer id) throws ServicoException, EntidadeException {
		try {
			Produto produto = 
				Produto.encontrarProdutoDisponivel(id);
			return produto.getProduto();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Lists every product in one call: the count becomes the size of page 0, so all rows fit on
	 * the first page.
	 */
	public Collection encontrarTodosProdutos() throws ServicoException, EntidadeException {
		try {
            // Example: a count of 37 gives encontrarTodosProdutosPaginado(0, 37); the count and
            // the page are read by two separate entity calls.
            int totalProdutos = Produto.buscarTotalProdutos();
            int paginaAtual = 0;
            return encontrarTodosProdutosPaginado(paginaAtual, totalProdutos);
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Asks the entity for one page and converts each Produto on it into a ProdutoValue; page and
	 * size are passed through unchanged, so their meaning (zero-based page, rows per page) is the
	 * entity's.
	 */
	public Collection encontrarTodosProdutosPaginado(int page, int size) throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Produto.encontrarTodosProdutosPaginado(page, size);
			Iterator it = col.iterator();
			while(it.hasNext()) {
				ProdutoValue produto = ((Produto)it.next()).getProduto();
				todos.add(produto);
			}
			return todos;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Has no try block of its own; both calls it makes already turn ErroInterno and ErroInesperado
	 * into ServicoException.
	 */
	public Collection encontrarTodosProdutosPorNome(String nomeProduto) throws ServicoException, EntidadeException {
        // The name-filtered count sets the page size, so page 0 holds every product whose name
        // matches; with 5 matches the call becomes (nomeProduto, 0, 5).
        int totalProdutos = buscarTotalProdutosPorNome(nomeProduto);
        int paginaAtual = 0;
        return encontrarTodosProdutosPorNomePaginado(nomeProduto, paginaAtual, totalProdutos);
	}
	/**
	 * Paged name search: the entity returns Produto objects, which are converted one by one into
	 * ProdutoValue in a new list.
	 */
	public Collection encontrarTodosProdutosPorNomePaginado(String nomeProduto, int page, int size) throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Produto.encontrarTodosProdutosPorNomePaginado(nomeProduto, page, size);
			Iterator it = col.iterator();
			while(it.hasNext()) {
				ProdutoValue produto = ((Produto)it.next()).getProduto();
				todos.add(produto);
			}
			return todos;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Name-filtered count used by encontrarTodosProdutosPorNome to size its single page.
	 */
	public Integer buscarTotalProdutosPorNome(String nome) throws ServicoException, EntidadeException {
		try {
			return Produto.buscarTotalProdutosPorNome(nome);
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Unlike the encontrarTodos methods, the available-product searches pass null page and size
	 * down to the entity rather than a count-sized page; how null is treated is up to Produto.
	 */
	public Collection encontrarProdutosDisponiveisPorNome(String nomeProduto) throws ServicoException, EntidadeException {
        Integer page = null;
        Integer size = null;
		return encontrarProdutosDisponiveisPorNomePaginado(nomeProduto, page, size);
	}
	/**
	 * Fills the criteria this variant does not take, fabricante and classe, with null and forwards
	 * to the five-argument search, which alone talks to the entity.
	 */
	public Collection encontrarProdutosDisponiveisPorNomePaginado(String nomeProduto, Integer page, Integer size)
		throws ServicoException, EntidadeException {
        Integer fabricante = null;
        String classe = null;
        return encontrarProdutosDisponiveisPorNomePorFabricantePorClassePaginado(nomeProduto, fabricante, classe, page, size);
	}
	/**
	 * Counts by fetching the full unpaged list and taking its size, so every matching product is
	 * loaded and converted just to be counted; 12 matches means 12 ProdutoValue objects built and
	 * 12 returned.
	 */
	public Integer buscarTotalProdutosDisponiveisPorNome(String nomeProduto) throws ServicoException, EntidadeException {
		try {
			// The wrapped call already converts the errors raised inside its own try, so the
			// handlers below add a second layer around it.
			Integer total = new Integer(encontrarProdutosDisponiveisPorNome(nomeProduto).size()); 
			return total;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Name and manufacturer filter with no paging; forwards null page and size.
	 */
	public Collection encontrarProdutosDisponiveisPorNomePorFabricante(String nomeProduto, Integer fabricante) throws ServicoException, EntidadeException {
        Integer page = null;
        Integer size = null;
		return encontrarProdutosDisponiveisPorNomePorFabricantePaginado(nomeProduto, fabricante, page, size);
	}
	/**
	 * Only classe is left null here; the result of the five-argument search is returned as is.
	 */
	public Collection encontrarProdutosDisponiveisPorNomePorFabricantePaginado(String nomeProduto, Integer fabricante, Integer page, Integer size)
		throws ServicoException, EntidadeException {
        String classe = null;
        Collection produtos = encontrarProdutosDisponiveisPorNomePorFabricantePorClassePaginado(nomeProduto, fabricante, classe, page, size);
        return produtos;
	}
	/**
	 * Counts by list size, like buscarTotalProdutosDisponiveisPorNome, over the name and
	 * manufacturer filter.
	 */
	public Integer buscarTotalProdutosDisponiveisPorNomePorFabricante(String nomeProduto, Integer fabricante) throws ServicoException, EntidadeException {
		try {
			Integer total = new Integer(encontrarProdutosDisponiveisPorNomePorFabricante(nomeProduto, fabricante).size()); 
			return total;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Name and class filter with no paging; forwards null page and size.
	 */
	public Collection encontrarProdutosDisponiveisPorNomePorClasse(String nomeProduto, String classe) throws ServicoException, EntidadeException {
        Integer page = null;
        Integer size = null;
        return encontrarProdutosDisponiveisPorNomePorClassePaginado(nomeProduto, classe, page, size);
	}
	/**
	 * Sets fabricante to null, leaving nomeProduto and classe as the filters handed to the shared
	 * search.
	 */
	public Collection encontrarProdutosDisponiveisPorNomePorClassePaginado(String nomeProduto, String classe, Integer page, Integer size)
		throws ServicoException, EntidadeException {
        Integer fabricante = null;
		return encontrarProdutosDisponiveisPorNomePorFabricantePorClassePaginado(nomeProduto, fabricante, classe, page, size);
	}
	/**
	 * Size of the unpaged name and class result, built in full before counting.
	 */
	public Integer buscarTotalProdutosDisponiveisPorNomePorClasse(String nomeProduto, String classe) throws ServicoException, EntidadeException {
		try {
			Integer total = new Integer(encontrarProdutosDisponiveisPorNomePorClasse(nomeProduto, classe).size()); 
			return total;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Manufacturer-only filter with no paging; forwards null page and size.
	 */
	public Collection encontrarProdutosDisponiveisPorFabricante(Integer fabricante)
		throws ServicoException, EntidadeException {
            Integer page = null;
            Integer size = null;
            return encontrarProdutosDisponiveisPorFabricantePaginado(fabricante, page, size);
	}
	/**
	 * Both nomeProduto and classe go down as null, so the manufacturer id is the only criterion
	 * passed.
	 */
	public Collection encontrarProdutosDisponiveisPorFabricantePaginado(Integer fabricante, Integer page, Integer size)
		throws ServicoException, EntidadeException {
            String nomeProduto = null;
            String classe = null;
            return encontrarProdutosDisponiveisPorNomePorFabricantePorClassePaginado(nomeProduto, fabricante, classe, page, size);
	}
	/**
	 * Counts the manufacturer's available products by loading and converting all of them.
	 */
	public Integer buscarTotalProdutosDisponiveisPorFabricante(Integer fabricante) throws ServicoException, EntidadeException {
		try {
			Integer total = new Integer(encontrarProdutosDisponiveisPorFabricante(fabricante).size()); 
			return total;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Class-only filter with no paging; forwards null page and size.
	 */
	public Collection encontrarProdutosDisponiveisPorClasse(String classe) throws ServicoException, EntidadeException {
        Integer page = null;
        Integer size = null;
        return encontrarProdutosDisponiveisPorClassePaginado(classe, page, size);

	}
	/**
	 * Nulls out name and manufacturer so only classe reaches the shared search.
	 */
	public Collection encontrarProdutosDisponiveisPorClassePaginado(String classe, Integer page, Integer size)
		throws ServicoException, EntidadeException {
            String nomeProduto = null;
            Integer fabricante = null;
            return encontrarProdutosDisponiveisPorNomePorFabricantePorClassePaginado(nomeProduto, fabricante, classe, page, size);
	}
	/**
	 * Size of the full class-only result list.
	 */
	public Integer buscarTotalProdutosDisponiveisPorClasse(String classe) throws ServicoException, EntidadeException {
		try {
			Integer total = new Integer(encontrarProdutosDisponiveisPorClasse(classe).size()); 
			return total;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Class and manufacturer filter with no paging; note the argument order here is classe first,
	 * fabricante second.
	 */
	public Collection encontrarProdutosDisponiveisPorClassePorFabricante(String classe, Integer fabricante) throws ServicoException, EntidadeException {
        Integer page = null;
        Integer size = null;
		return encontrarProdutosDisponiveisPorClassePorFabricantePaginado(classe, fabricante, page, size);
	}
	/**
	 * The parameters are reordered into the shared signature (nome, fabricante, classe, page,
	 * size), with nomeProduto set to null.
	 */
	public Collection encontrarProdutosDisponiveisPorClassePorFabricantePaginado(String classe, Integer fabricante, Integer page, Integer size)
		throws ServicoException, EntidadeException {
        String nomeProduto = null;
		return encontrarProdutosDisponiveisPorNomePorFabricantePorClassePaginado(nomeProduto, fabricante, classe, page, size);
	}
	/**
	 * Counts the unpaged class and manufacturer result by its size.
	 */
	public Integer buscarTotalProdutosDisponiveisPorClassePorFabricante(String classe, Integer fabricante) throws ServicoException, EntidadeException {
		try {
			Integer total = new Integer(encontrarProdutosDisponiveisPorClassePorFabricante(classe, fabricante).size()); 
			return total;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Unpaged form of the shared search, called directly with all three filters.
	 */
	public Collection encontrarProdutosDisponiveisPorNomePorFabricantePorClasse(String nomeProduto, Integer fabricante, String classe) throws ServicoException, EntidadeException {
        Integer page = null;
        Integer size = null;
    	return encontrarProdutosDisponiveisPorNomePorFabricantePorClassePaginado(nomeProduto, fabricante, classe, page, size);
	}
	/**
	 * Every available-product search in this class ends here, so it is the one place that calls
	 * the entity and converts its Produto objects into ProdutoValue; any null argument is passed
	 * to the entity as it is.
	 */
	public Collection encontrarProdutosDisponiveisPorNomePorFabricantePorClassePaginado(String nomeProduto, Integer fabricante, String classe, Integer page, Integer size)
		throws ServicoException, EntidadeException {
		try {

			ArrayList todos = new ArrayList();
			// The five values keep the same order as this method's parameters; mixing up classe
			// and nomeProduto would compile, since both are String.
			Collection col = Produto.encontrarProdutosDisponiveisPorNomePorFabricantePorClassePaginado(nomeProduto, fabricante, classe, page, size);
			Iterator it = col.iterator();
			while(it.hasNext()) {
				ProdutoValue produto = ((Produto)it.next()).getProduto();
				todos.add(produto);
			}
			return todos;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Counts the three-filter result by loading it unpaged and taking its size.
	 */
	public Integer buscarTotalProdutosDisponiveisPorNomePorFabricantePorClasse(String nomeProduto, Integer fabricante, String classe) throws ServicoException, EntidadeException {
		try {
			Integer total = new Integer(encontrarProdutosDisponiveisPorNomePorFabricantePorClasse(nomeProduto, fabricante, classe).size()); 
			return total;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Same count-then-single-page pattern as encontrarTodosProdutos, but over available products.
	 */
	public Collection encontrarTodosProdutosDisponiveis() throws ServicoException, EntidadeException {
		try {
            // The Integer count is unboxed into an int here, so a null count would throw
            // NullPointerException before any page is requested.
            int totalProdutos = buscarTotalProdutosDisponiveis();
            int paginaAtual = 0;
            return encontrarTodosProdutosDisponiveisPaginado(paginaAtual, totalProdutos);
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Entity-side count of available products, unlike the filtered available totals above, which
	 * count by fetching lists.
	 */
	public Integer buscarTotalProdutosDisponiveis() throws ServicoException, EntidadeException {
		try {
			return Produto.buscarTotalProdutosDisponiveis();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * One page of available products, converted to ProdutoValue in the order the entity returns
	 * them.
	 */
	public Collection encontrarTodosProdutosDisponiveisPaginado(int page, int size) throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Produto.encontrarTodosProdutosDisponiveisPaginado(page, size);
			Iterator it = col.iterator();
			while(it.hasNext()) {
				ProdutoValue produto = ((Produto)it.next()).getProduto();
				todos.add(produto);
			}
			return todos;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Count-then-single-page listing of unavailable products; the count from
	 * buscarTotalProdutosIndisponiveis becomes the size of page 0.
	 */
	public Collection encontrarTodosProdutosIndisponiveis() throws ServicoException, EntidadeException {
		try {
            int totalProdutos = buscarTotalProdutosIndisponiveis();
            int paginaAtual = 0;
            return encontrarTodosProdutosIndisponiveisPaginado(paginaAtual, totalProdutos);
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * One page of unavailable products; each Produto is converted inline as it is added.
	 */
	public Collection encontrarTodosProdutosIndisponiveisPaginado(int page, int size) throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Produto.encontrarTodosProdutosIndisponiveisPaginado(page, size);
			Iterator it = col.iterator();
			while(it.hasNext()) {
				todos.add(((Produto)it.next()).getProduto());
			}
			return todos;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Entity-side count used to size the single page in encontrarTodosProdutosIndisponiveis.
	 */
	public Integer buscarTotalProdutosIndisponiveis() throws ServicoException, EntidadeException {
		try {
			return Produto.buscarTotalProdutosIndisponiveis();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Loads the product by id and deletes through that entity; related records such as its
	 * characteristics are not touched by this method.
	 */
	public void deletarProduto(Integer id) throws ServicoException, EntidadeException {
		try {
			Produto bdc = Produto.encontrarProduto(id);
			// Mandando Deletar a instancia no banco de dados
			bdc.deletar();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Unpaged class filter that calls the entity's own unpaged finder, not the shared
	 * available-product search, so no availability criterion is applied here.
	 */
	public Collection encontrarProdutosPorClasse(String classe) throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Produto.encontrarProdutosPorClasse(classe);
			Iterator it = col.iterator();
			while(it.hasNext()) {
				ProdutoValue produto = ((Produto)it.next()).getProduto();
				todos.add(produto);
			}
			return todos;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Count-then-single-page listing by class description: with 8 matching products the call
	 * becomes (descricaoClasse, 0, 8).
	 */
	public Collection encontrarProdutosPorDescricaoClasse(String descricaoClasse) throws ServicoException, EntidadeException {
		try {
			int totalProdutos = buscarTotalProdutosPorDescricaoClasse(descricaoClasse);
            int paginaAtual = 0;
			return encontrarProdutosPorDescricaoClassePaginado(descricaoClasse, paginaAtual, totalProdutos);
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Paged search by class description, converting each Produto into ProdutoValue.
	 */
	public Collection encontrarProdutosPorDescricaoClassePaginado(String descricaoClasse, int page, int size) throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Produto.encontrarProdutosPorDescricaoClassePaginado(descricaoClasse, page, size);
			Iterator it = col.iterator();
			while(it.hasNext()) {
				ProdutoValue produto = ((Produto)it.next()).getProduto();
				todos.add(produto);
			}
			return todos;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Count by class description used as the page size in encontrarProdutosPorDescricaoClasse.
	 */
	public Integer buscarTotalProdutosPorDescricaoClasse(String descricaoClasse) throws ServicoException, EntidadeException {
		try {
			return Produto.buscarTotalProdutosPorDescricaoClasse(descricaoClasse);
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * fabricante is a primitive int here, so unlike the Integer filters above it cannot be null; a
	 * caller passing a null Integer fails on unboxing before the call.
	 */
	public Collection encontrarProdutosPorClasseFabricante(String classe, int fabricante) throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Produto.encontrarProdutosPorClasseFabricante(classe, fabricante);
			Iterator it = col.iterator();
			while(it.hasNext()) {
				ProdutoValue produto = ((Produto)it.next()).getProduto();
				todos.add(produto);
			}
			return todos;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Unpaged manufacturer filter on the entity, keyed on an int id, with no availability
	 * restriction applied by this method.
	 */
	public Collection encontrarProdutosPorFabricante(int fabricante) throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Produto.encontrarProdutosPorFabricante(fabricante);
			Iterator it = col.iterator();
			while(it.hasNext()) {
				ProdutoValue produto = ((Produto)it.next()).getProduto();
				todos.add(produto);
			}
			return todos;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Here fabricante is a String name, not the numeric id used elsewhere; the count sets the size
	 * of page 0 so every match is returned at once.
	 */
	public Collection encontrarProdutosPorNomeFabricante(String fabricante) throws ServicoException, EntidadeException {
		try {
			int totalProdutos = buscarTotalProdutosPorNomeFabricante(fabricante);
            int paginaAtual = 0;
            return encontrarProdutosPorNomeFabricantePaginado(fabricante, paginaAtual, totalProdutos);
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Paged search by manufacturer name, converting the entity page into value objects.
	 */
	public Collection encontrarProdutosPorNomeFabricantePaginado(String fabricante, int page, int size) throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Produto.encontrarProdutosPorNomeFabricantePaginado(fabricante, page, size);
			Iterator it = col.iterator();
			while(it.hasNext()) {
				ProdutoValue produto = ((Produto)it.next()).getProduto();
				todos.add(produto);
			}
			return todos;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Count by manufacturer name that sizes the single page in encontrarProdutosPorNomeFabricante.
	 */
	public Integer buscarTotalProdutosPorNomeFabricante(String fabricante) throws ServicoException, EntidadeException {
		try {
			return Produto.buscarTotalProdutosPorNomeFabricante(fabricante);
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Creates the product through the entity factory and returns nothing to the caller.
	 */
	public void cadastrarProduto(ProdutoValue novoProduto) throws ServicoException, EntidadeException {
		try {
			Produto.criarProduto(novoProduto).getProduto();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Locates the stored product by getId_Produt() of the incoming value, copies the value into it
	 * and saves through the general salvar.
	 */
	public void atualizarProduto(ProdutoValue produto) throws ServicoException, EntidadeException {
		try {
			Produto bdc = Produto.encontrarProduto(produto.getId_Produt());
			// Mandando atualizar a instancia no banco de dados
			bdc.setProduto(produto);
			// salvar runs after setProduto so the entity writes the values just copied in.
			bdc.salvar();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Same lookup and copy as atualizarProduto, but persists through salvarOferta; what that
	 * method writes is decided by Produto.
	 */
	public void atualizarProdutoOferta(ProdutoValue produto) throws ServicoException, EntidadeException {
		try {
			Produto bdc = Produto.encontrarProduto(produto.getId_Produt());
			// Mandando atualizar a oferta no banco de dados
			bdc.setProduto(produto);
			bdc.salvarOferta();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Same lookup and copy again, ending in salvarEstoque; the three update methods differ only in
	 * which save method of Produto runs.
	 */
	public void atualizarEstoqueProduto(ProdutoValue produto) throws ServicoException, EntidadeException {
		try {
			Produto bdc = Produto.encontrarProduto(produto.getId_Produt());
			// Mandando atualizar o estoque no banco de dados
			bdc.setProduto(produto);
			bdc.salvarEstoque();
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}

	/**
	 * Count-then-single-page listing of products on offer for the given date; the same dt_Valid
	 * feeds both the count and the page query, so both use one date.
	 */
	public Collection encontrarTodosProdutosEmOferta(TDate dt_Valid) throws ServicoException, EntidadeException {
		try {
            int totalProdutos = buscarTotalProdutosEmOferta(dt_Valid);
            int paginaAtual = 0;
            return encontrarTodosProdutosEmOfertaPaginado(dt_Valid, paginaAtual, totalProdutos);
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * One page of products on offer for dt_Valid, converted into ProdutoValue objects.
	 */
	public Collection encontrarTodosProdutosEmOfertaPaginado(TDate dt_Valid, int page, int size) throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Produto.encontrarTodosProdutosEmOfertaPaginado(dt_Valid, page, size);
			Iterator it = col.iterator();
			while(it.hasNext()) {
				ProdutoValue produto = ((Produto)it.next()).getProduto();
				todos.add(produto);
			}
			return todos;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Offer count for dt_Valid, used as the page size in encontrarTodosProdutosEmOferta.
	 */
	public Integer buscarTotalProdutosEmOferta(TDate dt_Valid) throws ServicoException, EntidadeException {
		try {
			return Produto.buscarTotalProdutosEmOferta(dt_Valid);
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	
	/**
	 * Count-then-single-page listing of featured products on offer for the given date.
	 */
	public Collection encontrarTodosProdutosEmOfertaEmDestaque(TDate dt_Valid) throws ServicoException, EntidadeException {
		try {
            int totalProdutos = buscarTotalProdutosEmOfertaEmDestaque(dt_Valid);
            int paginaAtual = 0;
            return encontrarTodosProdutosEmOfertaEmDestaquePaginado(dt_Valid, paginaAtual, totalProdutos);
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * One page of featured products on offer, converted into value objects in entity order.
	 */
	public Collection encontrarTodosProdutosEmOfertaEmDestaquePaginado(TDate dt_Valid, int page, int size) throws ServicoException, EntidadeException {
		try {
			ArrayList todos = new ArrayList();
			Collection col = Produto.encontrarTodosProdutosEmOfertaEmDestaquePaginado(dt_Valid, page, size);
			Iterator it = col.iterator();
			while(it.hasNext()) {
				ProdutoValue produto = ((Produto)it.next()).getProduto();
				todos.add(produto);
			}
			// Writes the whole list to standard output on every call; ArrayList.toString calls
			// toString on each ProdutoValue, so the output grows with the page size.
			System.out.println("SercivosProduto::encontrarTodosProdutosEmOfertaEmDestaquePaginado->produtos=" + todos);
			return todos;
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
	/**
	 * Featured-offer count for dt_Valid, used as the page size by
	 * encontrarTodosProdutosEmOfertaEmDestaque.
	 */
	public Integer buscarTotalProdutosEmOfertaEmDestaque(TDate dt_Valid) throws ServicoException, EntidadeException {
		try {
			return Produto.buscarTotalProdutosEmOfertaEmDestaque(dt_Valid);
		} catch(ErroInterno ei) {
			throw new ServicoException("Erro Interno! Causa: " + ei.getMessage());
		} catch(ErroInesperado ein) {
			throw new ServicoException("Erro Inesperrado! Causa: " + ein.getMessage());
		}
	}
}
