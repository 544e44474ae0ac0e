/*
 * Drives the catalogue administration pages end to end through a Navegador logged in as master,
 * posting forms and checking the HTML that comes back. The static helpers pull ids and option
 * values out of pages with regexes. Each test feeds ids read from one response into the next
 * request, so its steps must run in order. Names get a System.nanoTime() suffix so they stay
 * distinct from rows that other tests or runs leave behind. novoProduto builds a complete product
 * (fabricante, unit and class), and the last three tests start from it.
 */
package br.com.valnorio.freecommerce.web.administracao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.valnorio.freecommerce.web.Navegador;

import java.util.Arrays;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * O catálogo na administração: fabricantes, classes, unidades de medida, moedas, produtos com fotos,
 * suas características e a movimentação de estoque, pelas páginas, como o administrador as usa.
 */
public class CatalogoIT {
	/**
	 * Common prefix of the catalogue URLs; each test appends entity/action.fc.
	 */
	static final String P = "/administracao/produto/";
	/**
	 * Bytes uploaded as product photos and later compared byte for byte with what /imagem.jsp
	 * serves back.
	 */
	static final byte[] GIF = {71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1, 33, -7, 4, 1, 0, 0, 0, 0,
		44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59};

	/** Primeiro grupo de regex depois do texto (o valor de um link ou de uma opção da mesma linha). */
	static String depois(String html, String texto, String regex) {
		// The lazy [\s\S]*? spans line breaks and stops at the first match of regex after the
		// text. So if the text's own row lacks the link, the value comes from a later row. regex
		// must hold a capturing group.
		Matcher m = Pattern.compile(Pattern.quote(texto) + "[\\s\\S]*?" + regex).matcher(html);
		// Fails with the whole page when nothing matches, rather than with the
		// IllegalStateException that group would throw.
		assertTrue(texto + " não está em " + html, m.find());
		return m.group(1);
	}

	static String opcao(String html, String rotulo) {
		// Matches only an option whose whole label equals rotulo and whose value attribute comes
		// first in the tag.
		Matcher m = Pattern.compile("<option value=\"([^\"]*)\"[^>]*>" + Pattern.quote(rotulo) + "</option>").matcher(html);
		assertTrue(rotulo + " não está em " + html, m.find());
		return m.group(1);
	}

	/**
	 * Each test calls this to get its own Navegador logged in as master.
	 */
	static Navegador entrar() throws Exception {
		Navegador nav = new Navegador();
		nav.entrarComoMaster();
		return nav;
	}

	/** Código de uma classe de primeiro nível; cria uma se ainda não há nenhuma. */
	static String classePrincipal(Navegador nav) throws Exception {
		// A cell of exactly four digits is taken as a first-level class code, since a child code
		// is its parent's code plus more digits.
		Matcher m = Pattern.compile("<td>(\\d{4})</td>").matcher(nav.get(P + "classe/lista.fc"));
		if (m.find()) {
			return m.group(1);
		}
		String nome = "Principal " + System.nanoTime();
		// An empty cod_Classe creates a first-level class; its code is read from the cod_Classe
		// link after the new name in the returned list.
		return depois(nav.post(P + "classe/insere.fc", "classe.cod_Classe", "", "classe.des_Classe", nome), nome, "cod_Classe=(\\d+)");
	}

	@Test
	public void fabricantes() throws Exception {
		Navegador nav = entrar();
		String a = "Fabricante A " + System.nanoTime(), b = "Fabricante B " + System.nanoTime();
		String lista = nav.post(P + "fabricante/insere.fc", "fabricante.nom_Fabric", a);
		assertTrue(lista, lista.contains("O fabricante foi cadastrado com sucesso.") && lista.contains(a));
		// b exists so that deleting it later can be checked to leave a, with its changed name, in
		// place.
		lista = nav.post(P + "fabricante/insere.fc", "fabricante.nom_Fabric", b);
		String id = depois(lista, a, "id_Fabric=(\\d+)");
		assertTrue(nav.get(P + "fabricante/pesquisa.fc?fabricante.id_Fabric=" + id).contains("value=\"" + a + "\""));
		lista = nav.post(P + "fabricante/altera.fc", "fabricante.id_Fabric", id, "fabricante.nom_Fabric", a + " alterado");
		assertTrue(lista, lista.contains(a + " alterado"));
		// The altera response is the list itself, so b's id is read from it and b's exclui link
		// followed.
		lista = nav.get(P + "fabricante/exclui.fc?fabricante.id_Fabric=" + depois(lista, b, "id_Fabric=(\\d+)"));
		assertFalse(lista, lista.contains(b));
		assertTrue(lista, lista.contains(a + " alterado"));
	}

	@Test
	public void classesEmArvoreEClasseComSubclassesNaoSaiDaLista() throws Exception {
		Navegador nav = entrar();
		String pai = classePrincipal(nav), a = "Sub " + System.nanoTime(), b = "Subsub " + System.nanoTime();
		String lista = nav.post(P + "classe/insere.fc", "classe.cod_Classe", pai, "classe.des_Classe", a);
		// The list indents by depth: a, one level under pai, appears behind "- -", and b, one
		// level further down, behind "- - - -".
		assertTrue(lista, lista.contains("A classe foi cadastrada com sucesso.") && lista.contains("- -" + a));
		String codA = depois(lista, a, "cod_Classe=(\\d+)");
		// With a four-digit pai, codA has eight digits, and codB must extend codA.
		assertEquals(8, codA.length());
		lista = nav.post(P + "classe/insere.fc", "classe.cod_Classe", codA, "classe.des_Classe", b);
		String codB = depois(lista, "- - - -" + b, "cod_Classe=(\\d+)");
		assertTrue(codB, codB.startsWith(codA));

		// Deleting codA must fail while codB exists; once codB is gone, the same request at the
		// end succeeds.
		lista = nav.get(P + "classe/exclui.fc?classe.cod_Classe=" + codA);
		assertTrue(lista, lista.contains("Esta classe não pode ser removida porque possui subclasses.") && lista.contains(a));
		lista = nav.post(P + "classe/altera.fc", "classe.cod_Classe", codB, "classe.des_Classe", b + " alterada");
		assertTrue(lista, lista.contains("- - - -" + b + " alterada"));
		lista = nav.get(P + "classe/exclui.fc?classe.cod_Classe=" + codB);
		assertFalse(lista, lista.contains(b));
		assertFalse(nav.get(P + "classe/exclui.fc?classe.cod_Classe=" + codA).contains(a));
	}

	@Test
	public void unidadesDeMedida() throws Exception {
		Navegador nav = entrar();
		// The remainder of nanoTime % 10000000 has at most seven digits, so a code is at most
		// eight characters, for example U1234567.
		String a = "U" + System.nanoTime() % 10000000, b = "V" + System.nanoTime() % 10000000;
		String lista = nav.post(P + "unidadeMedida/insere.fc", "unidadeMedida.cod_Unid", a, "unidadeMedida.des_Unid", "Unidade " + a);
		assertTrue(lista, lista.contains("A unidade de medida foi cadastrada com sucesso.") && lista.contains(a));
		lista = nav.post(P + "unidadeMedida/insere.fc", "unidadeMedida.cod_Unid", b, "unidadeMedida.des_Unid", "Unidade " + b);
		String id = depois(lista, a, "id_Unid=(\\d+)");
		lista = nav.post(P + "unidadeMedida/altera.fc", "unidadeMedida.id_Unid", id, "unidadeMedida.cod_Unid", a,
			"unidadeMedida.des_Unid", "Caixa " + a);
		assertTrue(lista, lista.contains("Caixa " + a));
		lista = nav.get(P + "unidadeMedida/exclui.fc?unidadeMedida.id_Unid=" + depois(lista, b, "id_Unid=(\\d+)"));
		assertFalse(lista, lista.contains(b));
	}

	@Test
	public void moedas() throws Exception {
		Navegador nav = entrar();
		// 1679615 is 36^4 - 1, so n lies in 0..1679614 and both n and n + 1 print in at most four
		// base-36 digits; n = 35 gives a = "z" and b = "10".
		long n = System.nanoTime() % 1679615;
		String a = Long.toString(n, 36), b = Long.toString(n + 1, 36);
		String lista = nav.post(P + "moeda/insere.fc", "moeda.tip_Moeda", "M" + a, "moeda.sim_Moeda", a, "cotacao", "2,5",
			"data", "01/02/2024");
		assertTrue(lista, lista.contains("A moeda foi cadastrada com sucesso.") && lista.contains("01/02/2024"));
		// An empty data field is accepted for the second currency.
		lista = nav.post(P + "moeda/insere.fc", "moeda.tip_Moeda", "M" + b, "moeda.sim_Moeda", b, "cotacao", "3", "data", "");
		String id = depois(lista, "M" + a, "id_Moeda=(\\d+)");
		// The form shows the quotation 2,5 with two decimals and a comma, while the list checked
		// after altera shows 4.25 with a dot.
		assertTrue(nav.get(P + "moeda/pesquisa.fc?moeda.id_Moeda=" + id).contains("value=\"2,50\""));
		lista = nav.post(P + "moeda/altera.fc", "moeda.id_Moeda", id, "moeda.tip_Moeda", "N" + a, "moeda.sim_Moeda", a,
			"cotacao", "4,25", "data", "01/03/2024");
		assertTrue(lista, lista.contains("N" + a) && lista.contains("4.25"));
		lista = nav.get(P + "moeda/exclui.fc?moeda.id_Moeda=" + depois(lista, "M" + b, "id_Moeda=(\\d+)"));
		assertFalse(lista, lista.contains("M" + b));
	}

	/** Inclui um produto pela página, com três fotos de uma vez e estoque, e devolve a página de alteração dele. */
	static String novoProduto(Navegador nav, String nome) throws Exception {
		// Each product gets its own fabricante, unit and class, so their option labels in the form
		// are unique.
		String fabricante = "Fab " + nome, unidade = "U" + System.nanoTime() % 10000000;
		nav.post(P + "fabricante/insere.fc", "fabricante.nom_Fabric", fabricante);
		nav.post(P + "unidadeMedida/insere.fc", "unidadeMedida.cod_Unid", unidade, "unidadeMedida.des_Unid", "Un " + unidade);
		nav.post(P + "classe/insere.fc", "classe.cod_Classe", classePrincipal(nav), "classe.des_Classe", "Cl " + nome);
		// The new-product form is fetched after the three inserts so that its selects already hold
		// them; opcao turns each label into the server's id.
		String novo = nav.get(P + "produto/novo.fc");
		// Arguments alternate field name and value, and the byte arrays go as file parts. The
		// "Real" currency must already exist in the form.
		nav.postMultipart(P + "produto/insere.fc", "id_Login", "master", "produto.cod_Produt", "P" + System.nanoTime() % 10000000,
			"produto.nom_Produt", nome, "produto.des_Produt", "Descrição", "produto.cod_Classe", opcao(novo, "Cl " + nome),
			"fabric", opcao(novo, fabricante), "unid", opcao(novo, "Un " + unidade), "moeda", opcao(novo, "Real"),
			"peso", "1,5", "preco", "10,00", "quantidadeEstoque", "7", "produto.idc_Dispon", "true", "imagem1", GIF,
			"imagem2", GIF, "imagem3", GIF);
		// The product is found by a name search, with spaces encoded as '+', and its id is read
		// from the result to open the edit page.
		String lista = nav.get(P + "produto/seleciona.fc?selecionaProduto=nome&busca=" + nome.replace(' ', '+'));
		assertTrue(lista, lista.contains(nome) && lista.contains("R$ 10,00"));
		return nav.get(P + "produto/pesquisa.fc?produto.id_Produt=" + depois(lista, nome, "id_Produt=(\\d+)"));
	}

	@Test
	public void produtosComFotosPaginadosEFiltrados() throws Exception {
		Navegador nav = entrar();
		String nome = "Produto " + System.nanoTime();
		String pagina = novoProduto(nav, nome);
		// The id is the value attribute that follows the field named produto.id_Produt.
		String id = depois(pagina, "name=\"produto.id_Produt\"", "value=\"(\\d+)\"");
		String foto = depois(pagina, "Foto 1", "imagem.jsp\\?id=(\\d+)");
		assertArrayEquals(GIF, nav.getBytes("/imagem.jsp?id=" + foto));
		String foto2 = depois(pagina, "Foto 2", "imagem.jsp\\?id=(\\d+)"), foto3 = depois(pagina, "Foto 3", "imagem.jsp\\?id=(\\d+)");
		// Three distinct image ids show that each upload of the same bytes was stored on its own.
		assertEquals(3, new HashSet<>(Arrays.asList(foto, foto2, foto3)).size());
		// o erro de validação volta à página só com as fotos que o produto tem
		String erro = nav.postMultipart(P + "produto/altera.fc", "produto.id_Produt", id, "produto.nom_Produt", "", "produto.id_Imagem1", foto,
			"produto.id_Imagem2", foto2, "produto.id_Imagem3", foto3, "produto.id_Imagem4", "", "produto.id_Imagem5", "");
		// Splitting on "Excluir foto" into four pieces means exactly three delete links, one per
		// real photo. Slots 4 and 5, sent empty, must not render as id=0.
		assertTrue(erro, erro.contains("Informe o nome do produto.") && erro.split("Excluir foto").length == 4 && !erro.contains("id=0"));
		// a lista abre na página do produto incluído
		assertTrue(nav.get(P + "produto/lista.fc").contains(nome));

		// Keeps photo 1 by its id and uploads a new imagem2. Code, class, fabricante, unit and
		// currency are sent back as the page had them selected.
		nav.postMultipart(P + "produto/altera.fc", "produto.id_Produt", id, "produto.id_Imagem1", foto, "quantidadeEstoque", "7",
			"produto.cod_Produt", depois(pagina, "produto.cod_Produt", "value=\"(\\w+)\""), "produto.nom_Produt", nome + " novo",
			"produto.cod_Classe", depois(pagina, "\"produto.cod_Classe\"", "value=\"(\\d+)\" selected"), "fabric",
			depois(pagina, "\"fabric\"", "value=\"(\\d+)\" selected"), "unid", depois(pagina, "\"unid\"", "value=\"(\\d+)\" selected"),
			"moeda", depois(pagina, "\"moeda\"", "value=\"(\\d+)\" selected"), "peso", "2", "preco", "12,00", "produto.idc_Dispon", "true", "imagem2", GIF);
		pagina = nav.get(P + "produto/pesquisa.fc?produto.id_Produt=" + id);
		assertTrue(pagina, pagina.contains("value=\"" + nome + " novo\"") && pagina.contains("value=\"12,00\""));
		assertTrue(pagina, pagina.contains("imagem.jsp?id=" + foto));
		// Removing slot 1 drops foto's link, while the other photo links stay.
		pagina = nav.get(P + "produto/excluiFoto.fc?imagem=1&produto.id_Produt=" + id);
		assertFalse(pagina, pagina.contains("imagem.jsp?id=" + foto));
		assertTrue(pagina, pagina.contains("imagem.jsp?id="));

		// A search term with a nanoTime suffix matches nothing, so the list heading shows without
		// any Excluir link.
		String vazia = nav.get(P + "produto/seleciona.fc?selecionaProduto=nome&busca=nenhum" + System.nanoTime());
		assertTrue(vazia, vazia.contains("<h1>Produtos</h1>") && !vazia.contains("Excluir"));
		// The list renders after exclui, and a fresh name search no longer finds the product.
		String lista = nav.get(P + "produto/exclui.fc?produto.id_Produt=" + id);
		assertTrue(lista, lista.contains("<h1>Produtos</h1>"));
		assertFalse(nav.get(P + "produto/seleciona.fc?selecionaProduto=nome&busca=" + nome.replace(' ', '+')).contains(nome));
	}

	@Test
	public void caracteristicasNaPaginaDoProduto() throws Exception {
		Navegador nav = entrar();
		String pagina = novoProduto(nav, "Caracterizado " + System.nanoTime());
		String id = depois(pagina, "name=\"produto.id_Produt\"", "value=\"(\\d+)\"");
		nav.post(P + "caracteristica/insere.fc", "produto.id_Produt", id, "caracteristica.des_Titulo", "Cor",
			"caracteristica.des_Carac", "Azul", "caracteristica.idc_Destaq", "true");
		pagina = nav.post(P + "caracteristica/insere.fc", "produto.id_Produt", id, "caracteristica.des_Titulo", "Tamanho",
			"caracteristica.des_Carac", "Grande", "caracteristica.idc_Destaq", "false");
		assertTrue(pagina, pagina.contains("value=\"Azul\"") && pagina.contains("value=\"Grande\""));
		// An empty title is rejected, and the form keeps the description that was typed.
		String erro = nav.post(P + "caracteristica/insere.fc", "produto.id_Produt", id, "caracteristica.des_Titulo", "",
			"caracteristica.des_Carac", "Sem título");
		assertTrue(erro, erro.contains("Informe o título da característica.") && erro.contains("value=\"Sem título\""));
		// The id_Carac of Tamanho is the first one after its value in the page returned by the
		// second insert.
		pagina = nav.get(P + "caracteristica/exclui.fc?produto.id_Produt=" + id + "&id_Carac=" + depois(pagina, "value=\"Tamanho\"", "id_Carac=(\\d+)"));
		assertTrue(pagina, pagina.contains("value=\"Azul\""));
		assertFalse(pagina, pagina.contains("value=\"Grande\""));
	}

	@Test
	public void movimentacaoDeEstoque() throws Exception {
		Navegador nav = entrar();
		String pagina = novoProduto(nav, "Estocado " + System.nanoTime());
		String id = depois(pagina, "name=\"produto.id_Produt\"", "value=\"(\\d+)\"");
		// novoProduto sent quantidadeEstoque 7, which shows here as the current stock.
		assertTrue(pagina, pagina.contains("name=\"quantidade_Estoque\" size=\"10\" value=\"7\""));
		// Adding -2 to 7 leaves 5, and the test then expects two rows in fc_movto_estoq for this
		// product.
		pagina = nav.post(P + "movimentacaoEstoque/altera.fc", "produto.id_Produt", id, "id_Produt", id, "quantidade_Estoque", "7",
			"quantidade_Minima", "1", "quantidade_Limite", "5", "quantidade_Adicionar", "-2");
		assertTrue(pagina, pagina.contains("name=\"quantidade_Estoque\" size=\"10\" value=\"5\""));
		assertEquals("2", Navegador.consulta("SELECT count(*) FROM fc_movto_estoq WHERE id_produt = ?", id));
		// A non-numeric amount is rejected with the message.
		pagina = nav.post(P + "movimentacaoEstoque/altera.fc", "produto.id_Produt", id, "id_Produt", id, "quantidade_Estoque", "5",
			"quantidade_Minima", "1", "quantidade_Limite", "5", "quantidade_Adicionar", "muitos");
		assertTrue(pagina, pagina.contains("As quantidades devem ser números."));

		// com dois produtos, o erro no segundo não grava o primeiro
		Navegador.sql("INSERT INTO fc_produto (cod_produt, nom_produt, cod_classe, id_unid, id_fabric, pre_produt, qtd_estoq, pes_produt,"
			+ " idc_dispon, id_moeda) SELECT CONCAT(cod_produt, 'B'), nom_produt, cod_classe, id_unid, id_fabric, pre_produt, qtd_estoq,"
			+ " pes_produt, idc_dispon, id_moeda FROM fc_produto WHERE id_produt = ?", id);
		// Takes the highest id as the copy just inserted, which holds only if nothing else inserts
		// a product meanwhile.
		String outro = Navegador.consulta("SELECT MAX(id_produt) FROM fc_produto");
		// Repeated names are paired by position: the first of each applies to id and the second to
		// outro. Only the second amount is invalid.
		pagina = nav.post(P + "movimentacaoEstoque/altera.fc", "produto.id_Produt", id, "id_Produt", id, "id_Produt", outro,
			"quantidade_Estoque", "5", "quantidade_Estoque", "5", "quantidade_Minima", "1", "quantidade_Minima", "1",
			"quantidade_Limite", "5", "quantidade_Limite", "5", "quantidade_Adicionar", "3", "quantidade_Adicionar", "muitos");
		assertTrue(pagina, pagina.contains("As quantidades devem ser números."));
		// Stock stays 5 rather than 5 + 3 = 8, so the valid first line is not saved when the
		// second fails.
		assertEquals("5", Navegador.consulta("SELECT ROUND(qtd_estoq) FROM fc_produto WHERE id_produt = ?", id));
	}

	@Test
	public void campoObrigatorioVazioVoltaComAMensagem() throws Exception {
		Navegador nav = entrar();
		// A single space counts as an empty name.
		assertTrue(nav.post(P + "fabricante/insere.fc", "fabricante.nom_Fabric", " ").contains("Informe o nome do fabricante."));
		// cod_Classe 0 is treated as no class chosen.
		String pagina = nav.post(P + "classe/insere.fc", "classe.cod_Classe", "0", "classe.des_Classe", "");
		assertTrue(pagina, pagina.contains("Selecione a classe.") && pagina.contains("Informe a descrição da classe."));
		pagina = nav.post(P + "unidadeMedida/insere.fc", "unidadeMedida.cod_Unid", "", "unidadeMedida.des_Unid", "Sem código");
		assertTrue(pagina, pagina.contains("Informe o código da unidade de medida.") && pagina.contains("value=\"Sem código\""));
		pagina = nav.post(P + "moeda/insere.fc", "moeda.tip_Moeda", "X", "moeda.sim_Moeda", "", "cotacao", "abc", "data", "ontem");
		assertTrue(pagina, pagina.contains("Informe o símbolo da moeda.") && pagina.contains("A cotação deve ser um número.")
			&& pagina.contains("Data de validade inválida."));
		// An invalid insert returns to the new-product page with one message per bad field, the
		// price of -1 among them.
		pagina = nav.postMultipart(P + "produto/insere.fc", "produto.cod_Produt", "P1", "produto.nom_Produt", "", "fabric", "",
			"unid", "", "moeda", "", "produto.cod_Classe", "", "peso", "1", "preco", "-1");
		assertTrue(pagina, pagina.contains("Informe o nome do produto.") && pagina.contains("O preço não pode ser negativo.")
			&& pagina.contains("Selecione o fabricante.") && pagina.contains("<h1>Novo produto</h1>"));
	}
}
