/*
 * Runs checkout end to end over HTTP. Once per class, montaALoja uses admin pages and direct SQL
 * to build the freight, bank, two-installment plan, payment conditions and two products, and keeps
 * the product ids in static fields that every test reads. Tests move through clienteNoFrete (cart,
 * login prompt, registration), ateAConfirmacao (freight, condition, card data when paying by card)
 * and confirma, or post fecharPedido.fc directly. Ids are scraped from the returned HTML with
 * grupo, and the suffix S tags every name so that rows from other runs do not match. Expected
 * totals follow from prices 10 and 20, 2% interest, and freight of 10 in the capital or 12,50
 * elsewhere.
 */
package br.com.valnorio.freecommerce.web.convencional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.valnorio.freecommerce.web.Navegador;

import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Fechamento do pedido na loja (cartão, boleto e depósito), situação dos pedidos e boleto de uma parcela.
 * A loja é montada uma vez, como a administração a monta: um frete com preço para 1 kg em SP
 * e RJ, um banco (237) que emite boleto, um parcelamento em duas vezes com 2% de juros e as condições de
 * cartão, boleto e depósito com eles; os dois produtos (0,5 kg cada) entram pelo banco, como em VitrineIT.
 */
public class PedidoIT {
	private static final String FP = "/convencional/fecharPedido/";
	private static final String PF = "/convencional/cliente/pessoaFisica/";
	/**
	 * Up to nine digits of nanoTime, appended to every name created here so the regexes find this
	 * run's rows.
	 */
	private static final String S = String.valueOf(System.nanoTime() % 1000000000L);
	/**
	 * Card expiry year two years after the current one, so the expiry check passes. The
	 * confirmation text is checked against it too.
	 */
	private static final String ANO = String.valueOf(Year.now().getValue() + 2);
	/**
	 * Product ids set by montaALoja. They stay null until it runs.
	 */
	private static String lapis, caneta;

	@BeforeClass
	public static void montaALoja() throws Exception {
		Navegador adm = new Navegador();
		adm.entrarComoMaster();
		String fretes = adm.post("/administracao/negocios/frete/insere.fc", "frete.nom_Empres", "Transp " + S, "frete.nom_Servic", "Sedex",
			"frete.idc_Dispon", "true");
		// The new freight's id is read from the table cell just before the cell holding its
		// company name.
		String frete = grupo(fretes, "<td>(\\d+)</td>\\s*<td>Transp " + S + "</td>");
		for (String uf : new String[] {"SP", "RJ"}) {
			// Only 1.0 kg is priced. One of each 0.5 kg product adds up to exactly that, costing
			// 10 in the capital and 12,50 in the interior, and only for SP and RJ.
			adm.post("/administracao/negocios/frete/freteEstado/altera.fc", "frete.id_Frete", frete, "frete.estado", uf, "frete.peso", "",
				"id_Frete", frete, "nom_Estado_Destin", uf, "pes_Produt", "1.0", "valorFreteCapital", "10", "valorFreteInterior", "12,50",
				"tempoEntregaCapital", "2", "tempoEntregaInterior", "3");
		}
		String bancos = adm.post("/administracao/financas/entidadeFinanceira/insere.fc", "entidadeFinanceira.tipo_Entid", "Banco",
			"entidadeFinanceira.nom_Entid", "Banco " + S, "entidadeGeraBoleto", "", "entidadeFinanceira.num_Banco", "237",
			"entidadeFinanceira.num_Agenc", "1234", "entidadeFinanceira.dig_Agencia", "5", "entidadeFinanceira.num_Conta", "1234567",
			"entidadeFinanceira.dig_Conta", "8", "entidadeFinanceira.num_Cart", "09", "entidadeFinanceira.esp_Doc", "DM",
			"entidadeFinanceira.idc_Aceite", "N", "num_Sequencial", "");
		// Lazy match from the bank's name to the first id_Entid_Financ link after it.
		String banco = grupo(bancos, "Banco " + S + "[\\s\\S]*?id_Entid_Financ=(\\d+)");
		// The description, 2% interest and count of 2 are posted first, in the same session.
		// insere.fc then repeats num_Dias and percentoParcela, giving days 0 and 30 at 50% each.
		adm.post("/administracao/financas/parcelamento/calculaParcela.fc", "parcelamento.des_Parcel", "Duas " + S, "val_Juros", "2",
			"num_Parcel", "2", "idc_Dispon", "true");
		String parcelamento = grupo(adm.post("/administracao/financas/parcelamento/insere.fc", "num_Dias", "0", "num_Dias", "30",
			"percentoParcela", "50", "percentoParcela", "50"), "Duas " + S + "[\\s\\S]*?id_Parcel=(\\d+)");
		String formas = adm.get("/administracao/financas/formaPagamento/lista.fc");
		// Creates one condition for each form letter C, B and D, all using this bank and plan.
		// Each form id is found after the cell holding its letter.
		for (String forma : new String[] {"C", "B", "D"}) {
			adm.post("/administracao/financas/condicao/insere.fc", "formaPagamento",
				grupo(formas, "<td>" + forma + "</td>[\\s\\S]*?formaPagamento.id_Forma_Pagto=(\\d+)"), "entidadeFinanceira", banco,
				"parcelamento", parcelamento, "condicao.idc_Dispon", "true");
		}
		// INSERT IGNORE tolerates class 8801 already existing. The manufacturer and unit carry S,
		// so they are new rows.
		Navegador.sql("INSERT IGNORE INTO fc_classe_produto VALUES ('8801', 'Papelaria')");
		Navegador.sql("INSERT INTO fc_fabricante VALUES (NULL, ?)", "Fab " + S);
		Navegador.sql("INSERT INTO fc_unidade_medida (cod_unid, des_unid) VALUES (?, 'Unidade')", "P" + S);
		lapis = produto("Lapis " + S, 10);
		caneta = produto("Caneta " + S, 20);
	}

	private static String produto(String nome, double preco) throws Exception {
		// Stock 100, weight 0.5, available 's' and currency 1. The unit and manufacturer are
		// looked up by their S names, with max() taking the newest manufacturer of that name.
		Navegador.sql("INSERT INTO fc_produto (cod_produt, nom_produt, cod_classe, id_unid, id_fabric, pre_produt, qtd_estoq, pes_produt,"
			+ " idc_dispon, id_moeda) VALUES (?, ?, '8801', (SELECT id_unid FROM fc_unidade_medida WHERE cod_unid = ?),"
			+ " (SELECT max(id_fabric) FROM fc_fabricante WHERE nom_fabric = ?), ?, 100, 0.5, 's', 1)", nome, nome, "P" + S, "Fab " + S, preco);
		// The product code equals its name, so the id is found by the name.
		return Navegador.consulta("SELECT id_produt FROM fc_produto WHERE cod_produt = ?", nome);
	}

	/** Põe os dois produtos no carrinho e pede "fechar pedido": devolve a página seguinte. */
	private static String fecharPedido(Navegador nav) throws Exception {
		// Adds one of each product. After an order empties the cart, calling this again rebuilds
		// the same 30,00 cart.
		nav.get("/convencional/carrinho/adicionar.fc?id_Produt=" + lapis);
		nav.get("/convencional/carrinho/adicionar.fc?id_Produt=" + caneta);
		return nav.post("/convencional/carrinho/redirect.fc", "forward", "fechar pedido");
	}

	/** Um cliente que põe os dois produtos no carrinho, pede "fechar pedido" e se cadastra: devolve a página do frete. */
	private static String clienteNoFrete(Navegador nav, String nome) throws Exception {
		nav.get("/");
		// A visitor who asks to close the order gets the login page, recognised by its password
		// field.
		assertTrue(fecharPedido(nav).contains("name=\"password\""));
		nav.get(PF + "cadastro.fc");
		// Because closing the order is pending, the registration response is the freight page and
		// not the profile.
		return nav.post(PF + "insere.fc", cadastro(nome, "tipoCadastro", "1", "pessoaFisica.id_Senha", "abc123", "confirmacaoSenha", "abc123",
			"num_Cnpj", "", "forward", ""));
	}

	/** Frete para a cidade, a condição da forma (Cartão, Boleto, Depósito) e, no cartão, os dados dele; devolve a confirmação. */
	private static String ateAConfirmacao(Navegador nav, String freteDaPagina, String cidade, String forma) throws Exception {
		// The freight id comes from the radio just before the "Transp S" cell. The other fields
		// are sent as the freight page sends them.
		String condicao = nav.post(FP + "calcularFrete.fc", "paisEstadoCidadeFreteValidation", "1", "pedido.val_Frete", "0",
			"pedido.sig_Estado_Entreg", "SP", "pedido.nom_Pais_Entreg", "Brasil", "pedido.nom_Cidade_Entreg", cidade,
			"pedido.id_Frete", grupo(freteDaPagina, "value=\"(\\d+)\"[^>]*></td>\\s*<td>Transp " + S + "<"));
		// Takes the condition radio whose row shows the form name and then "Banco S", for example
		// "Depósito".
		String id = grupo(condicao, "value=\"(\\d+)\"[^>]*></td>\\s*<td>" + forma + "[^<]*</td>\\s*<td>Banco " + S + "<");
		String pagina = nav.post(FP + "calcularPedido.fc", entrega("pedido.id_Condic", id));
		// Only the card condition adds a card-data step before the confirmation.
		if (forma.equals("Cartão")) {
			assertTrue(pagina, pagina.contains("cartão Banco " + S));
			pagina = nav.post(FP + "valida.fc", "dadosCartaoValidation", "1", "pedido.nom_Usuar_Cartao", "Ana Titular", "pedido.dt_Nasc",
				"15/03/1980", "pedido.num_Cartao", "4111111111111111", "pedido.cod_Identf", "123", "mes", "12", "ano", ANO);
		}
		assertTrue(pagina, pagina.contains("Confirmar o pedido"));
		return pagina;
	}

	/** Envia a confirmação como a página a envia (sem cartão, ela apaga o cartão guardado no form); devolve o pedido gravado. */
	private static String confirma(Navegador nav, String confirmacao) throws Exception {
		List<String> campos = new ArrayList<>();
		// Collects only hidden inputs whose value is exactly empty, with name before value. Each
		// one is sent back empty, in page order.
		Matcher m = Pattern.compile("<input type=\"hidden\" name=\"([^\"]+)\" value=\"\">").matcher(confirmacao);
		while (m.find()) {
			campos.add(m.group(1));
			campos.add("");
		}
		String pedido = nav.post(FP + "fecharPedido.fc", campos.toArray(new String[0]));
		assertTrue(pedido, pedido.contains("Pedido registrado."));
		return pedido;
	}

	@Test
	public void cartaoBoletoEDepositoTerminamEmPedidosGravados() throws Exception {
		Navegador nav = new Navegador();
		String frete = clienteNoFrete(nav, "Ana" + S + " Compra");
		// The registration address, Campinas, arrives preselected on the freight page.
		assertTrue(frete, frete.contains("Entrega para: Ana" + S + " Compra") && frete.contains("value=\"Campinas\" selected"));

		String confirmacao = ateAConfirmacao(nav, frete, "São Paulo", "Cartão");
		// 30,00 com 2% de juros, mais 10,00 de frete na capital, em duas parcelas
		assertTrue(confirmacao, confirmacao.contains("R$ 40,60") && confirmacao.contains("R$ 20,30") && confirmacao.contains("validade\n    12/" + ANO));
		String pedido = confirma(nav, confirmacao);
		String cartao = numero(pedido);
		// o pedido lista os itens; o carrinho fica vazio e a confirmação repetida não grava outro pedido
		assertTrue(pedido, pedido.contains("Lapis " + S) && pedido.contains("Caneta " + S));
		String carrinho = nav.get("/convencional/carrinho/carrinho.jsp");
		assertTrue(carrinho, carrinho.contains("Seu carrinho está vazio.") && VitrineIT.totalDoTopo(carrinho, "0,00"));
		// Posting the confirmation again with no fields must show the empty cart and must not
		// register a second order.
		carrinho = nav.post(FP + "fecharPedido.fc");
		assertTrue(carrinho, carrinho.contains("Seu carrinho está vazio.") && !carrinho.contains("Pedido registrado."));

		// o depósito logo depois do cartão não leva o cartão, mesmo sem os campos que a confirmação apaga
		confirmacao = ateAConfirmacao(nav, fecharPedido(nav), "Campinas", "Depósito");
		assertTrue(confirmacao, confirmacao.contains("Faça o depósito em Banco " + S + ":\n    banco 237"));
		// Posted with no fields at all. The query concatenates the three card columns with nulls
		// turned into "", so an empty result means none is stored.
		String deposito = numero(nav.post(FP + "fecharPedido.fc"));
		assertEquals("", Navegador.consulta("SELECT concat(ifnull(num_cartao, ''), ifnull(nom_usuar_cartao, ''), ifnull(dt_valid, ''))"
			+ " FROM fc_pedido WHERE num_pedido = ?", deposito));

		confirmacao = ateAConfirmacao(nav, fecharPedido(nav), "Campinas", "Boleto");
		// Interior freight: 30,60 + 12,50 = 43,10.
		assertTrue(confirmacao, confirmacao.contains("R$ 43,10") && confirmacao.contains("imprima o boleto"));
		String boleto = numero(confirma(nav, confirmacao));

		// a administração vê os três pedidos; só o do cartão guarda o número (cifrado, ela o decifra)
		Navegador adm = new Navegador();
		adm.entrarComoMaster();
		// Only this order's admin page shows the card number in full.
		pedido = adm.get("/administracao/negocios/pedido/pesquisa.fc?num_Pedido=" + cartao);
		assertTrue(pedido, pedido.contains("4111111111111111") && pedido.contains("Lapis " + S) && pedido.contains("Caneta " + S));
		for (String num : new String[] {boleto, deposito}) {
			pedido = adm.get("/administracao/negocios/pedido/pesquisa.fc?num_Pedido=" + num);
			assertTrue(pedido, pedido.contains("Caneta " + S) && !pedido.contains("4111111111111111"));
		}
	}

	@Test
	public void meusPedidosListaEMostraItensParcelasEBoletos() throws Exception {
		Navegador nav = new Navegador();
		String frete = clienteNoFrete(nav, "Bia" + S + " Pedidos");
		String num = numero(confirma(nav, ateAConfirmacao(nav, frete, "Campinas", "Boleto")));
		// Once the client is logged in, the home page links to the order list.
		String lista = nav.get("/");
		assertTrue(lista, lista.contains("/convencional/situacaoPedido/lista.fc"));
		lista = nav.get("/convencional/situacaoPedido/lista.fc");
		// A new order is listed with its total and the status "Não atendido".
		assertTrue(lista, lista.contains("num_Pedido=" + num + "\">" + num + "</a>") && lista.contains("R$ 43,10") && lista.contains("Não atendido"));
		String pedido = nav.get("/convencional/situacaoPedido/visualizar.fc?num_Pedido=" + num);
		assertTrue(pedido, pedido.contains("<h2>Pedido " + num + "</h2>") && pedido.contains("Lapis " + S) && pedido.contains("Caneta " + S));
		// The boleto page lists the 2,0% interest and the interior freight of 12,50.
		assertTrue(pedido, pedido.contains("Boleto Bancário") && pedido.contains("(juros de 2,0%)") && pedido.contains("12,50"));
		// Splitting on a marker gives one piece more than the matches, so each marker appears
		// exactly twice. That is 43,10 / 2 = 21,55 per installment, with one print link each.
		assertTrue(pedido, pedido.split("21,55</td>").length - 1 == 2 && pedido.split("Imprimir o boleto").length - 1 == 2);

		// quem não entrou na loja não vê pedidos
		Navegador visitante = new Navegador();
		lista = visitante.get("/convencional/situacaoPedido/lista.fc");
		// The list answers 200 with the empty message, while the order page answers 401 and shows
		// no items.
		assertTrue(lista, visitante.status == 200 && lista.contains("Você ainda não fez pedidos."));
		pedido = visitante.get("/convencional/situacaoPedido/visualizar.fc?num_Pedido=" + num);
		assertTrue(pedido, visitante.status == 401 && !pedido.contains("Lapis " + S));
	}

	@Test
	public void boletoDeUmaParcelaComLinhaDigitavelECodigoDeBarras() throws Exception {
		Navegador nav = new Navegador();
		String frete = clienteNoFrete(nav, "Cris" + S + " Boleto");
		String pedido = confirma(nav, ateAConfirmacao(nav, frete, "Campinas", "Boleto"));
		// Follows the link whose href contains gerar.fc?data= on the order page.
		String boleto = nav.get(grupo(pedido, "href=\"([^\"]*gerar\\.fc\\?data=[^\"]+)\""));
		assertTrue(boleto, boleto.contains("Cris" + S + " Boleto") && boleto.contains("Minha Empresa") && boleto.contains("<b>21,55</b>"));
		assertTrue(boleto, boleto.contains("<small>Pedido</small><br>" + numero(pedido)));
		// The typed line must start with bank number 237, followed by groups of 5, 5.6, 5.6
		// digits, a single digit and a run of digits.
		assertTrue(boleto, Pattern.compile("<b>237\\d\\d\\.\\d{5} \\d{5}\\.\\d{6} \\d{5}\\.\\d{6} \\d \\d+</b>").matcher(boleto).find());
		// More than 100 pieces means at least 100 bar images: p or b, 1 or 3 wide, 50 high.
		assertTrue(boleto, boleto.split("/images/[pb]\\.gif\" width=\"[13]\" height=\"50\"").length > 100);
	}

	@Test
	public void camposEmBrancoEEstadoSemFreteVoltamComAMensagem() throws Exception {
		Navegador nav = new Navegador();
		String frete = clienteNoFrete(nav, "Dora" + S + " Erros");
		// An empty city and no id_Frete bring both messages back together.
		String pagina = nav.post(FP + "calcularFrete.fc", "paisEstadoCidadeFreteValidation", "1", "pedido.val_Frete", "0",
			"pedido.sig_Estado_Entreg", "SP", "pedido.nom_Pais_Entreg", "Brasil", "pedido.nom_Cidade_Entreg", "");
		assertTrue(pagina, pagina.contains("Selecione a cidade de entrega.") && pagina.contains("Selecione o frete."));
		// AC has no freight because montaALoja priced only SP and RJ.
		pagina = nav.post(FP + "listarCidades.fc", "pedido.sig_Estado_Entreg", "AC");
		assertTrue(pagina, pagina.contains("Não há frete disponível para o local de entrega escolhido.") && pagina.contains("value=\"AC\" selected"));
		pagina = nav.post(FP + "listarCidades.fc", "pedido.sig_Estado_Entreg", "SP");
		assertTrue(pagina, pagina.contains("Transp " + S) && pagina.contains("value=\"São Paulo\""));

		// A valid freight choice for Campinas moves on to the condition page. Its response
		// supplies the card condition id used below.
		String condicao = nav.post(FP + "calcularFrete.fc", "paisEstadoCidadeFreteValidation", "1", "pedido.val_Frete", "0",
			"pedido.sig_Estado_Entreg", "SP", "pedido.nom_Pais_Entreg", "Brasil", "pedido.nom_Cidade_Entreg", "Campinas",
			"pedido.id_Frete", grupo(frete, "value=\"(\\d+)\"[^>]*></td>\\s*<td>Transp " + S + "<"));
		// Sends no id_Condic, an address of one space and an empty CEP, expecting three messages
		// with the conditions still listed.
		pagina = nav.post(FP + "calcularPedido.fc", "dadosEntregaCondicaoPagamentoValidation", "1", "pedido.des_Ender_Entreg", " ",
			"pedido.num_Cep_Entreg", "");
		assertTrue(pagina, pagina.contains("Selecione a condição de pagamento.") && pagina.contains("Informe o endereço de entrega.")
			&& pagina.contains("Informe o CEP de entrega.") && pagina.contains("Banco " + S));

		String id = grupo(condicao, "value=\"(\\d+)\"[^>]*></td>\\s*<td>Cartão[^<]*</td>\\s*<td>Banco " + S + "<");
		nav.post(FP + "calcularPedido.fc", entrega("pedido.id_Condic", id));
		// An empty holder and number, a five-character code over the four-character limit, and
		// expiry 01/2001 each give their own message.
		pagina = nav.post(FP + "valida.fc", "dadosCartaoValidation", "1", "pedido.nom_Usuar_Cartao", "", "pedido.dt_Nasc", "15/03/1980",
			"pedido.num_Cartao", "", "pedido.cod_Identf", "12345", "mes", "01", "ano", "2001");
		assertTrue(pagina, pagina.contains("Informe o nome do titular do cartão.") && pagina.contains("Informe o número do cartão.")
			&& pagina.contains("no máximo 4 caracteres") && pagina.contains("A validade do cartão já expirou."));

		// com o carrinho vazio, a confirmação não grava e volta ao carrinho
		nav.get("/convencional/carrinho/limpar.fc");
		// The cart was just emptied, so the confirmation falls back to the cart.
		pagina = nav.post(FP + "fecharPedido.fc");
		assertTrue(pagina, pagina.contains("Seu carrinho está vazio.") && !pagina.contains("Pedido registrado."));
	}

	@Test
	public void quemCompraParaUmaEmpresaEscolheAAutorizacao() throws Exception {
		Navegador nav = new Navegador();
		nav.get(PF + "cadastro.fc");
		String nome = "Eva" + S + " Empresa";
		String meu = nav.post(PF + "insere.fc", cadastro(nome, "tipoCadastro", "1", "pessoaFisica.id_Senha", "abc123", "confirmacaoSenha",
			"abc123", "num_Cnpj", "", "forward", ""));
		// The profile form with forward cadastrarPessoaJuridica. The person id is scraped from the
		// registration result.
		nav.post(PF + "redirect.fc", cadastro(nome, "pessoaFisica.id_Pessoa", grupo(meu, "name=\"pessoaFisica.id_Pessoa\" value=\"(\\d+)\""),
			"pessoaFisica.idc_Acesso", "true", "tipoCadastro", "0", "forward", "cadastrarPessoaJuridica"));
		String cnpj = Navegador.cnpj();
		String pj = nav.post("/convencional/cliente/pessoaJuridica/pesquisaCnpj.fc", "num_Cnpj", cnpj);
		// Company fields sent with both insert flags copied from the CNPJ page and all ids empty.
		List<String> campos = new ArrayList<>(Arrays.asList("forward", "", "empresa.nom_Empres", "Firma " + S, "empresa.nom_Fantas", "",
			"pessoaJuridica.num_Cnpj", cnpj, "pessoaJuridica.insc_Est", "111222333", "pessoaJuridica.des_Ender", "Av. Brasil, 100",
			"pessoaJuridica.nom_Bairro", "Centro", "pessoaJuridica.num_Cep", "20000-000", "pessoaJuridica.sig_Estado", "RJ",
			"pessoaJuridica.nom_Cidade", "Niterói", "pessoaJuridica.nom_Pais", "Brasil", "pessoaJuridica.num_Telef1", "2122223333",
			"inserirEmpresa", grupo(pj, "name=\"inserirEmpresa\" value=\"(\\w+)\""), "empresa.id_Empres", "", "pessoaJuridica.id_Pessoa", "",
			"inserirPessoaJuridica", grupo(pj, "name=\"inserirPessoaJuridica\" value=\"(\\w+)\""), "pessoaJuridica.id_Empres", ""));
		for (String campo : new String[] {"des_Complm", "num_Fax", "num_Telef2", "num_Telef3", "des_Refer_Entreg"}) {
			campos.addAll(Arrays.asList("pessoaJuridica." + campo, ""));
		}
		// Billing and delivery fields, interleaved and all empty.
		for (String campo : new String[] {"des_Ender", "des_Complm", "nom_Bairro", "num_Cep", "sig_Estado", "nom_Cidade", "nom_Pais"}) {
			campos.addAll(Arrays.asList("pessoaJuridica." + campo + "_Cobran", "", "pessoaJuridica." + campo + "_Entreg", ""));
		}
		assertTrue(nav.post("/convencional/cliente/pessoaJuridica/insere.fc", campos.toArray(new String[0])).contains("Firma " + S));

		nav.get("/convencional/carrinho/adicionar.fc?id_Produt=" + lapis);
		// For a client with a company, closing the order first lists purchase authorizations: one
		// for herself and one for "Firma S".
		String autorizacoes = nav.post("/convencional/carrinho/redirect.fc", "forward", "fechar pedido");
		assertTrue(autorizacoes, autorizacoes.contains("Para mim (" + nome + ")") && autorizacoes.contains("Firma " + S));
		// Posting without id_Aut_Compra asks for a choice.
		String pagina = nav.post(FP + "defineAutCompra.fc", "autorizacoesValidation", "1");
		assertTrue(pagina, pagina.contains("Selecione uma autorização de compra."));
		String outro = "Ivo" + S + " Outro";
		Navegador dele = new Navegador();
		dele.get(PF + "cadastro.fc");
		dele.post(PF + "insere.fc", cadastro(outro, "tipoCadastro", "1", "pessoaFisica.id_Senha", "abc123", "confirmacaoSenha",
			"abc123", "num_Cnpj", "", "forward", ""));
		pagina = nav.post(FP + "defineAutCompra.fc", "autorizacoesValidation", "1", "id_Aut_Compra", Navegador.consulta("SELECT id_aut_compra"
			+ " FROM fc_aut_compra WHERE id_comprador = (SELECT id_comprador FROM fc_comprador WHERE id_login = ?)", outro.replace(' ', '.') + "@exemplo.com"));
		assertTrue(pagina, pagina.contains("Selecione uma autorização de compra.") && !pagina.contains(outro));
		pagina = nav.post(FP + "defineAutCompra.fc", "autorizacoesValidation", "1", "id_Aut_Compra",
			grupo(autorizacoes, "value=\"(\\d+)\"[^>]*></td>\\s*<td>Firma " + S));
		// Choosing the firm sends delivery to the firm's Niterói address and lists this freight.
		assertTrue(pagina, pagina.contains("Entrega para: Firma " + S) && pagina.contains("value=\"Niterói\" selected") && pagina.contains("Transp " + S));
	}

	// ---- ajudantes

	/** Os campos da pessoa física, como a página de cadastro os envia, e os extras. */
	private static String[] cadastro(String nome, String... extra) {
		// Draws a new CPF on each call. The login is the name with spaces turned into dots,
		// followed by @exemplo.com.
		return Navegador.junta(new String[] {"pessoaFisica.nom_Client", nome,
			"pessoaFisica.num_Cpf", Navegador.cpf(),
			"pessoaFisica.id_Login", nome.replace(' ', '.') + "@exemplo.com", "pessoaFisica.num_Ident", "", "data", "15/03/1980",
			"pessoaFisica.tip_Sexo", "false", "pessoaFisica.stt_Estado_Civil", "", "pessoaFisica.des_Ender", "Rua A, 1", "pessoaFisica.des_Complm", "",
			"pessoaFisica.nom_Bairro", "Centro", "pessoaFisica.num_Cep", "13000-000", "pessoaFisica.sig_Estado", "SP",
			"pessoaFisica.nom_Cidade", "Campinas", "pessoaFisica.nom_Pais", "Brasil", "pessoaFisica.num_Telef1", "1933334444",
			"pessoaFisica.num_Celula", "", "pessoaFisica.num_Fax", "", "pessoaFisica.idc_Recebt_Mail", "true"}, extra);
	}

	/** O endereço de entrega da página da condição de pagamento, com o modo de validação dela. */
	private static String[] entrega(String... extra) {
		// Delivery fields with the condition page's validation flag. The extras, such as
		// pedido.id_Condic, are added after them.
		return Navegador.junta(new String[] {"dadosEntregaCondicaoPagamentoValidation", "1", "pedido.nom_Destno_Entreg", "Ana",
			"pedido.des_Ender_Entreg", "Rua A, 1", "pedido.des_Complm_Entreg", "", "pedido.nom_Bairro_Entreg", "Centro",
			"pedido.num_Cep_Entreg", "13000-000", "pedido.des_Refer", ""}, extra);
	}

	private static String numero(String pedido) {
		// The order number comes from the "Pedido N" heading.
		return grupo(pedido, "<h2>Pedido (\\d+)</h2>");
	}

	private static String grupo(String pagina, String regex) {
		Matcher m = Pattern.compile(regex).matcher(pagina);
		// If there is no match, the test fails with the regex and the page in the message.
		// Otherwise the first capture group is returned.
		assertTrue(regex + " em " + pagina, m.find());
		return m.group(1);
	}
}
