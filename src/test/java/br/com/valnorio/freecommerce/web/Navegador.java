package br.com.valnorio.freecommerce.web;

import java.io.ByteArrayOutputStream;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Um usuário com o seu navegador: guarda os cookies da sessão e segue os redirecionamentos, diante
 * da aplicação servida pelo Jetty (propriedade fc.url) e do banco que scripts/db.sh sobe.
 */
public class Navegador {
	public static final String URL = System.getProperty("fc.url", "http://localhost:8080");

	private final HttpClient cliente = HttpClient.newBuilder()
		.cookieHandler(new CookieManager())
		.followRedirects(HttpClient.Redirect.NORMAL)
		.build();

	/** Código HTTP da última resposta. */
	public int status;

	public String get(String caminho) throws Exception {
		return enviar(HttpRequest.newBuilder(URI.create(URL + caminho)).GET());
	}

	/** POST de formulário; pares nome, valor. */
	public String post(String caminho, String... pares) throws Exception {
		StringBuilder corpo = new StringBuilder();
		for (int i = 0; i < pares.length; i += 2) {
			if (corpo.length() > 0) {
				corpo.append('&');
			}
			corpo.append(URLEncoder.encode(pares[i], "UTF-8")).append('=')
				.append(URLEncoder.encode(pares[i + 1], "UTF-8"));
		}
		return enviar(HttpRequest.newBuilder(URI.create(URL + caminho))
			.header("Content-Type", "application/x-www-form-urlencoded")
			.POST(HttpRequest.BodyPublishers.ofString(corpo.toString())));
	}

	/** POST multipart, em ISO-8859-1 como o navegador envia os formulários multipart (accept-charset); pares nome, valor, em que um valor byte[] é um arquivo GIF. */
	public String postMultipart(String caminho, Object... pares) throws Exception {
		String limite = "----fc" + System.nanoTime();
		ByteArrayOutputStream corpo = new ByteArrayOutputStream();
		for (int i = 0; i < pares.length; i += 2) {
			corpo.write(("--" + limite + "\r\nContent-Disposition: form-data; name=\"" + pares[i] + "\"")
				.getBytes(StandardCharsets.UTF_8));
			if (pares[i + 1] instanceof byte[]) {
				corpo.write(("; filename=\"foto.gif\"\r\nContent-Type: image/gif\r\n\r\n").getBytes(StandardCharsets.UTF_8));
				corpo.write((byte[]) pares[i + 1]);
			} else {
				corpo.write(("\r\n\r\n" + pares[i + 1]).getBytes(StandardCharsets.ISO_8859_1));
			}
			corpo.write("\r\n".getBytes(StandardCharsets.UTF_8));
		}
		corpo.write(("--" + limite + "--\r\n").getBytes(StandardCharsets.UTF_8));
		return enviar(HttpRequest.newBuilder(URI.create(URL + caminho))
			.header("Content-Type", "multipart/form-data; boundary=" + limite)
			.POST(HttpRequest.BodyPublishers.ofByteArray(corpo.toByteArray())));
	}

	/** POST de um corpo XML, como um cliente do serviço B2B. */
	public String postXml(String caminho, String xml) throws Exception {
		return enviar(HttpRequest.newBuilder(URI.create(URL + caminho))
			.header("Content-Type", "text/xml; charset=UTF-8")
			.POST(HttpRequest.BodyPublishers.ofString(xml, StandardCharsets.UTF_8)));
	}

	public byte[] getBytes(String caminho) throws Exception {
		HttpResponse<byte[]> resposta = cliente.send(HttpRequest.newBuilder(URI.create(URL + caminho)).GET().build(),
			HttpResponse.BodyHandlers.ofByteArray());
		status = resposta.statusCode();
		return resposta.body();
	}

	/** Entra na administração como master. */
	public String entrarComoMaster() throws Exception {
		return post("/administracao/login/login.fc", "login", "master", "password", "master");
	}

	private String enviar(HttpRequest.Builder pedido) throws Exception {
		HttpResponse<String> resposta = cliente.send(pedido.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		status = resposta.statusCode();
		return resposta.body();
	}

	/** Executa um comando SQL no banco da loja, para preparar um teste. */
	public static int sql(String comando, Object... parametros) throws Exception {
		try (Connection con = conectar(); PreparedStatement ps = con.prepareStatement(comando)) {
			for (int i = 0; i < parametros.length; i++) {
				ps.setObject(i + 1, parametros[i]);
			}
			return ps.executeUpdate();
		}
	}

	/** Primeira coluna da primeira linha de uma consulta, ou null. */
	public static String consulta(String comando, Object... parametros) throws Exception {
		try (Connection con = conectar(); PreparedStatement ps = con.prepareStatement(comando)) {
			for (int i = 0; i < parametros.length; i++) {
				ps.setObject(i + 1, parametros[i]);
			}
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	/** Um CPF válido, diferente a cada chamada. */
	public static String cpf() {
		String cpf = String.format("%09d", System.nanoTime() / 1000 % 1000000000L);
		cpf += digito(cpf, 10);
		return cpf + digito(cpf, 11);
	}

	/** Um CNPJ válido, diferente a cada chamada. */
	public static String cnpj() {
		String cnpj = String.format("%08d", System.nanoTime() / 1000 % 100000000) + "0001";
		cnpj += digito(cnpj, 5);
		return cnpj + digito(cnpj, 6);
	}

	/** Dígito verificador (módulo 11) com os pesos decrescentes a partir de peso, voltando a 9 depois do 2. */
	private static int digito(String numero, int peso) {
		int soma = 0;
		for (char c : numero.toCharArray()) {
			soma += (c - '0') * peso;
			peso = peso == 2 ? 9 : peso - 1;
		}
		return soma % 11 < 2 ? 0 : 11 - soma % 11;
	}

	/** Os pares nome, valor de a seguidos dos de b. */
	public static String[] junta(String[] a, String... b) {
		String[] r = java.util.Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}

	private static Connection conectar() throws Exception {
		return DriverManager.getConnection("jdbc:mariadb://localhost:3306/freecommerce", "fc", "fcpass");
	}
}
