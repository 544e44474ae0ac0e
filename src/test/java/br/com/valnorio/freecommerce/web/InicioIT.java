/*
 * Integration tests that drive the running application over HTTP through Navegador, one of them
 * also writing rows straight into the database. The admin tests log in and out as master and check
 * page text; the store test inserts a featured product on offer and looks for its name on the home
 * page.
 */
package br.com.valnorio.freecommerce.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A partida: login e página inicial da administração, e a página inicial da loja.
 */
public class InicioIT {

	@Test
	public void masterEntraVeAPaginaInicialESai() throws Exception {
		Navegador nav = new Navegador();
		String home = nav.entrarComoMaster();
		assertEquals(200, nav.status);
		assertTrue(home, home.contains("Produtos sem estoque"));
		assertTrue(home, home.contains("Usuário: master"));

		// The logout page must show the login form again, recognised by its password field.
		String saida = nav.get("/administracao/logout/logout.fc");
		assertTrue(saida, saida.contains("name=\"password\""));
		// sem sessão a administração não abre mais
		assertFalse(nav.get("/administracao/loja/lista.fc").contains("Produtos sem estoque"));
	}

	@Test
	public void senhaErradaVoltaAoLoginComAMensagem() throws Exception {
		Navegador nav = new Navegador();
		String pagina = nav.post("/administracao/login/login.fc", "login", "master", "password", "errada");
		assertTrue(pagina, pagina.contains("name=\"password\""));
		assertTrue(pagina, pagina.contains("Login ou senha"));
	}

	@Test
	public void paginaInicialDaLojaMostraAOfertaEmDestaque() throws Exception {
		// nanoTime suffixes keep the product name and code unique, so the assertion cannot match
		// rows left by earlier runs.
		String nome = "Oferta " + System.nanoTime();
		String codigo = "T" + System.nanoTime();
		// INSERT IGNORE lets class '0000' already exist from an earlier run without failing.
		Navegador.sql("INSERT IGNORE INTO fc_classe_produto VALUES ('0000', 'Testes')");
		// o nome do fabricante põe a oferta na primeira página da home
		Navegador.sql("INSERT INTO fc_fabricante VALUES (NULL, '0 Fabricante de teste')");
		// The unit code keeps at most eight digits of nanoTime; the product below then picks the
		// newest unit and manufacturer through max(id).
		Navegador.sql("INSERT INTO fc_unidade_medida (cod_unid, des_unid) VALUES (?, 'Unidade')", "U" + (System.nanoTime() % 100000000));
		Navegador.sql("INSERT INTO fc_produto (cod_produt, nom_produt, cod_classe, id_unid, id_fabric, pre_produt, pre_ofert,"
			+ " dt_valid, qtd_estoq, idc_dispon, id_moeda, prod_destaque) VALUES (?, ?, '0000',"
			+ " (SELECT max(id_unid) FROM fc_unidade_medida), (SELECT max(id_fabric) FROM fc_fabricante),"
			+ " 20, 15, DATE_ADD(CURDATE(), INTERVAL 30 DAY), 10, 's', 1, 's')", codigo, nome);
		try {
			String home = new Navegador().get("/");
			assertTrue(home, home.contains("Minha Loja"));
			assertTrue(home, home.contains(nome));
		} finally {
			// Only the product is removed; the manufacturer and unit rows inserted above stay in
			// the database.
			Navegador.sql("DELETE FROM fc_produto WHERE cod_produt = ?", codigo);
		}
	}
}
