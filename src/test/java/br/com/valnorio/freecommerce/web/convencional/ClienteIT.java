/*
 * Drives the store's customer pages over HTTP through Navegador. Each test starts from a freshly
 * registered Cliente whose nanoTime suffix keeps its name and login unique, so no test depends on
 * another or on existing rows. cadastrar posts the registration form and stores the person id read
 * from the returned page. meuCadastro then rebuilds the whole profile form with that id, and each
 * profile button is that same form posted with a different forward value. Company flows go
 * profile, CNPJ lookup, company form, reading hidden ids back with valor or empresaNaLista before
 * each next post. The password-reset test starts its own GreenMail SMTP server to catch the new
 * password.
 */
package br.com.valnorio.freecommerce.web.convencional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.valnorio.freecommerce.web.Navegador;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.Test;

/**
 * A conta do cliente na loja: cadastro, login, logout, senha esquecida, meu cadastro, troca de senha,
 * empresas e autorizações de compra.
 */
public class ClienteIT {
	/**
	 * Path prefix of the pessoaFisica actions, joined with names such as cadastro.fc, insere.fc
	 * and redirect.fc.
	 */
	private static final String PF = "/convencional/cliente/pessoaFisica/";
	/**
	 * Path prefix of the pessoaJuridica actions used by the company tests.
	 */
	private static final String PJ = "/convencional/cliente/pessoaJuridica/";

	/** Um cliente cadastrado pela página de cadastro, com o seu navegador já logado. */
	private static class Cliente {
		final Navegador nav = new Navegador();
		final long n = System.nanoTime();
		final String nome = "Ana" + n + " Teste";
		final String login = "cliente" + n + "@exemplo.com";
		final String cpf = Navegador.cpf();
		/**
		 * Filled by cadastrar from the registration result. meuCadastro and the password form send
		 * it, so cadastrar must run before them.
		 */
		String id;
	}

	@Test
	public void cadastroDePessoaFisicaEntraNaLoja() throws Exception {
		Cliente c = new Cliente();
		// The home page must link to the registration form before anything is posted.
		assertTrue(c.nav.get("/").contains(PF + "cadastro.fc"));
		String pagina = cadastrar(c);
		assertTrue(pagina, pagina.contains("Meu cadastro"));
		assertTrue(pagina, pagina.contains("Olá, Ana" + c.n));
		assertTrue(pagina, pagina.contains(c.login));
	}

	@Test
	public void cadastroComCampoVazioCpfOuLoginRepetidoVoltaComAMensagem() throws Exception {
		Cliente c = new Cliente();
		cadastrar(c);
		Navegador nav = new Navegador();
		nav.get(PF + "cadastro.fc");
		// The login gets an "outro" prefix so that only the field under test collides. Index 1
		// holds the login value and is overwritten further down.
		String[] novo = {"pessoaFisica.id_Login", "outro" + c.login, "pessoaFisica.id_Senha", "x1", "confirmacaoSenha", "x1",
			"num_Cnpj", "", "tipoCadastro", "1", "forward", ""};
		// An empty name must be reported even when the CPF is also already taken.
		String vazio = nav.post(PF + "insere.fc", Navegador.junta(dados("", c.cpf), novo));
		assertTrue(vazio, vazio.contains("Informe o nome."));
		// With a name filled in, the repeated CPF is the remaining problem.
		String cpf = nav.post(PF + "insere.fc", Navegador.junta(dados("Outra", c.cpf), novo));
		assertTrue(cpf, cpf.contains("Já existe um cliente cadastrado com este CPF."));
		// Puts the first client's login back in. The fresh CPF from a throwaway Cliente leaves the
		// login as the only repeated value.
		novo[1] = c.login;
		String login = nav.post(PF + "insere.fc", Navegador.junta(dados("Outra", new Cliente().cpf), novo));
		assertTrue(login, login.contains("Este login já está em uso."));
	}

	@Test
	public void loginComSenhaErradaVoltaComAMensagemECertaAbreMeuCadastro() throws Exception {
		Cliente c = new Cliente();
		cadastrar(c);
		Navegador nav = new Navegador();
		// A new Navegador holds no session, so only the posted login and password decide the
		// result.
		String errada = nav.post("/convencional/login/login.fc", "login", c.login, "password", "errada");
		assertTrue(errada, errada.contains("Login ou senha inválidos."));
		String certa = nav.post("/convencional/login/login.fc", "login", c.login, "password", "abc123");
		assertTrue(certa, certa.contains("Meu cadastro"));
		assertTrue(certa, certa.contains("Olá, Ana" + c.n));
	}

	@Test
	public void sairEncerraASessao() throws Exception {
		Cliente c = new Cliente();
		cadastrar(c);
		// After logout, the home page shows "Entrar" and no greeting.
		String home = c.nav.get("/convencional/logout/logout.fc");
		assertTrue(home, home.contains("Entrar"));
		assertFalse(home, home.contains("Olá,"));
		// sem login, meu cadastro leva à página de login
		String pagina = c.nav.get(PF + "pesquisa.fc");
		assertTrue(pagina, pagina.contains("name=\"password\""));
	}

	@Test
	public void esqueceuASenhaRecebeUmaNovaPorEmailEEntraComEla() throws Exception {
		Cliente c = new Cliente();
		cadastrar(c);
		GreenMail smtp = new GreenMail(new ServerSetup(Integer.getInteger("mail.smtp.port", 3025), "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
			.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
		smtp.start();
		try {
			Navegador nav = new Navegador();
			// The login page must link to the forgotten-password page.
			assertTrue(nav.get("/convencional/login/login.jsp").contains("/convencional/mail/esqueciSenha.jsp"));
			nav.get("/convencional/mail/esqueciSenha.jsp");
			// A login no one registered, made unique with the "ninguem" prefix, must be refused.
			String desconhecido = nav.post("/convencional/mail/enviar.fc", "login", "ninguem" + c.login);
			assertTrue(desconhecido, desconhecido.contains("Login não encontrado."));
			String enviada = nav.post("/convencional/mail/enviar.fc", "login", c.login);
			assertTrue(enviada, enviada.contains("Senha enviada"));

			// Waits up to 10000 ms for at least one message. The loop then keeps the last message
			// whose first To address equals this client's login.
			assertTrue(smtp.waitForIncomingEmail(10000, 1));
			MimeMessage mensagem = null;
			for (MimeMessage m : smtp.getReceivedMessages()) {
				if (m.getRecipients(Message.RecipientType.TO)[0].toString().equals(c.login)) {
					mensagem = m;
				}
			}
			assertEquals("loja@localhost", mensagem.getFrom()[0].toString());
			assertEquals("Senha de acesso a Minha Loja", mensagem.getSubject());
			// The new password is taken as the twelve digits just before a period in the body, and
			// it is used unchanged to log in.
			Matcher senha = Pattern.compile("(\\d{12})\\.").matcher(mensagem.getContent().toString());
			assertTrue(mensagem.getContent().toString(), senha.find());

			String meuCadastro = nav.post("/convencional/login/login.fc", "login", c.login, "password", senha.group(1));
			assertTrue(meuCadastro, meuCadastro.contains("Meu cadastro"));
		} finally {
			smtp.stop();
		}
	}

	@Test
	public void meuCadastroMostraEAlteraOsDados() throws Exception {
		Cliente c = new Cliente();
		cadastrar(c);
		String pagina = c.nav.get(PF + "pesquisa.fc");
		// The profile page shows the stored CPF as an input value.
		assertTrue(pagina, pagina.contains("value=\"" + c.cpf + "\""));
		// Editing with an empty name is rejected with the same message as registration.
		String vazio = c.nav.post(PF + "altera.fc", meuCadastro(c, "", "forward", ""));
		assertTrue(vazio, vazio.contains("Informe o nome."));
		String alterado = c.nav.post(PF + "altera.fc", meuCadastro(c, "Ana" + c.n + " Alterada", "forward", ""));
		assertTrue(alterado, alterado.contains("value=\"Ana" + c.n + " Alterada\""));
		// a alteração dos dados mantém a senha
		assertTrue(new Navegador().post("/convencional/login/login.fc", "login", c.login, "password", "abc123").contains("Meu cadastro"));
	}

	@Test
	public void trocaDeSenhaConfereASenhaAtual() throws Exception {
		Cliente c = new Cliente();
		cadastrar(c);
		// The profile form with forward alterarSenha opens the password page.
		String pagina = c.nav.post(PF + "redirect.fc", meuCadastro(c, c.nome, "forward", "alterarSenha"));
		assertTrue(pagina, pagina.contains("Alterar senha"));
		// tipoCadastro 2 plus the client's ids and the new password twice. The two posts below
		// differ only in senhaAtual.
		String[] ids = {"tipoCadastro", "2", "pessoaFisica.id_Pessoa", c.id, "pessoaFisica.id_Login", c.login,
			"pessoaFisica.id_Senha", "nova456", "confirmacaoSenha", "nova456"};
		String errada = c.nav.post(PF + "alteraSenha.fc", Navegador.junta(ids, "senhaAtual", "errada"));
		assertTrue(errada, errada.contains("A senha atual não confere."));
		String certa = c.nav.post(PF + "alteraSenha.fc", Navegador.junta(ids, "senhaAtual", "abc123"));
		assertTrue(certa, certa.contains("Meu cadastro"));
		// A new Navegador proves that the new password works in a fresh session.
		Navegador nav = new Navegador();
		assertTrue(nav.post("/convencional/login/login.fc", "login", c.login, "password", "nova456").contains("Meu cadastro"));
	}

	@Test
	public void adicionarEmpresasCriaAsAutorizacoesDeCompra() throws Exception {
		Cliente c = new Cliente();
		cadastrar(c);
		// A three-digit CNPJ is refused at the lookup step.
		String invalido = c.nav.post(PJ + "pesquisaCnpj.fc", "num_Cnpj", "123");
		assertTrue(invalido, invalido.contains("CNPJ inválido."));
		// Each call draws a new CNPJ. The page after the second call must list both companies, so
		// adding one does not replace the other.
		adicionarEmpresa(c, "Primeira " + c.n);
		String pagina = adicionarEmpresa(c, "Segunda " + c.n);
		assertTrue(pagina, pagina.contains("Primeira " + c.n));
		assertTrue(pagina, pagina.contains("Segunda " + c.n));
	}

	@Test
	public void alterarEmpresa() throws Exception {
		Cliente c = new Cliente();
		cadastrar(c);
		// The radio value of the company row, used as idPessoaJuridica below.
		String id = empresaNaLista(adicionarEmpresa(c, "Antiga " + c.n), "Antiga " + c.n);
		// Without idPessoaJuridica, the edit button asks for a company to be chosen.
		String semEscolha = c.nav.post(PF + "redirect.fc", meuCadastro(c, c.nome, "forward", "editarPessoaJuridica"));
		assertTrue(semEscolha, semEscolha.contains("Selecione uma empresa."));
		String pagina = c.nav.post(PF + "redirect.fc", meuCadastro(c, c.nome, "forward", "editarPessoaJuridica", "idPessoaJuridica", id));
		assertTrue(pagina, pagina.contains("Alterar empresa"));
		assertTrue(pagina, pagina.contains("value=\"Antiga " + c.n + "\""));
		// The CNPJ and the three ids are read from the edit page and sent back unchanged. Both
		// insert flags are false, so the post changes the existing company instead of adding one.
		String cnpj = valor(pagina, "pessoaJuridica.num_Cnpj");
		pagina = c.nav.post(PJ + "altera.fc", Navegador.junta(dadosPj("Nova " + c.n, cnpj), "inserirEmpresa", "false", "inserirPessoaJuridica", "false",
			"empresa.id_Empres", valor(pagina, "empresa.id_Empres"), "pessoaJuridica.id_Pessoa", valor(pagina, "pessoaJuridica.id_Pessoa"),
			"pessoaJuridica.id_Empres", valor(pagina, "pessoaJuridica.id_Empres")));
		assertTrue(pagina, pagina.contains("Meu cadastro"));
		assertTrue(pagina, pagina.contains("Nova " + c.n));
		assertFalse(pagina, pagina.contains("Antiga " + c.n));
		// depois de Cancelar uma alteração, "Adicionar empresa" com um CNPJ novo abre a inclusão
		c.nav.post(PF + "redirect.fc", meuCadastro(c, c.nome, "forward", "editarPessoaJuridica", "idPessoaJuridica", id));
		// Struts' cancel token, posted alone, returns to the profile without saving.
		assertTrue(c.nav.post(PJ + "altera.fc", "org.apache.struts.taglib.html.CANCEL", "Cancelar").contains("Meu cadastro"));
		pagina = adicionarEmpresa(c, "Outra " + c.n);
		assertTrue(pagina, pagina.contains("Nova " + c.n) && pagina.contains("Outra " + c.n));
	}

	@Test
	public void excluirAutorizacaoDeCompra() throws Exception {
		Cliente c = new Cliente();
		cadastrar(c);
		adicionarEmpresa(c, "Fica " + c.n);
		String id = empresaNaLista(adicionarEmpresa(c, "Sai " + c.n), "Sai " + c.n);
		// The profile form with the chosen company and forward excluirAutorizacaoCompra opens a
		// confirmation page.
		String pagina = c.nav.post(PF + "redirect.fc", meuCadastro(c, c.nome, "forward", "excluirAutorizacaoCompra", "idPessoaJuridica", id));
		assertTrue(pagina, pagina.contains("Deseja deixar de comprar para a empresa"));
		assertTrue(pagina, pagina.contains("Sai " + c.n));
		// The buyer and person ids are copied from that confirmation page's fields.
		pagina = c.nav.post("/convencional/cliente/autorizacaoCompra/exclui.fc", "autorizacaoCompra.id_Comprador",
			valor(pagina, "autorizacaoCompra.id_Comprador"), "autorizacaoCompra.id_Pessoa", valor(pagina, "autorizacaoCompra.id_Pessoa"));
		assertTrue(pagina, pagina.contains("Fica " + c.n));
		assertFalse(pagina, pagina.contains("Sai " + c.n));
	}

	// ---- ajudantes

	/** Preenche e envia a página de cadastro; devolve "meu cadastro", onde o cliente já entrou. */
	private static String cadastrar(Cliente c) throws Exception {
		// The form is loaded first in the same Navegador, as a browser would before posting.
		c.nav.get(PF + "cadastro.fc");
		// The password is always abc123, which the login, profile and password-change tests rely
		// on.
		String pagina = c.nav.post(PF + "insere.fc", Navegador.junta(dados(c.nome, c.cpf), "pessoaFisica.id_Login", c.login,
			"pessoaFisica.id_Senha", "abc123", "confirmacaoSenha", "abc123", "num_Cnpj", "", "tipoCadastro", "1", "forward", ""));
		// Fails the test if the returned page has no person id field.
		c.id = valor(pagina, "pessoaFisica.id_Pessoa");
		return pagina;
	}

	/** Os campos da pessoa física, como as páginas de cadastro e de meu cadastro os enviam. */
	private static String[] dados(String nome, String cpf) {
		// Name/value pairs in sequence. Only the name and CPF vary; the address, birth date and
		// phone are fixed.
		return new String[] {"pessoaFisica.nom_Client", nome, "pessoaFisica.num_Cpf", cpf, "pessoaFisica.num_Ident", "",
			"data", "15/03/1980", "pessoaFisica.tip_Sexo", "false", "pessoaFisica.stt_Estado_Civil", "",
			"pessoaFisica.des_Ender", "Rua A, 1", "pessoaFisica.des_Complm", "", "pessoaFisica.nom_Bairro", "Centro",
			"pessoaFisica.num_Cep", "13000-000", "pessoaFisica.sig_Estado", "SP", "pessoaFisica.nom_Cidade", "Campinas",
			"pessoaFisica.nom_Pais", "Brasil", "pessoaFisica.num_Telef1", "1933334444", "pessoaFisica.num_Celula", "",
			"pessoaFisica.num_Fax", "", "pessoaFisica.idc_Recebt_Mail", "true"};
	}

	/** O formulário de meu cadastro, com os botões (forward e a empresa marcada) dados em extra. */
	private static String[] meuCadastro(Cliente c, String nome, String... extra) {
		// Adds tipoCadastro 0, the stored id, the login and idc_Acesso true to the person fields.
		// The extra pairs, such as forward and idPessoaJuridica, come last.
		return Navegador.junta(Navegador.junta(dados(nome, c.cpf), "tipoCadastro", "0", "pessoaFisica.id_Pessoa", c.id,
			"pessoaFisica.id_Login", c.login, "pessoaFisica.idc_Acesso", "true"), extra);
	}

	/** Meu cadastro, Adicionar empresa, CNPJ novo, página da empresa: devolve meu cadastro. */
	private static String adicionarEmpresa(Cliente c, String razao) throws Exception {
		// The profile button cadastrarPessoaJuridica leads to the CNPJ prompt.
		String pagina = c.nav.post(PF + "redirect.fc", meuCadastro(c, c.nome, "forward", "cadastrarPessoaJuridica"));
		assertTrue(pagina, pagina.contains("Informe o CNPJ"));
		String cnpj = Navegador.cnpj();
		pagina = c.nav.post(PJ + "pesquisaCnpj.fc", "num_Cnpj", cnpj);
		assertTrue(pagina, pagina.contains("Adicionar empresa"));
		// Both insert flags are copied from the CNPJ page, so the value the server put there is
		// the one sent back. The three ids are sent empty.
		return c.nav.post(PJ + "insere.fc", Navegador.junta(dadosPj(razao, cnpj), "inserirEmpresa", valor(pagina, "inserirEmpresa"),
			"inserirPessoaJuridica", valor(pagina, "inserirPessoaJuridica"), "empresa.id_Empres", "", "pessoaJuridica.id_Pessoa", "",
			"pessoaJuridica.id_Empres", ""));
	}

	/** Os campos da empresa; cobrança e entrega em branco (ficam iguais ao endereço). */
	private static String[] dadosPj(String razao, String cnpj) {
		// Mutable list, because the billing and delivery fields are appended below.
		List<String> l = new ArrayList<>(Arrays.asList("forward", "", "empresa.nom_Empres", razao, "empresa.nom_Fantas", "",
			"pessoaJuridica.num_Cnpj", cnpj, "pessoaJuridica.insc_Est", "111222333", "pessoaJuridica.des_Ender", "Av. Brasil, 100",
			"pessoaJuridica.des_Complm", "", "pessoaJuridica.nom_Bairro", "Centro", "pessoaJuridica.num_Cep", "20000-000",
			"pessoaJuridica.sig_Estado", "RJ", "pessoaJuridica.nom_Cidade", "Niterói", "pessoaJuridica.nom_Pais", "Brasil",
			"pessoaJuridica.num_Telef1", "2122223333", "pessoaJuridica.num_Fax", "", "pessoaJuridica.num_Telef2", "",
			"pessoaJuridica.num_Telef3", "", "pessoaJuridica.des_Refer_Entreg", ""));
		// Appends 14 empty pairs, billing fields then delivery fields, such as
		// pessoaJuridica.des_Ender_Cobran and pessoaJuridica.nom_Pais_Entreg.
		for (String bloco : new String[] {"_Cobran", "_Entreg"}) {
			for (String campo : new String[] {"des_Ender", "des_Complm", "nom_Bairro", "num_Cep", "sig_Estado", "nom_Cidade", "nom_Pais"}) {
				l.add("pessoaJuridica." + campo + bloco);
				l.add("");
			}
		}
		return l.toArray(new String[0]);
	}

	/** O valor do botão de rádio da empresa de razão social dada, na lista de meu cadastro. */
	private static String empresaNaLista(String pagina, String razao) {
		// Matches the radio input, the end of its cell and the next cell beginning with razao.
		// Pattern.quote makes razao literal, and the captured digits are the radio value.
		Matcher m = Pattern.compile("name=\"idPessoaJuridica\" value=\"(\\d+)\"></td>\\s*<td>" + Pattern.quote(razao) + "<").matcher(pagina);
		assertTrue(pagina, m.find());
		return m.group(1);
	}

	/** O valor de um campo (input) da página. */
	private static String valor(String pagina, String nome) {
		// The name attribute must come before value inside the same tag. The first match wins, and
		// a missing field fails the test with the field name and page in the message.
		Matcher m = Pattern.compile("name=\"" + Pattern.quote(nome) + "\"[^>]*value=\"([^\"]*)\"").matcher(pagina);
		assertTrue(nome + " em " + pagina, m.find());
		return m.group(1);
	}
}
