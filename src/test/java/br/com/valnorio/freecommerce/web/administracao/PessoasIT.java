/*
 * Walks the customer administration pages as master, creating companies, natural and legal
 * persons, and purchase authorisations through the forms, then checking the listings that come
 * back. Each submission goes through enviar, which rebuilds the form from the page HTML, applies
 * the test's changes and posts it, so untouched fields keep what the page showed. The id helper
 * pulls ids from each returned listing, and these feed the next request. Every name carries the
 * nanoTime string n so that runs do not collide.
 */
package br.com.valnorio.freecommerce.web.administracao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.valnorio.freecommerce.web.Navegador;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;

/**
 * Administração dos clientes: visão geral, pessoas físicas (com a recarga das cidades), pessoas
 * jurídicas, empresas e autorizações de compra.
 */
public class PessoasIT {
	private static final String P = "/administracao/pessoa";
	/**
	 * Clock digits appended to every created name and login; pessoasJuridicas takes the last eight
	 * of them for the state registration.
	 */
	private final String n = String.valueOf(System.nanoTime());
	private Navegador nav;

	@Before
	public void entra() throws Exception {
		nav = new Navegador();
		// The page after login must link the customer listing, which confirms the session before
		// any test runs.
		assertTrue(nav.entrarComoMaster().contains(P + "/lista.fc"));
	}

	@Test
	public void empresasNaVisaoGeralDosClientes() throws Exception {
		novaEmpresa("Alfa " + n);
		String id = novaEmpresa("Beta " + n);
		// The change answers with the overview, where the new name must appear; Alfa's id is then
		// read from that same page.
		String lista = enviar(nav.get(P + "/empresa/pesquisa.fc?id_Empres=" + id), P + "/empresa/altera.fc",
			"empresa.nom_Empres", "Gama " + n);
		assertTrue(lista, lista.contains("Clientes de ") && lista.contains("Gama " + n));
		lista = nav.get(P + "/empresa/exclui.fc?empresa.id_Empres=" + id(lista, "Alfa " + n, "id_Empres"));
		assertFalse(lista, lista.contains("Alfa " + n));
		assertTrue(lista, lista.contains("Gama " + n));
	}

	@Test
	public void pessoasFisicasComRecargaDasCidades() throws Exception {
		// a troca do estado recarrega as cidades sem gravar
		String form = enviar(nav.get(P + "/pessoaFisica/cadastro.fc"), P + "/pessoaFisica/insere.fc",
			"pessoaFisica.nom_Client", "Ana " + n, "pessoaFisica.sig_Estado", "RJ", "forward", "listarCidades");
		// The reloaded form lists RJ cities. The next post starts from this form, so the typed
		// name and state carry over.
		assertTrue(form, form.contains("<option value=\"Niterói\">"));
		String lista = enviar(form, P + "/pessoaFisica/insere.fc", "pessoaFisica.id_Login", "ana" + n,
			"pessoaFisica.id_Senha", "s1", "confirmacaoSenha", "s1", "pessoaFisica.nom_Cidade", "Niterói");
		assertTrue(lista, lista.contains("Ana " + n) && lista.contains("Niterói/RJ"));
		String bruno = novaPessoaFisica("Bruno " + n);

		// The name filter must return Ana and leave Bruno out.
		lista = nav.post(P + "/pessoaFisica/seleciona.fc", "nom_Client", "Ana " + n);
		assertTrue(lista, lista.contains("Ana " + n) && !lista.contains("Bruno " + n));
		String ana = id(lista, "Ana " + n, "pessoaFisica.id_Pessoa");
		lista = enviar(nav.get(P + "/pessoaFisica/pesquisa.fc?pessoaFisica.id_Pessoa=" + ana), P + "/pessoaFisica/altera.fc",
			"pessoaFisica.nom_Client", "Ana Maria " + n);
		assertTrue(lista, lista.contains("Ana Maria " + n) && lista.contains("Niterói/RJ"));

		// The new password is checked in the database, where the comparison returns 1 when the
		// stored hash equals md5 of the new value.
		enviar(nav.get(P + "/pessoaFisica/pesquisaSenha.fc?pessoaFisica.id_Pessoa=" + ana), P + "/pessoaFisica/alteraSenha.fc",
			"pessoaFisica.id_Senha", "nova", "confirmacaoSenha", "nova");
		assertEquals("1", Navegador.consulta("SELECT id_senha = md5('nova') FROM fc_comprador WHERE id_comprador = ?", ana));

		lista = nav.get(P + "/pessoaFisica/exclui.fc?pessoaFisica.id_Pessoa=" + bruno);
		assertTrue(lista, lista.contains("Ana Maria " + n) && !lista.contains("Bruno " + n));
	}

	@Test
	public void pessoasJuridicas() throws Exception {
		String empresa = novaEmpresa("Empresa " + n);
		String cnpj = Navegador.cnpj();
		novaPessoaJuridica(empresa, cnpj);
		String outra = novaPessoaJuridica(empresa, Navegador.cnpj());
		// An n ending in 12345678 gives IE12345678.
		String ie = "IE" + n.substring(n.length() - 8);
		String lista = enviar(nav.get(P + "/pessoaJuridica/pesquisa.fc?id_Pessoa=" + outra), P + "/pessoaJuridica/altera.fc",
			"pessoaJuridica.insc_Est", ie);
		assertTrue(lista, lista.contains(ie));
		// The delete uses the id linked after the first CNPJ, which leaves the other legal person
		// with the new registration.
		lista = nav.get(P + "/pessoaJuridica/exclui.fc?pessoaJuridica.id_Pessoa=" + id(lista, cnpj, "id_Pessoa"));
		assertTrue(lista, !lista.contains(cnpj) && lista.contains(ie));
	}

	@Test
	public void autorizacoesDeCompra() throws Exception {
		String pf = novaPessoaFisica("Carla " + n);
		String cnpj = Navegador.cnpj();
		String pj = novaPessoaJuridica(novaEmpresa("Compradora " + n), cnpj);
		assertTrue(nav.get(P + "/autorizacaoCompra/lista.fc").contains("pessoaFisica.id_Pessoa=" + pf));
		String lista = nav.get(P + "/autorizacaoCompra/listaPorComprador.fc?pessoaFisica.id_Pessoa=" + pf);
		assertFalse(lista, lista.contains("Compradora " + n));
		lista = enviar(nav.get(P + "/autorizacaoCompra/cadastro.fc?pessoaFisica.id_Pessoa=" + pf), P + "/autorizacaoCompra/insere.fc",
			"pessoaJuridica.id_Pessoa", pj);
		assertTrue(lista, lista.contains("Compradora " + n));
		// na visão geral Carla passa a comprar pela empresa
		String geral = nav.get(P + "/lista.fc");
		// Carla must appear after the company, and her last mention must come before the heading
		// of those who buy only for themselves, so she no longer sits in that section.
		assertTrue(geral, geral.indexOf("Carla " + n) > geral.indexOf("Compradora " + n));
		assertTrue(geral, geral.lastIndexOf("Carla " + n) < geral.indexOf("compram só para si"));
		// a autorização usa as duas pessoas: a exclusão de cada uma é recusada e não tira nenhuma linha
		String recusa = nav.get(P + "/pessoaJuridica/exclui.fc?pessoaJuridica.id_Pessoa=" + pj);
		assertTrue(recusa, recusa.contains("existem registros que usam") && recusa.contains(cnpj));
		recusa = nav.get(P + "/pessoaFisica/exclui.fc?pessoaFisica.id_Pessoa=" + pf);
		assertTrue(recusa, recusa.contains("existem registros que usam") && recusa.contains("Carla " + n));
		assertEquals("2", Navegador.consulta("SELECT count(*) FROM fc_aut_compra WHERE id_comprador = ?", pf));
		assertTrue(nav.get(P + "/autorizacaoCompra/listaPorComprador.fc?pessoaFisica.id_Pessoa=" + pf).contains("Compradora " + n));

		// The authorisation form is keyed by company and buyer; posting it to exclui.fc must drop
		// only that link from Carla's listing.
		lista = enviar(nav.get(P + "/autorizacaoCompra/pesquisa.fc?autorizacaoCompra.id_Pessoa=" + pj
			+ "&autorizacaoCompra.id_Comprador=" + pf), P + "/autorizacaoCompra/exclui.fc");
		assertTrue(lista, lista.contains("Carla " + n) && !lista.contains("Compradora " + n));
	}

	@Test
	public void errosVoltamAoFormularioComAMensagem() throws Exception {
		// Posting the empty company form must give the name message.
		assertTrue(enviar(nav.get(P + "/empresa/insere.jsp"), P + "/empresa/insere.fc").contains("Informe o nome da empresa."));

		String form = enviar(nav.get(P + "/pessoaFisica/cadastro.fc"), P + "/pessoaFisica/insere.fc",
			"pessoaFisica.id_Senha", "s1", "confirmacaoSenha", "s2");
		assertTrue(form, form.contains("Informe o nome.") && form.contains("Informe o login.")
			&& form.contains("A confirmação não confere com a senha."));
		// novaPessoaFisica uses the name as the login too, with spaces turned to dots. This name
		// has none, so the second insert reuses the same login and is refused.
		String login = "dup" + n;
		novaPessoaFisica(login);
		form = enviar(form, P + "/pessoaFisica/insere.fc", "pessoaFisica.nom_Client", "Outro", "pessoaFisica.id_Login", login,
			"pessoaFisica.id_Senha", "s1", "confirmacaoSenha", "s1");
		assertTrue(form, form.contains("já está cadastrado"));

		String empresa = novaEmpresa("Em uso " + n);
		// A CNPJ of repeated digits and no address give two messages at once.
		form = enviar(nav.get(P + "/pessoaJuridica/cadastro.fc"), P + "/pessoaJuridica/insere.fc", "empresa", empresa,
			"pessoaJuridica.num_Cnpj", "11111111111111");
		assertTrue(form, form.contains("CNPJ inválido.") && form.contains("Informe o endereço."));
		novaPessoaJuridica(empresa, Navegador.cnpj());
		// Once a legal person uses the company, deleting it is refused and the overview names it.
		String geral = nav.get(P + "/empresa/exclui.fc?empresa.id_Empres=" + empresa);
		assertTrue(geral, geral.contains("existem registros que usam") && geral.contains("Em uso " + n));
	}

	private String novaEmpresa(String nome) throws Exception {
		String lista = enviar(nav.get(P + "/empresa/insere.jsp"), P + "/empresa/insere.fc", "empresa.nom_Empres", nome);
		return id(lista, nome, "id_Empres");
	}

	private String novaPessoaFisica(String nome) throws Exception {
		String lista = enviar(nav.get(P + "/pessoaFisica/cadastro.fc"), P + "/pessoaFisica/insere.fc",
			"pessoaFisica.nom_Client", nome, "pessoaFisica.id_Login", nome.replace(' ', '.'),
			"pessoaFisica.id_Senha", "s1", "confirmacaoSenha", "s1");
		return id(lista, nome, "pessoaFisica.id_Pessoa");
	}

	private String novaPessoaJuridica(String empresa, String cnpj) throws Exception {
		String form = enviar(nav.get(P + "/pessoaJuridica/cadastro.fc"), P + "/pessoaJuridica/insere.fc",
			"pessoaJuridica.sig_Estado", "MG", "forward", "listarCidades");
		String lista = enviar(form, P + "/pessoaJuridica/insere.fc", "empresa", empresa, "pessoaJuridica.num_Cnpj", cnpj,
			"pessoaJuridica.insc_Est", "123", "pessoaJuridica.des_Ender", "Rua A, 1", "pessoaJuridica.num_Cep", "30000000",
			"pessoaJuridica.num_Telef1", "3133334444", "pessoaJuridica.nom_Cidade", "Belo Horizonte",
			"pessoaJuridica.nom_Pais", "Brasil");
		// The new id is the first id_Pessoa link after the CNPJ.
		return id(lista, cnpj, "id_Pessoa");
	}

	/** Posta o formulário da página que vai para acao, com os valores que ela mostra e as trocas (nome, valor). */
	private String enviar(String pagina, String acao, String... trocas) throws Exception {
		// Finds the form by the start of its action attribute and cuts the page up to the next
		// </form>. The assertion fails the test when no such form exists.
		int i = pagina.indexOf("action=\"" + acao);
		assertTrue(pagina, i >= 0);
		String form = pagina.substring(i, pagina.indexOf("</form>", i));
		Map<String, String> campos = new LinkedHashMap<>();
		// An input without a value attribute is posted empty.
		Matcher m = Pattern.compile("<input type=\"(?:hidden|text|password)\" name=\"([^\"]*)\"([^>]*)>").matcher(form);
		while (m.find()) {
			Matcher v = Pattern.compile("value=\"([^\"]*)\"").matcher(m.group(2));
			campos.put(m.group(1), v.find() ? v.group(1) : "");
		}
		m = Pattern.compile("<select name=\"([^\"]*)\"[^>]*>(.*?)</select>", Pattern.DOTALL).matcher(form);
		while (m.find()) {
			Matcher v = Pattern.compile("<option value=\"([^\"]*)\" selected").matcher(m.group(2));
			Matcher primeira = Pattern.compile("<option value=\"([^\"]*)\"").matcher(m.group(2));
			// Uses the selected option first, then the first option, and an empty value when there
			// is no option.
			campos.put(m.group(1), v.find() ? v.group(1) : primeira.find() ? primeira.group(1) : "");
		}
		// trocas holds name/value pairs. The LinkedHashMap keeps page order, replaces existing
		// fields in place and adds new names, such as forward, at the end.
		for (int t = 0; t < trocas.length; t += 2) {
			campos.put(trocas[t], trocas[t + 1]);
		}
		List<String> pares = new ArrayList<>();
		for (Map.Entry<String, String> campo : campos.entrySet()) {
			pares.add(campo.getKey());
			// Decodes &quot;, &#39; and &amp;, with &amp; last so each entity is decoded only
			// once.
			pares.add(campo.getValue().replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&"));
		}
		return nav.post(acao, pares.toArray(new String[0]));
	}

	/** O primeiro parametro=número de um link depois do texto. */
	private static String id(String pagina, String texto, String parametro) {
		// The lazy .*? with DOTALL takes the nearest parameter after the first occurrence of the
		// text, so "Alfa 5 ... id_Empres=42" gives 42.
		Matcher m = Pattern.compile(Pattern.quote(texto) + ".*?" + Pattern.quote(parametro) + "=(\\d+)", Pattern.DOTALL).matcher(pagina);
		assertTrue(pagina, m.find());
		return m.group(1);
	}
}
