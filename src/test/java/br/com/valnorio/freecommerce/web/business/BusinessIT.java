/*
 * Exercises the /business XML service by posting rowset documents, then checks the XML answers and
 * the store database. Each request goes through post, which requires HTTP status 200, so refusals
 * are detected in the body: the tests treat a <transacao> element as a refused row. Ids come from
 * the clock through idNovo, and product and person rows are built as z:row elements that linhas
 * wraps. The order test seeds the freight, payment condition, order and item by SQL, and it uses
 * the link tables to reach the store ids behind the service ids.
 */
package br.com.valnorio.freecommerce.web.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.valnorio.freecommerce.web.Navegador;
import br.com.valnorio.freecommerce.web.seguranca.criptografia.Encrypt;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.security.Key;

import org.junit.Test;

/**
 * O serviço B2B: POST de um XML em /business/&lt;entidade&gt;_&lt;servico&gt;.
 */
public class BusinessIT {
	private final Navegador nav = new Navegador();

	/** O corpo que produto, cliente, pedido_atualizacao e login leem: linhas z:row dentro de rs:data. */
	private static String linhas(String... linhas) {
		// Rows are joined with no separator inside one rs:data element, so several rows can go in
		// one request, as the login test does.
		return "<xml xmlns:rs=\"urn:schemas-microsoft-com:rowset\" xmlns:z=\"#RowsetSchema\"><rs:data>"
			+ String.join("", linhas) + "</rs:data></xml>";
	}

	private static int idNovo() {
		// The remainder keeps at most nine digits, so the cast to int cannot overflow.
		return (int) (System.nanoTime() % 1000000000);
	}

	/**
	 * A classe "Testes" existe depois de InicioIT (código 9999) ou é criada aqui pelo serviço: uma
	 * classe nova de primeiro nível não cabe mais quando o código 9999 já existe.
	 */
	private static String produto(int id, String nome) {
		// The product code is B2B plus the id, so id 42 gives B2B42, which the tests use to find
		// the row in fc_produto.
		return "<z:row Id_Produto=\"" + id + "\" CodProd=\"B2B" + id + "\" Descricao=\"" + nome + "\" AcessoWb=\"true\""
			+ " EstoqueMin=\"5\" Fabricante=\"0 Fabricante B2B\" Moeda=\"R$\" Nome_Classe_Produto=\"Testes\" Peso=\"0,1\""
			+ " Preco_Venda=\"2,50\" Unidade=\"UN\" Caracteristicas=\"Tinta azul\"/>";
	}

	private static String pessoaFisica(int id, String nome, String login) {
		// The CPF is the id zero-padded to eleven digits, so 42 gives 00000000042 and each id
		// yields its own CPF.
		return "<z:row tipo=\"F\" id_tabela=\"" + id + "\" nom_client=\"" + nome + "\" e_mail=\"" + login + "\" senha=\"segredo\""
			+ " cpf=\"" + String.format("%011d", id) + "\" rg=\"1234567\" dataniver=\"1980-02-03\" telcel=\"11 99999-0000\""
			+ " enderecores=\"Rua A, 10\" bairrores=\"Centro\" cepres=\"01000-000\" tel=\"11 3333-0000\" fax=\"\""
			+ " cidaderes=\"Sao Paulo\" estadores=\"SP\" paisres=\"Brasil\"/>";
	}

	private String post(String servico, String corpo) throws Exception {
		String resposta = nav.postXml("/business/" + servico, corpo);
		// The status is read from the client after the call, and the body serves as the assertion
		// message when the status differs.
		assertEquals(resposta, 200, nav.status);
		return resposta;
	}

	@Test
	public void produtoInseridoVaiParaALojaMudaESai() throws Exception {
		int id = idNovo();
		String nome = "0 Caneta B2B " + id;
		String resposta = post("produto_i", linhas(produto(id, nome)));
		// A successful insert answers with a <produto> element and no <transacao>.
		assertTrue(resposta, resposta.contains("<produto>") && !resposta.contains("<transacao>"));

		// produto_a regrava o produto inteiro (a oferta também): a oferta vem depois
		post("produto_a", linhas(produto(id, nome + " azul")));
		// Until the offer below is posted, the edited product must not appear on the home page.
		assertFalse(nav.get("/").contains(nome));
		// em oferta, o produto aparece na página inicial da loja
		post("produto_oferta", linhas("<z:row Id_Produto=\"" + id + "\" preco=\"1,99\" dt_valid=\"2099-12-31\"/>"));
		assertTrue(nav.get("/").contains(nome + " azul"));
		post("produto_estoque", linhas("<z:row Id_Produto=\"" + id + "\" Qtde_Disp_Est=\"40\" EstoqueMin=\"5\" disponivel_estoque=\"1\"/>"));
		// The stock update is checked in the database by product code, rounded to drop the
		// decimals.
		assertEquals("40", Navegador.consulta("SELECT ROUND(qtd_estoq) FROM fc_produto WHERE cod_produt = ?", "B2B" + id));

		resposta = post("produto_e", linhas("<z:row Id_Produto=\"" + id + "\"/>"));
		assertFalse(resposta, resposta.contains("<transacao>"));
		assertFalse(nav.get("/").contains(nome));
		// um id que o serviço não conhece volta como transação recusada
		resposta = post("produto_e", linhas("<z:row Id_Produto=\"" + id + "\"/>"));
		assertTrue(resposta, resposta.contains("<descricao>NAO IDENTIFICADO</descricao>")
			&& resposta.contains("<identidade>" + id + "</identidade>"));
	}

	@Test
	public void clienteInseridoEListadoAlteradoEExcluido() throws Exception {
		// um cliente cadastrado pela loja não tem link com o sistema business e não entra na lista
		String marca = "Loja " + System.nanoTime();
		// These three rows make a store-only customer, using the marker as address, name and
		// login, to check that cliente_p leaves it out.
		Navegador.sql("INSERT INTO fc_pessoa (des_ender) VALUES (?)", marca);
		Navegador.sql("INSERT INTO fc_pessoa_fisica (id_pessoa, nom_client, tip_sexo) SELECT id_pessoa, ?, 'F' FROM fc_pessoa WHERE des_ender = ?", marca, marca);
		Navegador.sql("INSERT INTO fc_comprador SELECT ?, id_pessoa, MD5('x') FROM fc_pessoa WHERE des_ender = ?", marca, marca);

		int id = idNovo();
		String login = "b2b" + id + "@example.com";
		String resposta = post("cliente_i", linhas(pessoaFisica(id, "Maria B2B " + id, login)));
		assertFalse(resposta, resposta.contains("<transacao>"));
		// cliente_p takes an empty body and lists the customers.
		String lista = post("cliente_p", "");
		assertTrue(lista, lista.contains("<login>" + login + "</login>") && lista.contains("<nome>Maria B2B " + id + "</nome>"));
		assertFalse(lista, lista.contains(marca) || lista.contains("<transacao>"));

		post("cliente_a", linhas(pessoaFisica(id, "Maria Souza B2B " + id, login)));
		assertTrue(post("cliente_p", "").contains("<nome>Maria Souza B2B " + id + "</nome>"));

		// After the delete the login is gone, and a second delete of the same id is answered with
		// that id in <identidade>.
		post("cliente_e", linhas("<z:row tipo=\"F\" id_tabela=\"" + id + "\"/>"));
		assertFalse(post("cliente_p", "").contains(login));
		resposta = post("cliente_e", linhas("<z:row tipo=\"F\" id_tabela=\"" + id + "\"/>"));
		assertTrue(resposta, resposta.contains("<identidade>" + id + "</identidade>"));
	}

	@Test
	public void empresaEntraComOContatoESaiComEle() throws Exception {
		int id = idNovo();
		// o nome vai escapado no XML, como o serviço o devolve
		String empresa = "Empresa &amp; Filhos B2B " + id;
		// The same key attributes serve both the insert and the delete, so the delete names the
		// same address and contact rows.
		String chave = "id_tabela=\"" + id + "\" id_endereco=\"1\" id_contatos=\"1\"";
		post("cliente_i", linhas("<z:row tipo=\"J\" " + chave + " nom_empres=\"" + empresa + "\" num_cnpj=\"" + String.format("%014d", id)
			+ "\" inst_est=\"123456\" des_ender=\"Av B, 100\" nom_bairro=\"Centro\" num_cep=\"02000-000\" num_telef=\"11 4444-0000\""
			+ " num_fax=\"\" nom_cidade=\"Sao Paulo\" sig_estado=\"SP\" nom_pais=\"Brasil\" e_mail=\"compras" + id + "@example.com\""
			+ " senha=\"segredo\" cpf=\"" + String.format("%011d", id) + "\" nom_client=\"Joao B2B " + id + "\" rg=\"7654321\" telcel=\"\"/>"));
		String lista = post("cliente_p", "");
		assertTrue(lista, lista.contains("<empresa>" + empresa + "</empresa>") && lista.contains("<login>compras" + id + "@example.com</login>"));

		String resposta = post("cliente_e", linhas("<z:row tipo=\"J\" " + chave + "/>"));
		assertFalse(resposta, resposta.contains("<transacao>"));
		lista = post("cliente_p", "");
		// Both the company and its contact's login must leave the listing.
		assertFalse(lista, lista.contains(empresa) || lista.contains("compras" + id + "@"));
	}

	@Test
	public void pedidoListadoComCartaoAtualizadoEImportado() throws Exception {
		int produto = idNovo();
		int cliente = idNovo();
		post("produto_i", linhas(produto(produto, "0 Pedido B2B " + produto)));
		post("cliente_i", linhas(pessoaFisica(cliente, "Cliente &amp; Filho B2B " + cliente, "pedido" + cliente + "@example.com")));

		// o pedido é gravado aqui: fretes, condições e fechamento do pedido são telas de outros grupos
		String marca = "B2B " + cliente;
		Key chave;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("src/main/webapp/WEB-INF/des.key"))) {
			chave = (Key) in.readObject();
		}
		// Every seed row carries the marker, so the later subqueries and joins can find these
		// rows.
		Navegador.sql("INSERT INTO fc_frete VALUES (NULL, ?, 'Normal', 'S')", marca);
		Navegador.sql("INSERT INTO fc_entidade_financeira (num_agenc, num_banco, nom_entid) VALUES ('1234', '001', ?)", marca);
		Navegador.sql("INSERT INTO fc_parcelamento VALUES (NULL, ?, 0, 'S')", marca);
		// A single instalment row with 30 and 100, which the order listing must show as num_dias
		// 30.
		Navegador.sql("INSERT INTO fc_parcela SELECT id_parcel, 30, 100 FROM fc_parcelamento WHERE des_parcel = ?", marca);
		Navegador.sql("INSERT INTO fc_condicao SELECT NULL, e.id_entid_financ, f.id_forma_pagto, p.id_parcel, 'S'"
			+ " FROM fc_entidade_financeira e, fc_forma_pagamento f, fc_parcelamento p"
			+ " WHERE e.nom_entid = ? AND f.idc_forma_pagto = 'C' AND p.des_parcel = ? LIMIT 1", marca, marca);
		// The order number is one above the current maximum, or 1 when the table is empty. The
		// buyer is reached through fc_link_pessoa_fisica, which maps the service person id to the
		// store person, and the card is stored encrypted with the deserialized key.
		Navegador.sql("INSERT INTO fc_pedido (num_pedido, dat_pedido, val_frete, id_frete, id_aut_compra, id_condic,"
			+ " nom_destno_entreg, num_cartao, vlr_pedido, hora_pedido)"
			+ " SELECT (SELECT COALESCE(MAX(num_pedido), 0) + 1 FROM fc_pedido), CURDATE(), 5, f.id_frete, a.id_aut_compra, c.id_condic, ?, ?, 8.75, CURTIME()"
			+ " FROM fc_frete f, fc_aut_compra a, fc_link_pessoa_fisica l, fc_condicao c, fc_entidade_financeira e"
			+ " WHERE f.nom_empres = ? AND l.id_pessoa_bu = ? AND a.id_comprador = l.id_pessoa_fc"
			+ " AND c.id_entid_financ = e.id_entid_financ AND e.nom_entid = ?",
			marca, new Encrypt().encrypt("4111111111111111", chave), marca, cliente, marca);
		// nom_destno_entreg holds the marker, and that is how the new order number is read back.
		String pedido = Navegador.consulta("SELECT num_pedido FROM fc_pedido WHERE nom_destno_entreg = ?", marca);
		// The item goes to the store product linked to the service product id, with quantity 1.5
		// at 2.5 and situation P.
		Navegador.sql("INSERT INTO fc_item_pedido SELECT ?, 1, id_produto_fc, 1.5, 2.5, 'P', 'Real' FROM fc_link_produto WHERE id_produto_bu = ?",
			pedido, produto);

		String lista = post("pedido", "");
		int inicio = lista.indexOf("<id_pedido>" + pedido + "</id_pedido>");
		assertTrue(lista, inicio > 0);
		// The text is cut from this order's id to its closing tag, so the checks look only at this
		// order. The card must come back decrypted and the name must stay escaped.
		String oPedido = lista.substring(inicio, lista.indexOf("</pedido>", inicio));
		assertTrue(oPedido, oPedido.contains("<num_cartao>4111111111111111</num_cartao>") && oPedido.contains("<num_dias>30</num_dias>")
			&& oPedido.contains("<nome>Cliente &amp; Filho B2B " + cliente + "</nome>"));

		// id_situacao 2 must set the item's situation to A.
		String resposta = post("pedido_atualizacao",
			linhas("<z:row id_pedido=\"" + pedido + "\" Id_Produto=\"" + produto + "\" id_situacao=\"2\"/>"));
		assertFalse(resposta, resposta.contains("<transacao>"));
		assertEquals("A", Navegador.consulta("SELECT sit_item FROM fc_item_pedido WHERE num_pedido = ?", pedido));

		resposta = post("pedido_situacao", "<pedido><id>" + pedido + "</id></pedido>");
		// The quantity is answered with a comma decimal, so 1.5 comes back as 1,5; after this call
		// the order no longer appears in the pedido listing.
		assertTrue(resposta, resposta.contains("<id_produto>" + produto + "</id_produto>") && resposta.contains("<quantidade>1,5</quantidade>"));
		assertFalse(post("pedido", "").contains("<id_pedido>" + pedido + "</id_pedido>"));

		// um produto que está num pedido não sai: fica indisponível
		resposta = post("produto_e", linhas("<z:row Id_Produto=\"" + produto + "\"/>"));
		assertFalse(resposta, resposta.contains("<transacao>"));
		// The product row stays, and only its availability column changes.
		assertEquals("n", Navegador.consulta("SELECT idc_dispon FROM fc_produto WHERE cod_produt = ?", "B2B" + produto));
	}

	@Test
	public void loginConfereUsuarioESenhaDaAdministracao() throws Exception {
		// Two rows in one request are answered in order: true for the right password and false for
		// the wrong one, separated by a newline and four spaces.
		String resposta = post("login", linhas("<z:row BD_Usuario=\"master\" BD_Senha=\"master\"/>",
			"<z:row BD_Usuario=\"master\" BD_Senha=\"errada\"/>"));
		assertTrue(resposta, resposta.contains("<login>true</login>\n    <login>false</login>"));
		// A body without rows is answered with LOGIN in <identidade>.
		resposta = post("login", "<xml/>");
		assertTrue(resposta, resposta.contains("<identidade>LOGIN</identidade>"));
	}
}
