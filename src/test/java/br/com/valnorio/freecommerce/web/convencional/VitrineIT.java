/*
 * Integration tests that seed products straight into the database with Navegador.sql, then drive
 * the storefront through Navegador sessions and check the returned HTML. Each product comes from
 * produto, which records its id, and the photo test records its image ids, so the @After method
 * can delete both. Store texts are swapped for a single request by paginaComTextoDaLoja and
 * restored in a finally block. Product and text values carry a System.nanoTime() suffix, so
 * assertions match only what the current test wrote.
 */
package br.com.valnorio.freecommerce.web.convencional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.valnorio.freecommerce.web.Navegador;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * A vitrine da loja: ofertas, busca e menu de produtos, detalhe, carrinho, a empresa e as condições de compra.
 * Ainda não há páginas de catálogo neste ramo: os produtos entram pelo banco, como o cadastro os grava.
 */
public class VitrineIT {

	/**
	 * Ids of the products inserted by produto. JUnit 4 creates a new instance for each test, so
	 * this list starts empty in every test, and the seeding step in produto runs once per test.
	 */
	private final List<String> produtos = new ArrayList<String>();
	/**
	 * Ids of the images inserted by the detail test, which apagaOsProdutos deletes after the test.
	 */
	private final List<Integer> fotos = new ArrayList<Integer>();

	/**
	 * Grava um produto disponível (classe 8801 ou a subclasse 88010001) e devolve o seu id. Oferta 0 = sem oferta.
	 */
	private String produto(String nome, String classe, double preco, double oferta, double limite) throws Exception {
		// On the first product of a test, this seeds the classes, a manufacturer and a unit.
		// INSERT IGNORE skips classes that already exist. The product insert then picks the newest
		// manufacturer and unit through max(id).
		if (produtos.isEmpty()) {
			Navegador.sql("INSERT IGNORE INTO fc_classe_produto VALUES ('8801', 'Papelaria'), ('88010001', 'Canetas')");
			Navegador.sql("INSERT INTO fc_fabricante VALUES (NULL, 'Vitrine fabricante')");
			Navegador.sql("INSERT INTO fc_unidade_medida (cod_unid, des_unid) VALUES (?, 'Unidade')", "V" + (System.nanoTime() % 100000000));
		}
		// A code unique to this call; it is the only way to read back the generated id after the
		// insert.
		String codigo = "V" + System.nanoTime();
		// oferta is bound twice: once as pre_ofert and once to the IF. A positive offer gets a
		// validity date 30 days ahead, and 0 leaves dt_valid NULL. Stock is 100. The limit is
		// stored as given, and the tests pass 0 for the products they treat as unlimited.
		Navegador.sql("INSERT INTO fc_produto (cod_produt, nom_produt, des_produt, cod_classe, id_unid, id_fabric, pre_produt,"
			+ " pre_ofert, dt_valid, qtd_estoq, qtd_limite_cli, pes_produt, idc_dispon, id_moeda) VALUES (?, ?, 'Produto de teste', ?,"
			+ " (SELECT max(id_unid) FROM fc_unidade_medida), (SELECT max(id_fabric) FROM fc_fabricante), ?, ?,"
			+ " IF(? > 0, DATE_ADD(CURDATE(), INTERVAL 30 DAY), NULL), 100, ?, 0.5, 's', 1)",
			codigo, nome, classe, preco, oferta, oferta, limite);
		// consulta returns the value as a String, which is the form the page URLs and later SQL
		// parameters take.
		String id = Navegador.consulta("SELECT id_produt FROM fc_produto WHERE cod_produt = ?", codigo);
		produtos.add(id);
		return id;
	}

	/** Apaga os produtos e fotos do teste, para que as suas ofertas não empurrem as de outros testes de página. */
	@After
	public void apagaOsProdutos() throws Exception {
		// Only rows recorded in the two lists are deleted; the seeded classes, manufacturer and
		// unit remain in the database.
		for (String id : produtos) {
			Navegador.sql("DELETE FROM fc_produto WHERE id_produt = ?", id);
		}
		for (Integer foto : fotos) {
			Navegador.sql("DELETE FROM fc_imagem WHERE id_imagem = ?", foto);
		}
	}

	@Test
	public void ofertasPaginadasEComFotos() throws Exception {
		String nome = "Agenda " + System.nanoTime();
		// Creates 11 offers, one more than a 10-item page holds.
		for (int i = 0; i < 11; i++) {
			produto(nome + " n" + i, "8801", 30, 25, 0);
		}
		Navegador nav = new Navegador();
		nav.get("/");
		String pagina = nav.get("/convencional/oferta/lista.fc");
		// a loja mostra 10 produtos por página (fc_loja.prod_pagina): as 11 ofertas pedem uma segunda página
		assertTrue(pagina, pagina.contains("/convencional/oferta/lista.fc?pager_page=1"));
		// split gives one more piece than there are buy links, so length - 1 counts them. The
		// bound is at most 10 because offers already in the database can share the page.
		assertTrue(pagina, pagina.split("Comprar</a>").length - 1 <= 10);
		// Every one of the 11 names must appear on the photo listing. The trailing "<" keeps "n1"
		// from also matching "n10".
		String fotos = nav.get("/convencional/oferta/listaFoto.fc");
		for (int i = 0; i < 11; i++) {
			assertTrue(fotos, fotos.contains(nome + " n" + i + "<"));
		}
	}

	@Test
	public void buscaPorPalavraEClasseEMenuDeClasses() throws Exception {
		String palavra = "Marcador" + System.nanoTime();
		produto(palavra + " azul", "88010001", 7, 0, 0);
		produto(palavra + " preto", "8801", 6, 0, 0);
		Navegador nav = new Navegador();
		String home = nav.get("/");
		// The description is read back because INSERT IGNORE keeps whatever text an existing
		// 88010001 row already has.
		String subclasse = Navegador.consulta("SELECT des_classe FROM fc_classe_produto WHERE cod_classe = '88010001'");
		assertTrue(home, home.contains("?cod_Classe=88010001\">" + subclasse + "</a>"));

		// Class "0" searches every class, and since the word is unique only the two products just
		// created match.
		String todas = nav.post("/convencional/produtos/lista.fc", "palavraDigitada", palavra, "classeEscolhida", "0");
		assertTrue(todas, todas.contains("2 produto(s) encontrado(s)"));
		assertTrue(todas, todas.contains(palavra + " azul") && todas.contains(palavra + " preto"));

		// Restricting the search to the subclass excludes the product filed under the parent class
		// 8801.
		String naClasse = nav.post("/convencional/produtos/lista.fc", "palavraDigitada", palavra, "classeEscolhida", "88010001");
		assertTrue(naClasse, naClasse.contains(palavra + " azul"));
		assertFalse(naClasse, naClasse.contains(palavra + " preto"));

		String menu = nav.get("/convencional/produtos/menu.fc?cod_Classe=88010001");
		assertTrue(menu, menu.contains(palavra + " azul"));
		assertFalse(menu, menu.contains(palavra + " preto"));
	}

	@Test
	public void detalheDoProdutoComCaracteristicasEFotos() throws Exception {
		String nome = "Caderno " + System.nanoTime();
		String id = produto(nome, "8801", 12, 10, 0);
		// The image id is derived from nanoTime made non-negative; the second image takes the next
		// integer.
		int foto1 = Math.abs((int) System.nanoTime());
		int foto2 = foto1 + 1;
		// Each id is recorded before its insert, so the cleanup also covers an image whose insert
		// has already run. Each image is three bytes typed as image/gif.
		for (int foto : new int[] { foto1, foto2 }) {
			fotos.add(foto);
			Navegador.sql("INSERT INTO fc_imagem VALUES (?, ?, 'image/gif', ?)", foto, new byte[] { 'G', 'I', 'F' }, System.currentTimeMillis());
		}
		Navegador.sql("UPDATE fc_produto SET id_imagem1 = ?, id_imagem2 = ? WHERE id_produt = ?", foto1, foto2, id);
		Navegador.sql("INSERT INTO fc_caract_produto (id_produt, des_titulo, des_carac) VALUES (?, 'Folhas', '96 folhas pautadas')", id);

		Navegador nav = new Navegador();
		nav.get("/");
		String detalhe = nav.get("/convencional/produtos/detalhe.fc?id_Produt=" + id);
		assertTrue(detalhe, detalhe.contains("<h2 class=\"titulo\">" + nome + "</h2>"));
		// Price 12 with offer 10: the old price is struck through and both are formatted with a
		// decimal comma.
		assertTrue(detalhe, detalhe.contains("De <s>R$ 12,00</s>") && detalhe.contains("R$ 10,00"));
		assertTrue(detalhe, detalhe.contains("Folhas") && detalhe.contains("96 folhas pautadas"));
		assertTrue(detalhe, detalhe.contains("/imagem.jsp?id=" + foto1 + "\""));
		assertTrue(detalhe, detalhe.contains("/imagem.jsp?id=" + foto2 + "\""));
		assertTrue(detalhe, detalhe.contains("name=\"quantidade\""));

		// Id 0 matches no product and yields the not-found message.
		String inexistente = nav.get("/convencional/produtos/detalhe.fc?id_Produt=0");
		assertTrue(inexistente, inexistente.contains("não encontrado"));
	}

	/** O total do carrinho no topo de todas as páginas. */
	static boolean totalDoTopo(String pagina, String valor) {
		// (?s) lets .* cross line breaks. The trailing \s stops a value such as "0,00" from
		// matching "0,001".
		return pagina.matches("(?s).*Carrinho</a>:\\s*R\\$ " + valor + "\\s.*");
	}

	@Test
	public void adicionarAoCarrinhoRespeitaOLimiteDoCliente() throws Exception {
		String limitado = produto("Borracha " + System.nanoTime(), "8801", 2, 0, 3);
		String livre = produto("Regua " + System.nanoTime(), "8801", 4, 0, 0);
		Navegador nav = new Navegador();
		nav.get("/");
		String carrinho = nav.get("/convencional/carrinho/adicionar.fc?id_Produt=" + limitado);
		assertTrue(carrinho, carrinho.contains("Carrinho de compras") && carrinho.contains("Borracha"));
		// A quantity with a decimal comma: 1 × 2 for the first product plus 1,5 × 4 for the second
		// gives R$ 8,00.
		carrinho = nav.post("/convencional/carrinho/adicionarQuantidade.fc", "id_Produt", livre, "quantidade", "1,5");
		assertTrue(carrinho, carrinho.contains("value=\"1,5\"") && carrinho.contains("R$ 8,00"));

		// 1 + 5 passa do limite de 3: a quantidade fica em 3, a mensagem aparece e o total do topo acompanha
		carrinho = nav.post("/convencional/carrinho/adicionarQuantidade.fc", "id_Produt", limitado, "quantidade", "5");
		assertTrue(carrinho, carrinho.contains("excede o limite por cliente"));
		assertTrue(carrinho, carrinho.contains("value=\"3\""));
		// 3 × 2 + 1,5 × 4 = 12,00 in the header total.
		assertTrue(carrinho, totalDoTopo(carrinho, "12,00"));
		// Adding the limited product once more keeps it at 3 and shows the message again.
		carrinho = nav.get("/convencional/carrinho/adicionar.fc?id_Produt=" + limitado);
		assertTrue(carrinho, carrinho.contains("excede o limite por cliente") && carrinho.contains("value=\"3\""));
	}

	@Test
	public void soAOfertaEmVigorDaOPrecoDoCarrinho() throws Exception {
		String vigente = produto("Estojo " + System.nanoTime(), "8801", 20, 15, 0);
		String vencida = produto("Mochila " + System.nanoTime(), "8801", 50, 40, 0);
		// Moving the validity date to yesterday expires the offer, so the cart must charge the
		// normal price.
		Navegador.sql("UPDATE fc_produto SET dt_valid = DATE_SUB(CURDATE(), INTERVAL 1 DAY) WHERE id_produt = ?", vencida);
		Navegador nav = new Navegador();
		nav.get("/");
		nav.get("/convencional/carrinho/adicionar.fc?id_Produt=" + vigente);
		String carrinho = nav.get("/convencional/carrinho/adicionar.fc?id_Produt=" + vencida);
		// 15,00 da oferta em vigor mais 50,00, o preço normal da oferta vencida
		assertTrue(carrinho, carrinho.contains("<b>R$ 65,00</b>") && carrinho.split("\\(oferta\\)").length == 2);
	}

	@Test
	public void carrinhoAtualizaRemoveLimpaEFechaOPedido() throws Exception {
		String limitado = produto("Clips " + System.nanoTime(), "8801", 1, 0, 10);
		String livre = produto("Pasta " + System.nanoTime(), "8801", 3, 0, 0);
		Navegador nav = new Navegador();
		nav.get("/");
		nav.get("/convencional/carrinho/adicionar.fc?id_Produt=" + limitado);
		nav.get("/convencional/carrinho/adicionar.fc?id_Produt=" + livre);

		// a linha acima do limite é ajustada e a seguinte é atualizada assim mesmo
		String carrinho = nav.post("/convencional/carrinho/atualizar.fc", "quantidadeFormatada", "20", "quantidadeFormatada", "2");
		assertTrue(carrinho, carrinho.contains("excede o limite por cliente"));
		assertTrue(carrinho, carrinho.contains("value=\"10\"") && carrinho.contains("value=\"2\""));
		assertTrue(carrinho, carrinho.contains("<b>R$ 16,00</b>"));

		// Item 0 is the first line, Clips, which leaves 2 × 3 = 6,00.
		carrinho = nav.get("/convencional/carrinho/remover.fc?item=0");
		assertFalse(carrinho, carrinho.contains("Clips"));
		assertTrue(carrinho, carrinho.contains("Pasta") && carrinho.contains("<b>R$ 6,00</b>"));

		// The forward value is the button label that chooses where the redirect goes.
		String seguir = nav.post("/convencional/carrinho/redirect.fc", "forward", "continuar comprando");
		assertTrue(seguir, seguir.contains("Ofertas em destaque"));
		// "fechar pedido" deixa o carrinho e segue para o fechamento do pedido
		String fechar = nav.post("/convencional/carrinho/redirect.fc", "forward", "fechar pedido");
		assertFalse(fechar, fechar.contains("Carrinho de compras"));

		carrinho = nav.get("/convencional/carrinho/limpar.fc");
		assertTrue(carrinho, carrinho.contains("Seu carrinho está vazio."));
		assertTrue(carrinho, totalDoTopo(carrinho, "0,00"));
		// With the cart empty, closing the order answers 200 and shows a message instead of moving
		// on.
		String vazio = nav.post("/convencional/carrinho/redirect.fc", "forward", "fechar pedido");
		assertEquals(200, nav.status);
		assertTrue(vazio, vazio.contains("Adicione um produto antes de fechar o pedido"));

		// sem sessão (expirada), atualizar o carrinho mostra o carrinho vazio
		Navegador expirado = new Navegador();
		carrinho = expirado.post("/convencional/carrinho/atualizar.fc", "quantidadeFormatada", "2");
		assertTrue(carrinho, expirado.status == 200 && carrinho.contains("Seu carrinho está vazio."));
	}

	/** Grava um texto da loja (a tela de configuração da loja não está neste ramo), lê a página e devolve o valor antigo. */
	private static String paginaComTextoDaLoja(String coluna, String texto, String caminho) throws Exception {
		// Reads the current value and writes the test text. The finally block restores the old
		// value even if a request throws, so other tests see the original text. The method returns
		// the page's HTML.
		String antes = Navegador.consulta("SELECT " + coluna + " FROM fc_loja");
		Navegador.sql("UPDATE fc_loja SET " + coluna + " = ?", texto);
		try {
			Navegador nav = new Navegador();
			nav.get("/");
			return nav.get(caminho);
		} finally {
			Navegador.sql("UPDATE fc_loja SET " + coluna + " = ?", antes);
		}
	}

	@Test
	public void informacoesDaEmpresa() throws Exception {
		String texto = "Fundada em " + System.nanoTime();
		String pagina = paginaComTextoDaLoja("des_info_inicial", texto, "/convencional/infoEmpresa/lista.fc");
		assertTrue(pagina, pagina.contains("<h2>A empresa</h2>"));
		assertTrue(pagina, pagina.contains(texto));
		// The page must also show the store's e-mail as currently stored.
		assertTrue(pagina, pagina.contains(Navegador.consulta("SELECT des_email FROM fc_loja")));
	}

	@Test
	public void condicoesDeCompra() throws Exception {
		String texto = "Entrega em ate " + System.nanoTime() + " dias";
		String pagina = paginaComTextoDaLoja("des_venda", texto, "/convencional/condicaoCompra/lista.fc");
		assertTrue(pagina, pagina.contains("Condições de compra</h2>"));
		assertTrue(pagina, pagina.contains(texto));
	}
}
