/*
 * Drives the finance administration pages through a logged-in Navegador, checking the HTML that
 * each post or get returns. Private helpers create a bank entity and a one-installment
 * parcelamento, and they read ids out of list pages. Tests chain those ids into later requests and
 * delete what they created in dependency order. A parcelamento takes two steps: calculaParcela.fc
 * first, then insere.fc, which sends only days and percentages and so depends on the step before
 * it.
 */
package br.com.valnorio.freecommerce.web.administracao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.valnorio.freecommerce.web.Navegador;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

/**
 * Finanças na administração: formas de pagamento, entidades financeiras e o boleto de teste,
 * parcelamentos e condições de pagamento, pelas páginas.
 */
public class FinancasIT {
	/**
	 * Base URLs of the four finance sections; actions such as insere.fc are appended to them.
	 */
	private static final String FP = "/administracao/financas/formaPagamento/";
	private static final String EF = "/administracao/financas/entidadeFinanceira/";
	private static final String PA = "/administracao/financas/parcelamento/";
	private static final String CO = "/administracao/financas/condicao/";

	/**
	 * JUnit creates a new instance per test, so each test has its own Navegador and sufixo; entrar
	 * logs it in before each test.
	 */
	private final Navegador nav = new Navegador();
	/**
	 * Up to nine digits of nanoTime, appended to names so they differ from rows left by other
	 * tests or runs.
	 */
	private final String sufixo = String.valueOf(System.nanoTime() % 1000000000L);

	@Before
	public void entrar() throws Exception {
		nav.entrarComoMaster();
	}

	@Test
	public void formaDePagamentoIncluiAlteraExclui() throws Exception {
		String nome = "Cheque " + sufixo;
		String lista = nav.post(FP + "insere.fc", "formaPagamento.des_Forma_Pagto", nome, "formaPagamento.idc_Forma_Pagto", "O");
		assertTrue(lista, lista.contains("cadastrada com sucesso") && lista.contains(nome));
		// The id is taken from the first id link after the new name in the returned list.
		String id = id(lista, nome, "formaPagamento.id_Forma_Pagto");

		String form = nav.get(FP + "pesquisa.fc?acao=atualizacao&formaPagamento.id_Forma_Pagto=" + id);
		assertTrue(form, form.contains("value=\"" + nome + "\""));
		lista = nav.post(FP + "altera.fc", "formaPagamento.id_Forma_Pagto", id, "formaPagamento.des_Forma_Pagto", nome + " novo");
		assertTrue(lista, lista.contains(nome + " novo"));

		lista = nav.get(FP + "exclui.fc?formaPagamento.id_Forma_Pagto=" + id);
		assertFalse(lista, lista.contains(nome));
	}

	@Test
	public void entidadeFinanceiraIncluiAlteraGeraBoletoExclui() throws Exception {
		String nome = "Bradesco " + sufixo;
		String lista = incluiBanco(nome);
		assertTrue(lista, lista.contains(nome));
		String id = id(lista, nome, "id_Entid_Financ");

		String form = nav.get(EF + "pesquisa.fc?id_Entid_Financ=" + id);
		assertTrue(form, form.contains("value=\"" + nome + "\"") && form.contains("value=\"1234567\""));
		// banco appends the id pair after the usual fields, so altera gets the same bank data
		// under the new name.
		lista = nav.post(EF + "altera.fc", banco(nome + " novo", "entidadeFinanceira.id_Entid_Financ", id));
		assertTrue(lista, lista.contains(nome + " novo"));

		assertTrue(nav.get(EF + "listaInsere.fc").contains("geraBoleto.fc?id_Entid_Financ=" + id));
		String boleto = nav.get(EF + "geraBoleto.fc?id_Entid_Financ=" + id);
		// The boleto shows agency and account as 1234-5/1234567-8, built from the fields banco
		// sent.
		assertTrue(boleto, boleto.contains("Minha Empresa") && boleto.contains("1,00") && boleto.contains("1234-5/1234567-8"));
		// The typeable line must start with the bank number 237 and follow the digit grouping the
		// regex spells out.
		assertTrue(boleto, Pattern.compile("<b>237\\d\\d\\.\\d{5} \\d{5}\\.\\d{6} \\d{5}\\.\\d{6} \\d \\d+</b>").matcher(boleto).find());
		// 44 algarismos em barras: início (4), 5 barras e 5 espaços por par de algarismos, fim (3)
		assertTrue(boleto, boleto.split("/images/[pb]\\.gif\" width=\"[13]\" height=\"50\"").length - 1 == 227);
		// status is read after getBytes, so it refers to that image request.
		assertTrue(nav.getBytes("/images/p.gif").length > 0 && nav.status == 200);

		lista = nav.get(EF + "exclui.fc?entidadeFinanceira.id_Entid_Financ=" + id);
		assertFalse(lista, lista.contains(nome));
	}

	@Test
	public void parcelamentoEmDoisPassosAlteraExclui() throws Exception {
		String nome = "P" + sufixo;
		// The first step answers with a form that proposes 30 and 60 days and 50,0 percent for
		// each of the two installments.
		String parcelas = nav.post(PA + "calculaParcela.fc", "parcelamento.des_Parcel", nome, "val_Juros", "1,5", "num_Parcel", "2", "idc_Dispon", "true");
		assertTrue(parcelas, parcelas.contains("value=\"30\"") && parcelas.contains("value=\"60\"") && parcelas.contains("value=\"50,0\""));
		// The second step overrides the proposal with 0/30 days and 40/60 percent; description and
		// interest come from the first step.
		String lista = nav.post(PA + "insere.fc", "num_Dias", "0", "num_Dias", "30", "percentoParcela", "40", "percentoParcela", "60");
		assertTrue(lista, lista.contains(nome));
		String id = id(lista, nome, "id_Parcel");

		String form = nav.get(PA + "pesquisa.fc?id_Parcel=" + id);
		// The saved installments show back with one decimal, as 40,0 and 60,0.
		assertTrue(form, form.contains("value=\"1,5\"") && form.contains("<td>0</td><td>40,0</td>") && form.contains("<td>30</td><td>60,0</td>"));
		lista = nav.post(PA + "altera.fc", "parcelamento.id_Parcel", id, "parcelamento.des_Parcel", nome + "n", "val_Juros", "2", "num_Parcel", "2", "idc_Dispon", "false");
		assertTrue(lista, lista.contains(nome + "n"));

		lista = nav.get(PA + "exclui.fc?parcelamento.id_Parcel=" + id);
		assertFalse(lista, lista.contains(nome));
	}

	@Test
	public void parcelamentoComADescricaoEOsJurosDeOutroGuardaAsSuasParcelas() throws Exception {
		String nome = "M" + sufixo;
		String vista = incluiParcelamento(nome);
		// Same description and interest as vista but two installments, so two rows share the name.
		nav.post(PA + "calculaParcela.fc", "parcelamento.des_Parcel", nome, "val_Juros", "0", "num_Parcel", "2", "idc_Dispon", "true");
		// um espaço depois dos dias não impede a parcela
		String lista = nav.post(PA + "insere.fc", "num_Dias", "30 ", "num_Dias", "60", "percentoParcela", "50", "percentoParcela", "50");
		// duas matches the two-installment row, and the one-installment row of vista must also be
		// listed.
		Matcher duas = Pattern.compile("<td>" + nome + "</td>\\s*<td>0,0</td>\\s*<td>2</td>").matcher(lista);
		assertTrue(lista, duas.find() && Pattern.compile("<td>" + nome + "</td>\\s*<td>0,0</td>\\s*<td>1</td>").matcher(lista).find());
		// Searching from the end of the two-installment row picks that row's own id_Parcel link.
		// The empty text makes id start at index 0 of the substring.
		nav.get(PA + "exclui.fc?parcelamento.id_Parcel=" + id(lista.substring(duas.end()), "", "id_Parcel"));
		nav.get(PA + "exclui.fc?parcelamento.id_Parcel=" + vista);
	}

	@Test
	public void condicaoDePagamentoIncluiAlteraExclui() throws Exception {
		String entidade = id(incluiBanco("Banco " + sufixo), "Banco " + sufixo, "id_Entid_Financ");
		String parcelamento = incluiParcelamento("C" + sufixo);
		String novo = nav.get(CO + "novo.fc");
		assertTrue(novo, novo.contains("Boleto Banc") && novo.contains("Banco " + sufixo) && novo.contains("C" + sufixo));

		// The condition links the boleto payment form, the new bank and the new parcelamento by
		// their ids.
		String lista = nav.post(CO + "insere.fc", "formaPagamento", boleto(), "entidadeFinanceira", entidade, "parcelamento", parcelamento, "condicao.idc_Dispon", "true");
		assertTrue(lista, lista.contains("Banco " + sufixo));
		String id = id(lista, "Banco " + sufixo, "id_Condic");
		assertTrue(nav.get(CO + "pesquisa.fc?id_Condic=" + id).contains("C" + sufixo));
		lista = nav.post(CO + "altera.fc", "condicao.id_Condic", id, "entidadeFinanceira", entidade, "formaPagamento", boleto(), "parcelamento", parcelamento, "condicao.idc_Dispon", "false");
		// After disabling, a <td>não</td> must appear within 200 characters after the bank name;
		// (?s) lets the dot cross line breaks.
		assertTrue(lista, lista.substring(lista.indexOf("Banco " + sufixo)).matches("(?s).{0,200}<td>não</td>.*"));

		// a entidade em uso não é excluída
		assertTrue(nav.get(EF + "exclui.fc?entidadeFinanceira.id_Entid_Financ=" + entidade).contains("existem registros que usam"));
		// The condition is deleted first so that the parcelamento and the entity, no longer in
		// use, can be deleted after it.
		lista = nav.get(CO + "exclui.fc?condicao.id_Condic=" + id);
		assertFalse(lista, lista.contains("Banco " + sufixo));
		nav.get(PA + "exclui.fc?parcelamento.id_Parcel=" + parcelamento);
		nav.get(EF + "exclui.fc?entidadeFinanceira.id_Entid_Financ=" + entidade);
	}

	@Test
	public void camposObrigatoriosVoltamComAMensagem() throws Exception {
		// A blank description returns the form with both the field and the message.
		String pagina = nav.post(FP + "insere.fc", "formaPagamento.des_Forma_Pagto", " ", "formaPagamento.idc_Forma_Pagto", "O");
		assertTrue(pagina, pagina.contains("Informe a descri") && pagina.contains("name=\"formaPagamento.des_Forma_Pagto\""));

		// Type 0 counts as no type chosen.
		pagina = nav.post(EF + "insere.fc", "entidadeFinanceira.tipo_Entid", "0", "entidadeFinanceira.nom_Entid", "", "entidadeGeraBoleto", "",
			"entidadeFinanceira.num_Banco", "", "num_Sequencial", "");
		assertTrue(pagina, pagina.contains("Selecione o tipo") && pagina.contains("Informe o nome da entidade"));

		// A non-numeric interest and zero installments already fail in the first step.
		pagina = nav.post(PA + "calculaParcela.fc", "parcelamento.des_Parcel", "", "val_Juros", "x", "num_Parcel", "0", "idc_Dispon", "true");
		assertTrue(pagina, pagina.contains("Informe a descri") && pagina.contains("juros deve ser um n") && pagina.contains("maior que zero"));

		// With nothing selected, the form comes back with its selects and the messages.
		pagina = nav.post(CO + "insere.fc", "formaPagamento", "", "entidadeFinanceira", "", "parcelamento", "", "condicao.idc_Dispon", "true");
		assertTrue(pagina, pagina.contains("Selecione a entidade financeira") && pagina.contains("Selecione o parcelamento")
			&& pagina.contains("name=\"formaPagamento\""));
	}

	@Test
	public void regrasDasFormasParcelasEBoleto() throws Exception {
		// as formas básicas (B, C, D) não são alteradas
		String pagina = nav.get(FP + "pesquisa.fc?acao=atualizacao&formaPagamento.id_Forma_Pagto=" + boleto());
		// Opening the boleto form for update shows the protected message instead of an editable
		// form.
		assertTrue(pagina, pagina.contains("não pode ser modificada nem removida"));

		// as porcentagens das parcelas devem somar 100, e os dias são inteiros
		nav.post(PA + "calculaParcela.fc", "parcelamento.des_Parcel", "R" + sufixo, "val_Juros", "0", "num_Parcel", "2", "idc_Dispon", "true");
		// 50 + 40 = 90, so the percentages fail the 100 total.
		pagina = nav.post(PA + "insere.fc", "num_Dias", "30", "num_Dias", "60", "percentoParcela", "50", "percentoParcela", "40");
		assertTrue(pagina, pagina.contains("devem somar 100") && pagina.contains("deve ser 100%"));
		// A non-numeric day is rejected.
		pagina = nav.post(PA + "insere.fc", "num_Dias", "30", "num_Dias", "x", "percentoParcela", "50", "percentoParcela", "50");
		assertTrue(pagina, pagina.contains("dias deve ser um n"));

		// uma condição de boleto exige uma entidade que emita boleto
		nav.post(EF + "insere.fc", "entidadeFinanceira.tipo_Entid", "Outro", "entidadeFinanceira.nom_Entid", "Outro " + sufixo,
			"entidadeGeraBoleto", "", "num_Sequencial", "");
		// The insert's response is not used; the id is read from the full list instead.
		String entidade = id(nav.get(EF + "lista.fc"), "Outro " + sufixo, "id_Entid_Financ");
		String parcelamento = incluiParcelamento("B" + sufixo);
		// The entity was created with tipo Outro and an empty entidadeGeraBoleto, so the boleto
		// condition is refused and the form returns.
		pagina = nav.post(CO + "insere.fc", "formaPagamento", boleto(), "entidadeFinanceira", entidade, "parcelamento", parcelamento, "condicao.idc_Dispon", "true");
		assertTrue(pagina, pagina.contains("não pode emitir boleto") && pagina.contains("name=\"entidadeFinanceira\""));
		// Cleanup; nothing refers to these records, since the condition was refused.
		nav.get(PA + "exclui.fc?parcelamento.id_Parcel=" + parcelamento);
		nav.get(EF + "exclui.fc?entidadeFinanceira.id_Entid_Financ=" + entidade);
	}

	/** Inclui pela página um Bradesco (237) que emite boleto; devolve a lista. */
	private String incluiBanco(String nome) throws Exception {
		return nav.post(EF + "insere.fc", banco(nome));
	}

	/**
	 * Returns the fixed bank fields as name/value pairs for nav.post, with outros copied after
	 * them so that altera can add the id pair.
	 */
	private static String[] banco(String nome, String... outros) {
		String[] campos = { "entidadeFinanceira.tipo_Entid", "Banco", "entidadeFinanceira.nom_Entid", nome, "entidadeGeraBoleto", "",
			"entidadeFinanceira.num_Banco", "237", "entidadeFinanceira.num_Agenc", "1234", "entidadeFinanceira.dig_Agencia", "5",
			"entidadeFinanceira.num_Conta", "1234567", "entidadeFinanceira.dig_Conta", "8", "entidadeFinanceira.num_Cart", "09",
			"entidadeFinanceira.esp_Doc", "DM", "entidadeFinanceira.idc_Aceite", "N", "num_Sequencial", "" };
		String[] todos = new String[campos.length + outros.length];
		System.arraycopy(campos, 0, todos, 0, campos.length);
		System.arraycopy(outros, 0, todos, campos.length, outros.length);
		return todos;
	}

	/** Inclui pelas duas páginas um parcelamento à vista; devolve o seu id. */
	private String incluiParcelamento(String nome) throws Exception {
		nav.post(PA + "calculaParcela.fc", "parcelamento.des_Parcel", nome, "val_Juros", "0", "num_Parcel", "1", "idc_Dispon", "true");
		// One installment on day 0 carrying 100,0 percent; the id is read after the name in the
		// returned list.
		return id(nav.post(PA + "insere.fc", "num_Dias", "0", "percentoParcela", "100,0"), nome, "id_Parcel");
	}

	/** Id da forma de pagamento "B" (boleto), pela lista. */
	private String boleto() throws Exception {
		// Finds the row whose cell is exactly B and takes the first id link after it.
		return id(nav.get(FP + "lista.fc"), "<td>B</td>", "formaPagamento.id_Forma_Pagto");
	}

	/** O valor do parâmetro do primeiro link depois do texto, na página. */
	private static String id(String pagina, String texto, String parametro) {
		// Uses the first occurrence of texto; if texto is absent, the assertion fails and prints
		// the page.
		int i = pagina.indexOf(texto);
		assertTrue(pagina, i >= 0);
		// The first id after texto wins, even if it sits in a later row. Quoting makes the dot and
		// the = in parametro literal.
		Matcher m = Pattern.compile(Pattern.quote(parametro + "=") + "(\\d+)").matcher(pagina);
		assertTrue(pagina, m.find(i));
		return m.group(1);
	}
}
