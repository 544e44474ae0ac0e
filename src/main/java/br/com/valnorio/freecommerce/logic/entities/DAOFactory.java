/*
 * Defines an abstract factory for the data-access layer. It has one abstract getter per DAO
 * interface, covering users, products, finance, people, orders, freight, locations, images and
 * link records. It also has a static method that builds the concrete factory by loading a fixed
 * class name through reflection. Callers first get a factory from getDAOFactory and then ask it
 * for the DAO they need, so they never name a concrete DAO type. Because the class name is a
 * string literal, the compiler does not check it: a missing class shows up only at runtime, as
 * DAOFactoryException.
 */
package br.com.valnorio.freecommerce.logic.entities;

import br.com.valnorio.freecommerce.logic.entities.boleto.dao.BoletoDAO;
import br.com.valnorio.freecommerce.logic.entities.cidade.dao.CidadeDAO;
import br.com.valnorio.freecommerce.logic.entities.estado.dao.EstadoDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.condicao.dao.CondicaoDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.dao.EntidadeFinanceiraDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.dao.FormaPagamentoDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.dao.ParcelamentoDAO;
import br.com.valnorio.freecommerce.logic.entities.imagem.dao.ImagemDAO;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaFisica.dao.LinkPessoaFisicaDAO;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaJuridica.dao.LinkPessoaJuridicaDAO;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkProduto.dao.LinkProdutoDAO;
import br.com.valnorio.freecommerce.logic.entities.loja.dao.LojaDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.dao.FreteDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.dao.FreteEstadoDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.dao.PedidoDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.dao.ItemPedidoDAO;
import br.com.valnorio.freecommerce.logic.entities.pais.dao.PaisDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.dao.AutorizacaoCompraDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.dao.CompradorDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.logComprador.dao.LogCompradorDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.dao.EmpresaDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.dao.PessoaDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.dao.PessoaFisicaDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.dao.PessoaJuridicaDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.dao.CaracteristicaDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.classe.dao.ClasseDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.dao.FabricanteDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.moeda.dao.MoedaDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.produto.dao.ProdutoDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.dao.UnidadeMedidaDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.dao.UsuarioDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.dao.LogUsuarioDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.dao.MovimentacaoEstoqueDAO;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;

/**
 *  Implementa o padrão DAO Factory
 *
 */

public abstract class DAOFactory {

	/**
	 * Each getter returns only the interface type, and the subclass decides whether a call builds
	 * a new DAO or hands back one it already holds; nothing here promises either, so callers
	 * should not rely on getting the same instance twice.
	 */
	public abstract UsuarioDAO getUsuarioDAO();
	public abstract UnidadeMedidaDAO getUnidadeMedidaDAO();
	public abstract CaracteristicaDAO getCaracteristicaDAO();
	public abstract FabricanteDAO getFabricanteDAO();
	public abstract ProdutoDAO getProdutoDAO();
	public abstract ClasseDAO getClasseDAO();
	public abstract CondicaoDAO getCondicaoDAO();
	public abstract EntidadeFinanceiraDAO getEntidadeFinanceiraDAO();
	public abstract FormaPagamentoDAO getFormaPagamentoDAO();
	public abstract EmpresaDAO getEmpresaDAO();
	public abstract CompradorDAO getCompradorDAO();
	public abstract LogCompradorDAO getLogCompradorDAO();
	public abstract AutorizacaoCompraDAO getAutorizacaoCompraDAO();
	public abstract PessoaDAO getPessoaDAO();
	public abstract PessoaFisicaDAO getPessoaFisicaDAO();
	public abstract PessoaJuridicaDAO getPessoaJuridicaDAO();
	public abstract FreteDAO getFreteDAO();
	public abstract FreteEstadoDAO getFreteEstadoDAO();
	public abstract LogUsuarioDAO getLogUsuarioDAO();
	public abstract MovimentacaoEstoqueDAO getMovimentacaoEstoqueDAO();
	public abstract PedidoDAO getPedidoDAO();
	public abstract ItemPedidoDAO getItemPedidoDAO();
	public abstract MoedaDAO getMoedaDAO();
	public abstract LojaDAO getLojaDAO();
	public abstract ParcelamentoDAO getParcelamentoDAO();
	public abstract EstadoDAO getEstadoDAO();
	public abstract CidadeDAO getCidadeDAO();
	public abstract PaisDAO getPaisDAO();
	public abstract BoletoDAO getBoletoDAO();
	public abstract LinkProdutoDAO getLinkProdutoDAO();
	public abstract LinkPessoaFisicaDAO getLinkPessoaFisicaDAO();
	public abstract LinkPessoaJuridicaDAO getLinkPessoaJuridicaDAO();
	/**
	 * Adding an entity means adding an abstract getter here, which forces every concrete subclass
	 * to implement it before it compiles again.
	 */
	public abstract ImagemDAO getImagemDAO();

	/**
	 *  Cria a implementação MySQL do DAOFactory por reflexão.
	 *
	 * @return                           a instância do DAOFactory
	 * @exception  DAOFactoryException   a classe não pôde ser encontrada, instanciada ou acessada
	 */
	public static DAOFactory getDAOFactory () throws DAOFactoryException {
		// The placeholder gives className a value before the try, which Java requires because the
		// catch blocks read it; since the literal is assigned before any call that can throw, the
		// messages always carry the real name.
		String className = "Unknown";
		try {
			className =  "br.com.valnorio.freecommerce.logic.entities.mysql.MySqlDAOFactory";
			// Class.newInstance needs an accessible no-argument constructor and builds a new
			// factory on every call, with nothing cached. If the loaded class is not a DAOFactory,
			// the cast throws ClassCastException, which none of the catch blocks handle.
			DAOFactory facdao = (DAOFactory) Class.forName(className).newInstance();
			return facdao;
		} catch (java.lang.ClassNotFoundException e) {
			// Only this branch prints the stack trace; the thrown DAOFactoryException copies just
			// the cause's message text and does not attach the cause itself.
			e.printStackTrace();
			throw new DAOFactoryException("FreeCommerce: DAOFactory.getDAO(). A Classe " + className + " não foi encontrada. Detalhes:" + e.getMessage());

		} catch (java.lang.InstantiationException e) {
			// Raised, for example, when the named class is abstract, is an interface or has no
			// no-argument constructor.
			throw new DAOFactoryException("FreeCommerce: DAOFactory.getDAO(). Não foi possível criar uma instancia da classe " + className + ". Detalhes:" + e.getMessage());
		} catch (java.lang.IllegalAccessException e) {
			// Raised when the class or its constructor is not accessible from here; unlike the
			// other two messages, this one does not include the class name.
			throw new DAOFactoryException("FreeCommerce: DAOFactory.getDAO(). O acesso a esta classe não é permitido." + e.getMessage());
		}
	}
}
