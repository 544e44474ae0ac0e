/*
 * Supplies the MySQL implementations for the DAO getters it overrides from DAOFactory, plus the
 * static connection entry points that MySqlAbstractFCDAO relies on. Each getter builds a new DAO
 * object on every call and keeps no reference to it, so a caller that needs the same instance
 * again must hold on to it. Connections come from and go back to ConnectionFactory through
 * createConnection and freeConnection. Both methods turn any exception from the pool into
 * DAOFactoryException, which MySqlAbstractFCDAO wraps again in BDConnectionException. Because
 * those two methods are static, a DAO reaches the pool without being given the factory that made
 * it.
 */
package br.com.valnorio.freecommerce.logic.entities.mysql;

import br.com.valnorio.freecommerce.logic.entities.DAOFactory;
import br.com.valnorio.freecommerce.logic.entities.boleto.dao.BoletoDAO;
import br.com.valnorio.freecommerce.logic.entities.boleto.dao.MySqlBoletoDAO;
import br.com.valnorio.freecommerce.logic.entities.cidade.dao.CidadeDAO;
import br.com.valnorio.freecommerce.logic.entities.cidade.dao.MySqlCidadeDAO;
import br.com.valnorio.freecommerce.logic.entities.estado.dao.EstadoDAO;
import br.com.valnorio.freecommerce.logic.entities.estado.dao.MySqlEstadoDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.condicao.dao.CondicaoDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.condicao.dao.MySqlCondicaoDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.dao.EntidadeFinanceiraDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.entidadeFinanceira.dao.MySqlEntidadeFinanceiraDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.dao.FormaPagamentoDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.formaPagamento.dao.MySqlFormaPagamentoDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.dao.MySqlParcelamentoDAO;
import br.com.valnorio.freecommerce.logic.entities.financas.parcelamento.dao.ParcelamentoDAO;
import br.com.valnorio.freecommerce.logic.entities.imagem.dao.ImagemDAO;
import br.com.valnorio.freecommerce.logic.entities.imagem.dao.MySqlImagemDAO;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaFisica.dao.LinkPessoaFisicaDAO;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaFisica.dao.MySqlLinkPessoaFisicaDAO;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaJuridica.dao.LinkPessoaJuridicaDAO;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkPessoaJuridica.dao.MySqlLinkPessoaJuridicaDAO;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkProduto.dao.LinkProdutoDAO;
import br.com.valnorio.freecommerce.logic.entities.interfaces.business.linkProduto.dao.MySqlLinkProdutoDAO;
import br.com.valnorio.freecommerce.logic.entities.loja.dao.LojaDAO;
import br.com.valnorio.freecommerce.logic.entities.loja.dao.MySqlLojaDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.dao.FreteDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.dao.MySqlFreteDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.dao.FreteEstadoDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.frete.freteEstado.dao.MySqlFreteEstadoDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.dao.MySqlPedidoDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.dao.PedidoDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.dao.ItemPedidoDAO;
import br.com.valnorio.freecommerce.logic.entities.negocios.pedido.itemPedido.dao.MySqlItemPedidoDAO;
import br.com.valnorio.freecommerce.logic.entities.pais.dao.MySqlPaisDAO;
import br.com.valnorio.freecommerce.logic.entities.pais.dao.PaisDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.dao.AutorizacaoCompraDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.autorizacaoCompra.dao.MySqlAutorizacaoCompraDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.dao.CompradorDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.dao.MySqlCompradorDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.logComprador.dao.LogCompradorDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.comprador.logComprador.dao.MySqlLogCompradorDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.dao.EmpresaDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.empresa.dao.MySqlEmpresaDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.dao.MySqlPessoaDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.dao.PessoaDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.dao.MySqlPessoaFisicaDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaFisica.dao.PessoaFisicaDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.dao.MySqlPessoaJuridicaDAO;
import br.com.valnorio.freecommerce.logic.entities.pessoas.pessoa.pessoaJuridica.dao.PessoaJuridicaDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.dao.CaracteristicaDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.caracteristica.dao.MySqlCaracteristicaDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.classe.dao.ClasseDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.classe.dao.MySqlClasseDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.dao.FabricanteDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.fabricante.dao.MySqlFabricanteDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.moeda.dao.MoedaDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.moeda.dao.MySqlMoedaDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.produto.dao.MySqlProdutoDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.produto.dao.ProdutoDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.dao.MySqlUnidadeMedidaDAO;
import br.com.valnorio.freecommerce.logic.entities.produtos.unidadeMedida.dao.UnidadeMedidaDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.dao.MySqlUsuarioDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.dao.UsuarioDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.dao.LogUsuarioDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.logUsuario.dao.MySqlLogUsuarioDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.dao.MovimentacaoEstoqueDAO;
import br.com.valnorio.freecommerce.logic.entities.usuario.movimentacaoEstoque.dao.MySqlMovimentacaoEstoqueDAO;
import br.com.valnorio.freecommerce.logic.exceptions.DAOFactoryException;
import br.com.valnorio.freecommerce.logic.util.pool.ConnectionFactory;

import java.sql.Connection;

/**
 * Has no fields, so any instance behaves the same as any other, and calling its getters changes
 * nothing in it.
 */
public class MySqlDAOFactory extends DAOFactory {
    @Override
    public CaracteristicaDAO getCaracteristicaDAO() {
        // Every override below has this shape: a new MySql-prefixed object returned as the
        // interface type, so callers depend only on the interface and never on the MySQL class.
        return new MySqlCaracteristicaDAO();
    }

    @Override
    public UsuarioDAO getUsuarioDAO() {
        return new MySqlUsuarioDAO();
    }

    @Override
    public ProdutoDAO getProdutoDAO() {
        return new MySqlProdutoDAO();
    }

    @Override
    public FabricanteDAO getFabricanteDAO() {
        return new MySqlFabricanteDAO();
    }

    @Override
    public ClasseDAO getClasseDAO() {
        return new MySqlClasseDAO();
    }

    @Override
    public UnidadeMedidaDAO getUnidadeMedidaDAO() {
        return new MySqlUnidadeMedidaDAO();
    }

    @Override
    public CondicaoDAO getCondicaoDAO() {
        // The financial DAOs (condicao, parcelamento, entidadeFinanceira, formaPagamento) are
        // built separately like all the others; this factory never ties them to a common
        // connection.
        return new MySqlCondicaoDAO();
    }

    @Override
    public ParcelamentoDAO getParcelamentoDAO() {
        return new MySqlParcelamentoDAO();
    }

    @Override
    public EntidadeFinanceiraDAO getEntidadeFinanceiraDAO() {
        return new MySqlEntidadeFinanceiraDAO();
    }

    @Override
    public FormaPagamentoDAO getFormaPagamentoDAO() {
        return new MySqlFormaPagamentoDAO();
    }

    @Override
    public PessoaDAO getPessoaDAO() {
        // Pessoa, PessoaFisica and PessoaJuridica DAOs come from nested packages (pessoa,
        // pessoa.pessoaFisica, pessoa.pessoaJuridica), yet each getter returns an independent
        // object with no link to the others.
        return new MySqlPessoaDAO();
    }

    @Override
    public PessoaFisicaDAO getPessoaFisicaDAO() {
        return new MySqlPessoaFisicaDAO();
    }

    @Override
    public PessoaJuridicaDAO getPessoaJuridicaDAO() {
        return new MySqlPessoaJuridicaDAO();
    }

    @Override
    public EmpresaDAO getEmpresaDAO() {
        return new MySqlEmpresaDAO();
    }

    @Override
    public CompradorDAO getCompradorDAO() {
        // The Comprador, LogComprador and AutorizacaoCompra DAOs are likewise separate instances,
        // and nothing here shares state between them.
        return new MySqlCompradorDAO();
    }

    @Override
    public LogCompradorDAO getLogCompradorDAO() {
        return new MySqlLogCompradorDAO();
    }

    @Override
    public AutorizacaoCompraDAO getAutorizacaoCompraDAO() {
        return new MySqlAutorizacaoCompraDAO();
    }

    @Override
    public FreteDAO getFreteDAO() {
        return new MySqlFreteDAO();
    }

    @Override
    public FreteEstadoDAO getFreteEstadoDAO() {
        return new MySqlFreteEstadoDAO();
    }

    @Override
    public LogUsuarioDAO getLogUsuarioDAO() {
        // LogUsuarioDAO and MovimentacaoEstoqueDAO both come from packages under usuario, but
        // getUsuarioDAO and these getters do not depend on one another.
        return new MySqlLogUsuarioDAO();
    }

    @Override
    public MovimentacaoEstoqueDAO getMovimentacaoEstoqueDAO() {
        return new MySqlMovimentacaoEstoqueDAO();
    }

    @Override
    public PedidoDAO getPedidoDAO() {
        // PedidoDAO and ItemPedidoDAO are separate objects, and this factory does not bind them to
        // one connection or transaction.
        return new MySqlPedidoDAO();
    }

    @Override
    public ItemPedidoDAO getItemPedidoDAO() {
        return new MySqlItemPedidoDAO();
    }

    @Override
    public MoedaDAO getMoedaDAO() {
        return new MySqlMoedaDAO();
    }

    @Override
    public LojaDAO getLojaDAO() {
        return new MySqlLojaDAO();
    }

    @Override
    public ImagemDAO getImagemDAO() {
        return new MySqlImagemDAO();
    }

    @Override
    public EstadoDAO getEstadoDAO() {
        // Estado, Cidade and Pais DAOs each get a fresh instance, so repeated lookups through new
        // DAOs share no state held by this factory.
        return new MySqlEstadoDAO();
    }

    @Override
    public CidadeDAO getCidadeDAO() {
        return new MySqlCidadeDAO();
    }

    @Override
    public PaisDAO getPaisDAO() {
        return new MySqlPaisDAO();
    }

    @Override
    public BoletoDAO getBoletoDAO() {
        return new MySqlBoletoDAO();
    }

    @Override
    public LinkProdutoDAO getLinkProdutoDAO() {
        // The Link DAOs come from interfaces.business packages and follow the same pattern: a new
        // instance per call.
        return new MySqlLinkProdutoDAO();
    }

    @Override
    public LinkPessoaFisicaDAO getLinkPessoaFisicaDAO() {
        return new MySqlLinkPessoaFisicaDAO();
    }

    @Override
    public LinkPessoaJuridicaDAO getLinkPessoaJuridicaDAO() {
        return new MySqlLinkPessoaJuridicaDAO();
    }

    /**
     * Static, so it is called through the class name. Each call takes one connection from
     * ConnectionFactory, and that connection goes back through freeConnection, as
     * MySqlAbstractFCDAO's paired methods do.
     */
    public static Connection createConnection() throws DAOFactoryException {
        try {
            // Catching Exception rather than only SQLException means unchecked exceptions from the
            // pool also come out as the checked DAOFactoryException. The cause's text is appended
            // right after "Detalhes" with no separator, and the cause object is not chained.
            return ConnectionFactory.PegaCon();
        } catch(Exception e) {
            throw new DAOFactoryException("Não foi possível abrir uma conexão com o banco de dados MySQL.\n" +
                    "Detalhes" + e.getMessage());
        }
    }

    public static void freeConnection(Connection con) throws DAOFactoryException {
        try {
            // Uses the same message text as createConnection, so that text alone does not tell an
            // opening failure from a release failure. MySqlAbstractFCDAO's wrappers add different
            // prefixes that do.
            ConnectionFactory.freeCon(con);
        } catch(Exception e) {
            throw new DAOFactoryException("Não foi possível abrir uma conexão com o banco de dados MySQL.\n" +
                    "Detalhes" + e.getMessage());
        }
    }
}
