/*
 * Drives the store administration pages as master and checks both the returned HTML and the
 * database rows behind them. Each test makes its names unique with the nine-digit sufixo, so
 * reruns against the same database do not collide. Forms are read back with camposDoFormulario
 * into a flat name/value list, edited in place with troca and posted whole, so fields a test
 * leaves alone keep the values the page showed. The store test snapshots the LOJA columns with
 * linhaDaLoja and writes them back in its finally block. The order test seeds its rows by SQL
 * through pedidoDeTeste and encrypts the card with a Key deserialized from the web app's WEB-INF
 * directory.
 */
package br.com.valnorio.freecommerce.web.administracao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import br.com.valnorio.freecommerce.web.Navegador;
import br.com.valnorio.freecommerce.web.seguranca.criptografia.Encrypt;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.security.Key;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

/**
 * Negócios na administração: configurações da loja, fretes e a sua tabela de preços, pedidos e
 * usuários, pelas páginas.
 */
public class NegociosIT {
	/**
	 * Base paths for the freight, per-state freight table, order and user actions; each call
	 * appends the action name, as in FR + "insere.fc".
	 */
	private static final String FR = "/administracao/negocios/frete/";
	private static final String FE = "/administracao/negocios/frete/freteEstado/";
	private static final String PE = "/administracao/negocios/pedido/";
	private static final String US = "/administracao/usuario/";
	/**
	 * Sent as the value of the multipart field sim_Empres in the store test, after which the
	 * returned page must link an image through imagem.jsp.
	 */
	private static final byte[] GIF = {71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1, 33, -7, 4,
		1, 0, 0, 0, 0, 44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59};

	/**
	 * JUnit 4 builds a new instance for each test method, so each test gets its own client and
	 * master session.
	 */
	private final Navegador nav = new Navegador();
	/**
	 * Nine zero-padded digits from the clock, so a remainder of 123 gives "000000123". It tags
	 * every name the tests create and also feeds the order number in pedidoDeTeste.
	 */
	private final String sufixo = String.format("%09d", System.nanoTime() % 1000000000L);

	@Before
	public void entrar() throws Exception {
		// Every administration request below relies on this session; the extra clients created
		// inside tests start logged out.
		nav.entrarComoMaster();
	}

	@Test
	public void lojaGuardaASenhaCifradaETrocaOLogotipo() throws Exception {
		// The checks and the restore in finally all target the store row with the lowest id.
		String id = Navegador.consulta("SELECT min(id_loja) FROM fc_loja");
		// The snapshot is taken before the try, so the finally block can always write the original
		// values back in LOJA order.
		String[] antes = linhaDaLoja(id);
		try {
			// The edit form is read from the page so the post resends every field unchanged except
			// the ones swapped below.
			List<Object> campos = camposDoFormulario(nav.get("/administracao/loja/pesquisa.fc"));
			troca(campos, "loja.num_Telef2", "11 " + sufixo);
			troca(campos, "loja.smtp_Senha", "segredo" + sufixo);
			// Holds alternating column suffix and colour; the loop steps by two, so cores[i] is
			// the name and cores[i + 1] is its value.
			String[] cores = {"cor_Fundo_Logo", "#102030", "cor_Fundo_Menu", "#203040", "cor_Link", "#304050",
				"cor_Titulo_Produto", "#405060", "cor_Preco_Produto", "#506070"};
			for (int i = 0; i < cores.length; i += 2) {
				troca(campos, "loja." + cores[i], cores[i + 1]);
			}
			// A CNPJ is filled in only when the store has none, so an existing one is kept; either
			// way the finally block writes the snapshot back.
			if ("".equals(valor(campos, "loja.num_Cnpj"))) {
				troca(campos, "loja.num_Cnpj", "11222333000181");
			}
			// The list holds name/value pairs, so the byte array becomes the value of the
			// sim_Empres field in the multipart post.
			campos.add("sim_Empres");
			campos.add(GIF);
			String pagina = nav.postMultipart("/administracao/loja/altera.fc", campos.toArray());
			assertTrue(pagina, pagina.contains("value=\"11 " + sufixo + "\""));
			assertTrue(pagina, pagina.contains("value=\"segredo" + sufixo + "\""));
			assertTrue(pagina, pagina.contains("/imagem.jsp?id="));
			// The stored column must differ from the typed password and must not be empty, while
			// the form above still shows the plain text.
			String cifrada = Navegador.consulta("SELECT smtp_senha FROM fc_loja WHERE id_loja = ?", id);
			assertNotEquals("segredo" + sufixo, cifrada);
			assertFalse(cifrada.isEmpty());
			// a loja mostra o logotipo e as cores
			String loja = new Navegador().get("/");
			assertTrue(loja, loja.contains("?id=" + Navegador.consulta("SELECT id_imagem FROM fc_loja WHERE id_loja = ?", id)
				+ "\" alt=\"logotipo\"") && loja.contains(".logo { background-color: #102030; }") && loja.contains(".menu { background-color: #203040; }")
				&& loja.contains("a { color: #304050; }") && loja.contains(".titulo { color: #405060; }") && loja.contains(".preco { color: #506070; }"));

			// Removing the logo and then saving blank colours must leave empty CSS values and no
			// logo image on the storefront.
			pagina = nav.get("/administracao/loja/excluiFoto.fc?loja.id_Loja=" + id);
			assertFalse(pagina, pagina.contains("/imagem.jsp?id="));
			// The form is read again because the previous list still holds the byte array and the
			// old colours.
			campos = camposDoFormulario(nav.get("/administracao/loja/pesquisa.fc"));
			for (int i = 0; i < cores.length; i += 2) {
				troca(campos, "loja." + cores[i], "");
			}
			nav.postMultipart("/administracao/loja/altera.fc", campos.toArray());
			loja = new Navegador().get("/");
			assertTrue(loja, !loja.contains("logotipo") && loja.contains(".logo { background-color: ; }") && loja.contains("a { color: ; }"));
		} finally {
			// Restores each snapshot column by name; LOJA and antes share indexes, so index 1 is
			// smtp_senha in both.
			for (int i = 0; i < LOJA.length; i++) {
				Navegador.sql("UPDATE fc_loja SET " + LOJA[i] + " = ? WHERE id_loja = ?", antes[i], id);
			}
		}
	}

	@Test
	public void freteIncluiAlteraExclui() throws Exception {
		// incluiFrete returns the listing after the insert, so the second call's page holds both
		// carriers and both ids are read from it.
		String lista = incluiFrete("Correios " + sufixo);
		lista = incluiFrete("Jadlog " + sufixo);
		String correios = idDoFrete(lista, "Correios " + sufixo);
		String jadlog = idDoFrete(lista, "Jadlog " + sufixo);

		String form = nav.get(FR + "pesquisa.fc?id_Frete=" + correios);
		assertTrue(form, form.contains("value=\"Correios " + sufixo + "\""));
		// Changing the service to PAC and the availability to false must show up as PAC and Não in
		// the listing that the delete returns.
		nav.post(FR + "altera.fc", "frete.id_Frete", correios, "frete.nom_Empres", "Correios " + sufixo,
			"frete.nom_Servic", "PAC", "frete.idc_Dispon", "false");
		lista = nav.get(FR + "exclui.fc?frete.id_Frete=" + jadlog);
		// (?s) lets .* cross line breaks and \s* allows whitespace between cells, so the check
		// ties the carrier name to its service and availability columns in one row.
		assertTrue(lista, lista.matches("(?s).*Correios " + sufixo + "</td>\\s*<td>PAC</td>\\s*<td>Não</td>.*"));
		assertFalse(lista, lista.contains("Jadlog " + sufixo));
	}

	@Test
	public void tabelaDePrecosDoFretePorEstadoEPeso() throws Exception {
		// A carrier of its own keeps this price table apart from the other tests.
		String id = idDoFrete(incluiFrete("Tabela " + sufixo), "Tabela " + sufixo);
		// o frete novo já tem os pesos de 1 a 30 em todos os estados, sem preço (-1)
		String grade = nav.post(FE + "redireciona.fc", "frete.id_Frete", id, "frete.estado", "SP", "frete.peso", "");
		assertTrue(grade, grade.contains("value=\"30.0\"") && grade.contains("value=\"-1,00\""));

		// Sets weight 1.0 for SP. Prices go in with comma decimals and come back with two places,
		// so 15 is shown as 15,00.
		nav.post(FE + "altera.fc", "frete.id_Frete", id, "frete.estado", "SP", "frete.peso", "",
			"id_Frete", id, "nom_Estado_Destin", "SP", "pes_Produt", "1.0", "valorFreteCapital", "12,50",
			"valorFreteInterior", "15", "tempoEntregaCapital", "2", "tempoEntregaInterior", "");
		grade = nav.post(FE + "redireciona.fc", "frete.id_Frete", id, "frete.estado", "", "frete.peso", "1");
		assertTrue(grade, grade.contains("Peso: 1 kg") && grade.contains("value=\"12,50\"") && grade.contains("value=\"15,00\""));

		// insere.fc adds a weight outside 1 to 30, given as 31,5, which the grid then shows as
		// 31.5.
		nav.post(FE + "insere.fc", "frete.id_Frete", id, "freteEstado.nom_Estado_Destin", "RJ", "peso", "31,5",
			"valorFreteCapital", "40", "valorFreteInterior", "50", "tempoEntregaCapital", "3", "tempoEntregaInterior", "5");
		grade = nav.post(FE + "redireciona.fc", "frete.id_Frete", id, "frete.estado", "RJ", "frete.peso", "");
		assertTrue(grade, grade.contains("value=\"31.5\"") && grade.contains("value=\"40,00\""));
	}

	@Test
	public void pedidoMostraOCartaoDecifradoEMudaASituacaoDosItens() throws Exception {
		// Seeds a customer, a product with stock 10, and an order whose single item has quantity 2
		// and situation N.
		String num = pedidoDeTeste("4111111111111111");

		String lista = nav.get(PE + "lista.fc");
		assertTrue(lista, lista.contains("num_Pedido=" + num + "\"") && lista.contains("Cliente " + sufixo));
		String pedido = nav.get(PE + "pesquisa.fc?num_Pedido=" + num);
		// The order page must show the card number in clear, although pedidoDeTeste stored it
		// encrypted.
		assertTrue(pedido, pedido.contains("4111111111111111") && pedido.contains("Cliente " + sufixo));
		String produto = Navegador.consulta("SELECT id_produt FROM fc_produto WHERE cod_produt = ?", "P" + sufixo);

		// Moves item 1 from N to A with quantity 2.0, so stock goes from 10 to 8, which the query
		// below checks.
		lista = nav.post(PE + "altera.fc", "pedidoDetalhado.num_Pedido", num, "sit_Item", "A", "oldSit_Item", "N",
			"seq_Item", "1", "id_Produt", produto, "pre_Produt", "10.0", "qtd_Produt", "2.0", "tip_Moeda", "Real");
		// The lazy .*? stops at the first </tr> after the order link, so only this order's row is
		// checked for Atendido.
		Matcher linha = Pattern.compile("(?s)num_Pedido=" + num + "\">.*?</tr>").matcher(lista);
		assertTrue(lista, linha.find() && linha.group().contains("Atendido"));
		assertEquals("8", Navegador.consulta("SELECT round(qtd_estoq) FROM fc_produto WHERE id_produt = ?", produto));

		// The month is written with two digits, so March becomes "03"; this matches the order's
		// CURDATE() date.
		String mes = String.format("%02d", LocalDate.now().getMonthValue());
		// Filtering by situation code 2 and this month lists the order; code 0 with no month does
		// not.
		assertTrue(nav.post(PE + "seleciona.fc", "situacao", "2", "mes", mes).contains("num_Pedido=" + num + "\""));
		assertFalse(nav.post(PE + "seleciona.fc", "situacao", "0", "mes", "").contains("num_Pedido=" + num + "\""));
	}

	@Test
	public void usuarioIncluiAlteraExcluiEEntraNaAdministracao() throws Exception {
		// Logins are a prefix plus the first six digits of sufixo, so "000000123" gives
		// "ana000000".
		String ana = "ana" + sufixo.substring(0, 6);
		String bia = "bia" + sufixo.substring(0, 6);
		incluiUsuario(ana, "senha1");
		incluiUsuario(bia, "senha2");
		String form = nav.get(US + "pesquisa.fc?id_Login=" + ana);
		assertTrue(form, form.contains("value=\"Usuário " + ana + "\""));
		nav.post(US + "altera.fc", "tipoCadastro", "0", "usuario.id_Login", ana, "usuario.nom_Usuar", "Ana Nova",
			"usuario.des_EMail", ana + "@loja");
		// master exclui outro usuário pelo cadastro dele
		String lista = nav.get(US + excluir(nav.get(US + "pesquisa.fc?id_Login=" + bia)));
		assertTrue(lista, lista.contains("Ana Nova"));
		assertFalse(lista, lista.contains(bia));

		// A second client logs in as ana to check what a user other than master may see.
		Navegador outro = new Navegador();
		String home = outro.post("/administracao/login/login.fc", "login", ana, "password", "senha1");
		assertTrue(home, home.contains("Usuário: " + ana));
		// só master abre o cadastro de outro usuário; a lista não tem "Excluir", o cadastro dele tem
		assertFalse(outro.get(US + "lista.fc").contains("Excluir"));
		String proprio = outro.get(US + "pesquisa.fc?id_Login=" + ana);
		// ana's own form must carry a delete link that points at her own login.
		assertTrue(proprio, proprio.contains("value=\"Ana Nova\"") && excluir(proprio).equals("exclui.fc?usuario.id_Login=" + ana));
		assertTrue(outro.get(US + "pesquisa.fc?id_Login=master").contains("Operação não permitida"));
		// e master não exclui master
		assertTrue(nav.get(US + "exclui.fc?usuario.id_Login=master").contains("Operação não permitida"));
		// The refused delete must leave master in the user list.
		assertTrue(nav.get(US + "lista.fc").contains("<td>master</td>"));
	}

	@Test
	public void camposObrigatoriosVazios() throws Exception {
		List<Object> campos = camposDoFormulario(nav.get("/administracao/loja/pesquisa.fc"));
		// Blanking only the store name, with the other fields as loaded, isolates that one
		// message.
		troca(campos, "loja.nom_Loja", "");
		assertTrue(nav.postMultipart("/administracao/loja/altera.fc", campos.toArray()).contains("Informe o nome da loja."));

		assertTrue(nav.post(FR + "insere.fc", "frete.nom_Empres", "", "frete.nom_Servic", "Sedex", "frete.idc_Dispon", "true")
			.contains("Informe o nome da transportadora."));

		String id = idDoFrete(incluiFrete("Vazio " + sufixo), "Vazio " + sufixo);
		// An empty weight and a decimal capital lead time give two messages together, and the form
		// keeps the posted capital value 10.
		String pagina = nav.post(FE + "insere.fc", "frete.id_Frete", id, "freteEstado.nom_Estado_Destin", "SP", "peso", "",
			"valorFreteCapital", "10", "valorFreteInterior", "20", "tempoEntregaCapital", "2,5");
		assertTrue(pagina, pagina.contains("Informe o peso.") && pagina.contains("value=\"10\"")
			&& pagina.contains("O prazo de entrega na capital deve ser um número."));

		// A password and confirmation that differ, on an insert.
		pagina = nav.post(US + "insere.fc", "tipoCadastro", "1", "usuario.id_Login", "x" + sufixo.substring(0, 6),
			"usuario.nom_Usuar", "X", "usuario.des_EMail", "x@loja", "usuario.id_Senha", "senha1", "confirmacaoSenha", "outra");
		assertTrue(pagina, pagina.contains("A confirmação não confere com a senha."));
	}

	private String incluiFrete(String empresa) throws Exception {
		// Returns the listing shown after the insert, which idDoFrete reads ids from.
		return nav.post(FR + "insere.fc", "frete.nom_Empres", empresa, "frete.nom_Servic", "Sedex", "frete.idc_Dispon", "true");
	}

	private static String idDoFrete(String lista, String empresa) {
		// Matches an id cell directly followed by the carrier cell, so "<td>7</td> <td>Correios
		// 000000123</td>" yields 7. Pattern.quote keeps the name literal, and a missing row fails
		// the test.
		Matcher m = Pattern.compile("<td>(\\d+)</td>\\s*<td>" + Pattern.quote(empresa) + "</td>").matcher(lista);
		assertTrue(lista, m.find());
		return m.group(1);
	}

	/** O link "Excluir" do cadastro de um usuário. */
	private static String excluir(String cadastro) {
		// Captures the path after usuario/ up to the closing quote, such as
		// exclui.fc?usuario.id_Login=ana000000.
		Matcher m = Pattern.compile("usuario/(exclui\\.fc\\?[^\"]+)\">Excluir<").matcher(cadastro);
		assertTrue(cadastro, m.find());
		return m.group(1);
	}

	private void incluiUsuario(String login, String senha) throws Exception {
		String lista = nav.post(US + "insere.fc", "tipoCadastro", "1", "usuario.id_Login", login,
			"usuario.nom_Usuar", "Usuário " + login, "usuario.des_EMail", login + "@loja",
			"usuario.id_Senha", senha, "confirmacaoSenha", senha);
		// The insert answers with the user list, which must now hold the login in its own cell.
		assertTrue(lista, lista.contains("<td>" + login + "</td>"));
	}

	/** Ainda não há fechamento de pedido na loja: o pedido e o que ele usa entram pelo banco. */
	private String pedidoDeTeste(String cartao) throws Exception {
		// Rows go in parent first, because later inserts look up ids by their unique marks: the
		// person by address, the condition by bank and instalment names, and the product by code.
		String s = sufixo;
		Navegador.sql("INSERT INTO fc_pessoa (des_ender, nom_cidade, sig_estado, nom_pais) VALUES (?, 'Campinas', 'SP', 'Brasil')", "Rua " + s);
		String pessoa = Navegador.consulta("SELECT id_pessoa FROM fc_pessoa WHERE des_ender = ?", "Rua " + s);
		Navegador.sql("INSERT INTO fc_pessoa_fisica (id_pessoa, num_cpf, nom_client, tip_sexo, dt_nascim) VALUES (?, ?, ?, 'M', '1980-01-01')",
			pessoa, s, "Cliente " + s);
		// The buyer uses the person id as id_comprador, and the purchase authorisation links that
		// person to itself.
		Navegador.sql("INSERT INTO fc_comprador (id_login, id_comprador, id_senha) VALUES (?, ?, MD5('x'))", "cli" + s, pessoa);
		Navegador.sql("INSERT INTO fc_aut_compra (id_pessoa, id_comprador) VALUES (?, ?)", pessoa, pessoa);
		Navegador.sql("INSERT INTO fc_entidade_financeira (num_agenc, num_banco, nom_entid) VALUES ('1', '001', ?)", "Banco " + s);
		Navegador.sql("INSERT INTO fc_parcelamento (des_parcel, val_juros, idc_dispon) VALUES (?, 0, 'S')", "Vista " + s);
		Navegador.sql("INSERT INTO fc_condicao (id_entid_financ, id_forma_pagto, id_parcel, idc_dispon) VALUES ("
			+ "(SELECT id_entid_financ FROM fc_entidade_financeira WHERE nom_entid = ?), (SELECT min(id_forma_pagto) FROM fc_forma_pagamento),"
			+ " (SELECT id_parcel FROM fc_parcelamento WHERE des_parcel = ?), 'S')", "Banco " + s, "Vista " + s);
		String frete = idDoFrete(incluiFrete("Entrega " + s), "Entrega " + s);
		// INSERT IGNORE leaves class 9999 as it is when an earlier run or another test has already
		// created it.
		Navegador.sql("INSERT IGNORE INTO fc_classe_produto VALUES ('9999', 'Testes')");
		Navegador.sql("INSERT INTO fc_fabricante VALUES (NULL, ?)", "Fab " + s);
		Navegador.sql("INSERT INTO fc_unidade_medida (cod_unid, des_unid) VALUES (?, 'Unidade')", "U" + s.substring(0, 6));
		Navegador.sql("INSERT INTO fc_produto (cod_produt, nom_produt, cod_classe, id_unid, id_fabric, pre_produt, qtd_estoq, id_moeda)"
			+ " VALUES (?, ?, '9999', (SELECT id_unid FROM fc_unidade_medida WHERE cod_unid = ?),"
			+ " (SELECT id_fabric FROM fc_fabricante WHERE nom_fabric = ?), 10, 10, 1)", "P" + s, "Produto " + s, "U" + s.substring(0, 6), "Fab " + s);

		Key chave;
		// The Key object is deserialized from the web app's key file, and the card is encrypted
		// with it, so the stored value is the one the order page must show decrypted.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("src/main/webapp/WEB-INF/des.key"))) {
			chave = (Key) in.readObject();
		}
		// Adding 1000000000 to the nine digits gives a ten-digit order number, so "000000123"
		// gives 1000000123. The largest result, 1999999999, still fits in an int.
		String num = String.valueOf(1000000000 + Integer.parseInt(s) % 1000000000);
		Navegador.sql("INSERT INTO fc_pedido (num_pedido, dat_pedido, val_frete, id_frete, id_aut_compra, id_condic, num_cartao,"
			+ " vlr_pedido, hora_pedido) VALUES (?, CURDATE(), 5, ?, (SELECT id_aut_compra FROM fc_aut_compra WHERE id_comprador = ?),"
			+ " (SELECT id_condic FROM fc_condicao WHERE id_parcel = (SELECT id_parcel FROM fc_parcelamento WHERE des_parcel = ?)), ?, 25, CURTIME())",
			num, frete, pessoa, "Vista " + s, new Encrypt().encrypt(cartao, chave));
		// Item 1 of the order: quantity 2 at price 10 with situation N, which the test later moves
		// to A.
		Navegador.sql("INSERT INTO fc_item_pedido VALUES (?, 1, (SELECT id_produt FROM fc_produto WHERE cod_produt = ?), 2, 10, 'N', 'Real')",
			num, "P" + s);
		return num;
	}

	/** As colunas de fc_loja que o teste da loja troca e depois devolve. */
	private static final String[] LOJA = {"num_telef2", "smtp_senha", "num_cnpj", "id_imagem", "cor_fundo_logo", "cor_fundo_menu",
		"cor_link", "cor_titulo_produto", "cor_preco_produto"};

	private static String[] linhaDaLoja(String id) throws Exception {
		String[] valores = new String[LOJA.length];
		for (int i = 0; i < LOJA.length; i++) {
			// The column name is joined into the SQL from LOJA, and the id goes as a parameter.
			valores[i] = Navegador.consulta("SELECT " + LOJA[i] + " FROM fc_loja WHERE id_loja = ?", id);
		}
		return valores;
	}

	/** Nome e valor de cada campo do formulário (texto, oculto, senha, lista e área de texto). */
	private static List<Object> camposDoFormulario(String pagina) {
		// Builds a flat list of alternating names and values: inputs first, then selects, then
		// text areas. Its Object elements let a byte array be added later as a multipart value.
		List<Object> campos = new ArrayList<>();
		// Needs type before name and a value attribute after it, so inputs without a value, or
		// with attributes in another order, are not collected.
		Matcher m = Pattern.compile("<input type=\"(?:hidden|text|password)\" name=\"([^\"]+)\"[^>]*? value=\"([^\"]*)\"").matcher(pagina);
		while (m.find()) {
			campos.add(m.group(1));
			campos.add(texto(m.group(2)));
		}
		m = Pattern.compile("(?s)<select name=\"([^\"]+)\"[^>]*>(.*?)</select>").matcher(pagina);
		while (m.find()) {
			// A select without a selected option is posted with an empty value.
			Matcher opcao = Pattern.compile("<option value=\"([^\"]*)\" selected").matcher(m.group(2));
			campos.add(m.group(1));
			campos.add(opcao.find() ? texto(opcao.group(1)) : "");
		}
		m = Pattern.compile("(?s)<textarea name=\"([^\"]+)\"[^>]*>(.*?)</textarea>").matcher(pagina);
		while (m.find()) {
			campos.add(m.group(1));
			campos.add(texto(m.group(2)));
		}
		return campos;
	}

	private static String texto(String html) {
		// &amp; is replaced last so each entity is decoded only once, so "&amp;lt;" becomes "&lt;"
		// and not "<".
		return html.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
	}

	private static Object valor(List<Object> campos, String nome) {
		// The value sits right after its name in the list.
		return campos.get(campos.indexOf(nome) + 1);
	}

	private static void troca(List<Object> campos, String nome, String valor) {
		// Fails with the field name when the form has no such field, so a renamed field shows up
		// at once.
		assertTrue(nome, campos.contains(nome));
		campos.set(campos.indexOf(nome) + 1, valor);
	}
}
