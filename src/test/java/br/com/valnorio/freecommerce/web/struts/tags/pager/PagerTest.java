/*
 * Checks that Pager takes the page number from the "pager_page" parameter and uses 0 when the
 * parameter is missing or not a number. After savePagerInfo, the session holds the pager id under
 * "pager_id" and a PagerValue under that id, and that saved page is used when the parameter is
 * absent.
 */
package br.com.valnorio.freecommerce.web.struts.tags.pager;

import static org.junit.Assert.assertEquals;

import br.com.valnorio.freecommerce.web.Requisicao;

import org.junit.Test;

public class PagerTest {

	@Test
	public void guardaOEstadoDaPaginacaoParaAsPagerTags() {
		Requisicao req = new Requisicao();
		Pager pager = new Pager(req.request());
		pager.setPagerId("listaPaginadaHome");
		assertEquals(0, pager.getActualPageNumber());
		// "x" is not a number, so the page stays 0.
		req.parametros.put("pager_page", "x");
		assertEquals(0, pager.getActualPageNumber());
		req.parametros.put("pager_page", "2");
		assertEquals(2, pager.getActualPageNumber());

		// Arguments in order: total 35, page 2, page size 10, the list URL and the parameter name,
		// all read back below.
		pager.savePagerInfo(35, 2, 10, "/convencional/home/lista.fc", "parametroPager");
		assertEquals("listaPaginadaHome", req.sessao.get("pager_id"));
		PagerValue valor = (PagerValue) req.sessao.get("listaPaginadaHome");
		assertEquals(35, valor.getTotal());
		assertEquals(2, valor.getPage());
		assertEquals(10, valor.getSize());
		assertEquals("/convencional/home/lista.fc", valor.getUrl());
		assertEquals("parametroPager", valor.getParam());

		// sem o parâmetro, volta à página guardada (a que uma inclusão calculou)
		req.parametros.remove("pager_page");
		assertEquals(2, pager.getActualPageNumber());
	}
}
