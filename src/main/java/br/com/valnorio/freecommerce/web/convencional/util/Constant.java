package br.com.valnorio.freecommerce.web.convencional.util;

/**
 * This class is declared to avoid getting up wrong the
 * Attributes in the session.
 * Note: new attributes must be added.
 */
public interface Constant {
	
	//Constantes dos atributos do sistema

	static final String ATR_USUARIOINFO = "usuarioInfo";
	
	/**
	 * Every value must stay distinct; two constants with the same string would address one
	 * attribute and overwrite each other's data.
	 */
	static final String ATR_COMPRADORINFO = "compradorInfo";
	
	static final String ATR_LOGININFO = "loginInfo";
	
	static final String ATR_NOMECLIENTE = "nomeCliente";
	
	static final String ATR_AUTORIZACAO = "autorizacao";
	
	static final String ATR_AUTORIZACOES = "autorizacoes";
	
	static final String ATR_LOCALIZACAO = "localizacao";
	//Lista de ofertas da empresa em questão
	static final String ATR_LISTAOFERTAS = "listaDeOfertas";
	
	/**
	 * The paged list has its own key apart from listaDeOfertas, so the full and paged lists can be
	 * held at the same time.
	 */
	static final String ATR_LISTAOFERTAS_PAGER = 
						"listaPaginadaDeOfertas";
	
	//Lista de ofertas do site
	static final String ATR_LISTAHOME = "listaHome";
	
	/**
	 * This key is likewise separate from listaHome, so both lists can coexist.
	 */
	static final String ATR_LISTAHOME_PAGER = 
						"listaPaginadaHome";
	
	/**
	 * These strings are attribute names, not class references, so renaming a form class does not
	 * change them.
	 */
	static final String ATR_PESSOAFISICAFORM = "PessoaFisicaForm";
	
	static final String ATR_PESSOAJURIDICAFORM = "PessoaJuridicaForm";
	
	static final String ATR_AUTORIZACAOCOMPRAFORM = "AutorizacaoCompraForm";
	
	//Lista de Estados em que existe fornecedores
	static final String ATR_LISTAESTADOS = "listaDeEstados";
	// Loja
	static final String ATR_LOJA = "Loja";
	//Lista com os dados de uma única empresa
	static final String ATR_EMPRESA = "listaEmpresa";
	//Palavra digitada no caixa de busca da tela básica
	static final String ATR_PALAVRADIGITADA = "palavraDigitada";
	// Produtos de um fornecedor // Lista de produtos
	static final String ATR_LISTAPRODUTOS = "listaDeProdutos";
	// Itens que serão listados na página
	static final String ATR_ITENSLISTADOS = "itensListados";
	// Alguma carcteristica do produto
	static final String ATR_LISTACARACTPRODUTO = "caracteristicasDoProduto";
	// Produto -> visão detalhada
	static final String ATR_PRODUTO = "produto";
	// Lista contendo as fotos de um produto
	static final String ATR_LISTA_FOTOS_PRODUTO = "listaFotosProdutos";
	// Lista de Produtos - PAGINADA
	static final String ATR_LISTAPRODUTOS_PAGER = "listaPaginadaDeProdutos";	
	// Lista de classes de Fornecedores
	static final String ATR_LISTACLASSES = "listaDeClasses";
	// Lista Classes nivel 1
	static final String ATR_LISTACLASSESNIVEL1 = "listaDeClassesNivel1";
	// Classe Escolhida após fazer uma paginação
	static final String ATR_CLASSEESCOLHIDA = "classeEscolhida";
	// Lista de autorizações de compra de um comprador autorizado
	static final String ATR_LISTA_AUTORIZACOES_COMPRA = "listaDeAutorizacoesCompra";
	// Lista de Cidades de uma Empresa
	static final String ATR_LISTACIDADESCOBRANCA = "listaDeCidadesCobranca";
	// Lista de Cidades de uma Empresa
	static final String ATR_LISTACIDADESFATURAMENTO = "listaDeCidadesFaturamento";
	// Lista de Cidades de uma Empresa
	static final String ATR_LISTACIDADESENTREGA = "listaDeCidadesEntrega";
	// Lista de Paises da Empresa
	static final String ATR_LISTAPAISES = "listaDePaises";
	// Carrinho de Compras
	static final String ATR_CARRINHO = "carrinho";	
	// Lista de Itens do Carrinho
	static final String ATR_ITENSCARRINHO = "itensCarrinho";
	// valorDoCarrinho
	static final String ATR_VALORCARRINHO = "valorDoCarrinho";
	// Lista de Condições de uma Forma de Pagamento
	static final String ATR_CONDICOES = "condicoes";
	// Lista de Fretes
	static final String ATR_FRETES = "fretes";
	// Frete
	static final String ATR_FRETE = "frete";
	// valFrete
	static final String ATR_VALFRETE = "valFrete";
	// Lista de Paises
	static final String ATR_PAISES = "paises";
	// pais
	static final String ATR_PAIS = "pais";
	// estados
	static final String ATR_ESTADOS = "estados";
	// estado
	static final String ATR_ESTADO = "estado";
	// cidades
	static final String ATR_CIDADES = "cidades";	
	// Autorizacao de Compra Escolhida
	static final String ATR_AUTORIZACAOCOMPRAESCOLHIDA = "autorizaoDeCompraEscolhida";
	// Parcelas de um pedido
	static final String ATR_PARCELAS = "parcelas";
	//Valores das Parcelas de um pedido
	static final String ATR_VALORESPARCELAS = "valoresDaParcela";
	// Condicao selecionada para a compra atual
	static final String ATR_CONDICAO = "condicao";
	// Valor do pedido Com Juros
	static final String ATR_VALORPEDIDOCOMJUROS = "valorDoPedidoComJuros";
	// Valor total do pedido
	static final String ATR_VALORTOTALPEDIDO = "valorTotalPedido";
	// Valor do pedido com a taxa de frete
	static final String ATR_VALORPEDIDOFRETE = "valorPedidoFrete";
	// Valor dos juros de um financiamento
	static final String ATR_VALORJUROS = "valorDoJuros";
	// Valor dos juros em porcentagem(%)
	static final String ATR_JUROS = "juros";
	// Comprador da compra
	static final String ATR_COMPRADOR = "comprador";
	// Objeto de pessoa -> pode ser pessoa física ou jurídica
	static final String ATR_PESSOA = "pessoa";
	// Objeto pessoa Física
	static final String ATR_PESSOAFISICA = "pessoaFisica";
	// Objeto Pessoa jurídica
	static final String ATR_PESSOAJURIDICA = "pessoaJuridica";
	// Nome de Uma pessoa física
	static final String ATR_NOMEPF = "nomePessoaFisica";
	// Nome de uma pessoa jurídica
	static final String ATR_NOMEPJ = "nomePessoaJuridica";
	// Formas de pagamento aceitas por uma loja / Empresa
	static final String ATR_FORMASPAGAMENTO = "formasPagamento";
	// Lista de Entidades Financeiras de uma dada FormaDePagamento
	static final String ATR_ENTIDADEFINANCEIRA = "entidadeFinanceira";
	// Dados de cobrança de um pedido -> pedidos de compra
	static final String ATR_DADOSCOBRANCA = "dadosDaCobrança";
	// atributo o qual contem um certo pedido de compra a ser visualizado
	static final String ATR_PEDIDOVISUALIZAR = "visualizarPedido";
	// situacao dos pedidos SituacaoPedidoValue
	static final String ATR_SITPEDIDOS = "situacaoDosPedidos";
	
	//Constantes gerais do sistema
	static final int TAMANHO_CAMPO_VALOR_DOCUMENTO = 10;
	/**
	 * Interface fields are implicitly public, static and final compile-time constants. Their
	 * values are copied into the classes that use them, so a change here takes effect only after
	 * those classes are recompiled.
	 */
	static final int TAMANHO_CONTA_CEDENTE = 7;
	static final int TAMANHO_NOSSO_NUMERO_BRADESCO = 11;
	static final int TAMANHO_AGENCIA = 4;
	
	

}
