package br.com.valnorio.freecommerce.web.boleto;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Código de barras "intercalado 2 de 5" do boleto. Cada elemento da lista é a cor ("p" barra
 * preta, "b" espaço branco) seguida da largura (1 estreita, 3 larga).
 */
public class Barras {
	/** Larguras de cada dígito: 'N' estreita, 'W' larga. */
	private static final String[] DIGITOS = {
		"NNWWN", "WNNNW", "NWNNW", "WWNNN", "NNWNW",
		"WNWNN", "NWWNN", "NNNWW", "WNNWN", "NWNWN" };

	public Barras() {
	}

	public static ArrayList gerarCodigoBarras(String codBarra) {
		if(codBarra.length() % 2 != 0) {
			codBarra = "0" + codBarra;
		}
		ArrayList barras = new ArrayList();
		// início: barra, espaço, barra, espaço estreitos
		barras.add("p1");
		barras.add("b1");
		barras.add("p1");
		barras.add("b1");
		for(int i = 0; i < codBarra.length(); i += 2) {
			String pretas = DIGITOS[codBarra.charAt(i) - '0'];
			String brancas = DIGITOS[codBarra.charAt(i + 1) - '0'];
			for(int j = 0; j < 5; j++) {
				barras.add(pretas.charAt(j) == 'W' ? "p3" : "p1");
				barras.add(brancas.charAt(j) == 'W' ? "b3" : "b1");
			}
		}
		// fim: barra larga, espaço estreito, barra estreita
		barras.add("p3");
		barras.add("b1");
		barras.add("p1");
		return barras;
	}

	public String geraCodigoBarras(String codBarra, String caminhoImg) {
		StringBuffer html = new StringBuffer();
		for(Iterator it = gerarCodigoBarras(codBarra).iterator(); it.hasNext();) {
			String barra = (String) it.next();
			html.append("<IMG src='" + caminhoImg + "/images/" + barra.charAt(0) + ".gif' width="
				+ barra.charAt(1) + " height=50 border=0>");
		}
		return html.toString();
	}
}
