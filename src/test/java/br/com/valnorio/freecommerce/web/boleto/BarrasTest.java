package br.com.valnorio.freecommerce.web.boleto;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class BarrasTest {

	@Test
	public void intercalado2de5DeUmNumeroConhecido() {
		// início, o par "12" (1 nas barras, 2 nos espaços) e o fim
		assertEquals(Arrays.asList("p1", "b1", "p1", "b1",
			"p3", "b1", "p1", "b3", "p1", "b1", "p1", "b1", "p3", "b3",
			"p3", "b1", "p1"), Barras.gerarCodigoBarras("12"));
		// comprimento ímpar ganha um zero à esquerda
		assertEquals(Barras.gerarCodigoBarras("05"), Barras.gerarCodigoBarras("5"));
		// 44 dígitos do boleto: 4 + 44 * 5 + 3 elementos
		assertEquals(227, Barras.gerarCodigoBarras("23791234500000100001234567890123456789012345").size());
	}

	@Test
	public void fatorDeVencimentoRecomecaEm1000DepoisDe9999() {
		BoletoImpresso boleto = new BoletoImpresso();
		boleto.setData("21/02/2025");
		assertEquals("9999", boleto.calculaFatorVenc());
		boleto.setData("22/02/2025");
		assertEquals("1000", boleto.calculaFatorVenc());
		boleto.setData("16/01/2027");
		assertEquals("1693", boleto.calculaFatorVenc());
	}
}
