/*
 * Builds a complete HTML page for a bank payment slip from a populated BoletoImpresso and returns
 * it as one String. gerarBoleto first rewrites the boleto's numeric value into a 10-digit
 * zero-padded form and asks the boleto to compute its dates, bar code and typeable line. It then
 * concatenates two printable sections, the payer's receipt and the clearing slip, choosing logos,
 * payment place and number layouts by the bank code. The bar code fragment comes from Barras.
 * Free-text names and address fields pass through escapeHtml before being embedded, and main fills
 * a boleto from positional command-line arguments and prints the page.
 */
package br.com.valnorio.freecommerce.web.boleto;

public class GeradorBoleto {
	/**
	 * Mutates the passed boleto (valor, dates, bar code, typeable line) before rendering, so the
	 * HTML reads values derived here rather than only what the caller set; calling it requires
	 * getValorT, getDataEmissao and getBanco to be non-null.
	 */
	public String gerarBoleto(BoletoImpresso boleto) {

		// Declaração das váriaveis
		String codBarra = "";
		String linhaDig = "";
		String xml = "";

		// Tratamento para valores, formatar de 10 casas,
		// completando com zeros a esquerda
		int i;
		String trecho;

		// Pega o valor do título
		for (i = 0; i <= boleto.getValorT().length() - 1; i++) {
			trecho = boleto.getValorT().substring(i, (i + 1));
			if (i != (boleto.getValorT().length() - 3) && !trecho.equals(".")) {
				boleto.setValor(boleto.getValor() + trecho);
			} // if
		} // for
		// Completa o valor com zeros
		int completar = 10 - boleto.getValor().length();
		trecho = "";
		for (i = 0; i <= completar - 1; i++) {
			trecho = trecho + "0";
		} // for
		String valorAtual = boleto.getValor();
		boleto.setValor(trecho + valorAtual);
		// Tratamento para data
		boleto.calculaDatas(boleto.getDataEmissao());

		// Calcula o código de barras e a linha digitável
		codBarra = boleto.calculaCodBarra();
		linhaDig = boleto.calculaLinhaDig();
		// Base path used to prefix the receipt logo URLs and handed to Barras; the clearing-slip
		// logos further down use a relative images/ path without it.
		String caminhoImg = boleto.getCaminho();

		xml += "<!DOCTYPE HTML PUBLIC '-//W3C//DTD HTML 4.0 Transitional//EN'>"
				+ "\n";
		xml += "<!DOCTYPE HTML PUBLIC '-//W3C//DTD HTML 4.0 Transitional//EN'>"
				+ "\n";
		xml += "<HTML><HEAD><TITLE>Boleto de Cobrança Bancária</TITLE>"
				+ "\n";
		xml += "<META http-equiv=Content-Type content='text/html; charset=ISO-8859-1'>"
				+ "\n";
		xml += "<META content='MSHTML 6.00.2600.0' name=GENERATOR></HEAD>"
				+ "\n";
		xml += "<BODY text=#000000 vLink=#ff0000 aLink=#ff0000 link=#ff0000 bgColor=#ffffff leftMargin=0 topMargin=0>"
				+ "\n";
		xml += "<TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		// Printing instructions shown above the first cut line; the cortar.gif image marks where
		// the sheet is cut.
		xml += "<TR><TD vAlign=top width='70%'><FONT face=arial size=2><B>Instruções para Impressão";
		xml += "<LI>Utilize uma impressora tipo  jato de tinta (ink jet) ou laser.";
		xml += "<LI>Imprimir em folha A4 (210x297 mm)ou Carta (216x279 mm), branca."
				+ "<LI>Corte nas duas linhas indicadas. Não fure, dobre, amasse, rasure ou"
				+ "&nbsp;risque o código de barras. "
				+ "</LI></UL><BR></FONT></FONT></TD>" + "\n";
		xml += "<TD vAlign=center align=middle width='30%'></TD></TR></TABLE>"
				+ "\n";
		xml += "<IMG src='images/cortar.gif' border=0>" + "\n";
		xml += "<TABLE cellSpacing=0 cellPadding=0 width=640 border=0>"
				+ "\n";
		xml += "<TR><TD width=320>";

		// BB Comum
		if (boleto.getBanco().equals("001")) {
			xml += "<IMG src='" + caminhoImg
					+ "/images/bb.gif' align=left border=0  valign='bottom'> </TD>"
					+ "\n";
			// BBV
		} else if (boleto.getBanco().equals("641")) {
			xml += "<IMG src='" + caminhoImg
					+ "/images/bbv.gif' align=left border=0  valign='bottom'> </TD>"
					+ "\n";
			// Caixa Econômica Federal
		} else if (boleto.getBanco().equals("104")) {
			xml += "<IMG src='" + caminhoImg
					+ "/images/caixa.gif' align=left border=0  valign='bottom'> </TD>"
					+ "\n";
			// Bradesco
		} else if (boleto.getBanco().equals("237")) {
			xml += "<IMG src='" + caminhoImg
					+ "/images/logo_bradesco_recibo.gif' align=left border=0  valign='bottom'> </TD>"
					+ "\n";
		}
		xml += "<TD vAlign=bottom align=right width=320><FONT face=arial size=2><B>RECIBO DO SACADO</B> </FONT></TD></TR></TABLE>"
				+ "\n";
		xml += "<TABLE cellSpacing=0 cellPadding=2 width=640 border=1><TR>"
				+ "\n";
		// Cedente name is escaped because it is free text placed inside markup; the CNPJ field is
		// appended as given.
		xml += "<TD align=left width=250><FONT face=Arial size=1>Cedente: </FONT><BR><FONT face=Arial size=2><B>"
				+ escapeHtml(boleto.getNomeCedente())
				+ "&nbsp;<FONT face=Arial size=1>CNPJ:"
				+ boleto.getCPFCedente();
		xml += "</B></FONT></TD><TD align=left width=160><FONT face=arial size=1>Agência/Cod. Cedente</FONT>";
		xml += "<BR><FONT face=Arial size=2><B>" + boleto.getAgencia();
		// Bank 641 glues the agency check digit directly to the agency number, others separate it
		// with a hyphen; agency 1234, DV 5, cedente 678, DV 9 gives 12345/678-9 for 641 and
		// 1234-5/678-9 otherwise.
		if (boleto.getBanco().equals("641")) {
			xml += boleto.getDVAgencia() + "/" + boleto.getCodCedente() + "-"
					+ boleto.getDVCodCedente() + "</B></FONT></TD>" + "\n";
		} else {
			xml += "-" + boleto.getDVAgencia() + "/" + boleto.getCodCedente()
					+ "-" + boleto.getDVCodCedente() + "</B></FONT></TD>"
					+ "\n";
		}

		xml += "<TD align=left width=115><FONT face=arial size=1>Data Emissão <BR></FONT><FONT face=Arial size=2><B>"
				+ boleto.getDataEmissao() + " </B></FONT></TD>" + "\n";
		// Due date printed from getData, the same value reused below for Vencimento, Data do
		// documento and Data Processamento.
		xml += "<TD align=right width=114><FONT face=arial size=1>Vencimento </FONT><BR><FONT  face=Arial size=3><B>"
				+ boleto.getData() + "</B></FONT></TD></TR>" + "\n";
		xml += "<TD align=left width=250><FONT face=arial size=1>Sacado <BR><FONT face=arial size=2><B>"
				+ escapeHtml(boleto.getNomeSacado()) + "</B></FONT></FONT></TD>" + "\n";

		// Carteira do banco Bradesco junto com seu número:
		if (boleto.getBanco().equals("237")) {
			xml += "<TD align=left width=160><FONT face=arial size=1>Nosso Número <BR><FONT face=arial size=2><B>"
					+ boleto.getCarteira() + "/" + boleto.getNossoNumero() + "-" + boleto.getDVNossoNumero()
					+ "</B></FONT></FONT></TD>"
					+ "\n";
		} else {
			xml += "<TD align=left width=160><FONT face=arial size=1>Nosso Número <BR><FONT face=arial size=2><B>"
					+ boleto.getNossoNumero() + "-" + boleto.getDVNossoNumero()
					+ "</B></FONT></FONT></TD>" + "\n";
		}

		xml += "<TD align=left width=115><FONT face=arial size=1>Número Documento <BR><FONT face=arial size=2><B>"
				+ boleto.getNumDoc() + "</B></FONT></FONT></TD>" + "\n";
		// Shows the value string exactly as supplied in valorT, not the padded digits built at the
		// top.
		xml += "<TD align=right width=115><FONT face=arial size=1>Valor Documento <BR><FONT face=arial size=3><B>"
				+ boleto.getValorT() + "</B></FONT></FONT></TD></TR></TABLE>"
				+ "\n";
		xml += "<TABLE cellSpacing=0 cellPadding=2 width=640 border=0><TR>"
				+ "\n";
		xml += "<TD align=right width='100%'><FONT face=arial size=2><B>Autenticação Mecânica </B></FONT><BR><BR><BR></TD></TR>"
				+ "\n";
		xml += "<TR> <TD align=middle width='100%'></TD></TR></TABLE><TABLE cellSpacing=0 cellPadding=0 width=640 border=0>"
				+ "\n";
		xml += "<TR><TD colSpan=2><IMG src='images/cortar.gif' border=0></TD></TR></TABLE><BR><TABLE cellSpacing=0 cellPadding=0 width=640 border=0>"
				+ "\n";

		// BB Comum
		if (boleto.getBanco().equals("001")) {
			xml += "<TR><TD width=200><IMG src='images/bb.gif' align=left border=0  valign='bottom'></TD>";
			// BBV
		} else if (boleto.getBanco().equals("641")) {
			xml += "<TR><TD width=200><IMG src='images/bbv.gif' align=left border=0  valign='bottom'></TD>";
			// Caixa Econômica Federal
		} else if (boleto.getBanco().equals("104")) {
			xml += "<TR><TD width=200><IMG src='images/caixa.gif' align=left border=0  valign='bottom'></TD>";
			// Bradesco
		} else if (boleto.getBanco().equals("237")) {
			xml += "<TR><TD width=200><IMG src='images/logo_bradesco_boleto.gif' align=left border=0  valign='bottom'></TD>";
		}

		// Prints the typeable line as stored on the boleto by calculaLinhaDig.
		xml += "<TD vAlign=bottom align=right width=440><FONT face=arial size=2><B>"
				+ boleto.getLinhaDig() + "</B></FONT></TD></TR></TABLE>" + "\n";
		xml += "<TABLE cellSpacing=0 cellPadding=1 width=640 border=1><TR><TD colSpan=7>"
				+ "\n";
		xml += "<TABLE cellSpacing=0 cellPadding=0 border=0>";
		xml += "<TR><TD vAlign=top width=120><FONT face=arial size=1>Local de Pagamento:</FONT><BR></TD>";
		// Payment-place text depends on the bank code; for a code outside the four handled, this
		// cell and its closing tags are not written.
		if (boleto.getBanco().equals("641")) {
			xml += "<TD vAlign=top width=370><FONT face=arial size=2><B>BBV Banco</B></FONT><BR><FONT face=arial size=1>Pagável preferencialmente em qualquer Agência do BBV </FONT></TD></TR></TABLE></TD>";

		} else if (boleto.getBanco().equals("001")) {
			xml += "<TD vAlign=top width=370><FONT face=arial size=2><B>Banco do Brasil</B></FONT><BR><FONT face=arial size=1>Pagável preferencialmente em qualquer Agência do Banco do Brasil </FONT></TD></TR></TABLE></TD>";
		} else if (boleto.getBanco().equals("104")) {
			xml += "<TD vAlign=top ><FONT face=arial size=2><B>Caixa Econômica Federal</B></FONT><BR><FONT face=arial size=1>Pagável preferencialmente em qualquer Agência da Caixa Econômica Federal </FONT></TD></TR></TABLE></TD>";
		} else if (boleto.getBanco().equals("237")) {
			xml += "<TD vAlign=top ><FONT face=arial size=2><B>Banco Bradesco S.A.</B></FONT><BR><FONT face=arial size=1>Pagável preferencialmente em qualquer Agência Bradesco </FONT></TD></TR></TABLE></TD>";
		}

		xml += "<TD width=150><TABLE height='100%' cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD bgColor=lightgrey><FONT face=Arial size=1>Vencimento</FONT><BR></TD></TR>"
				+ "\n";
		xml += "<TR><TD align=right bgColor=lightgrey><FONT face=Arial size=3><B> <center>"
				+ boleto.getData() + "</center></B></FONT></TD></TR></TABLE></TD></TR>" + "\n";
		xml += "<TR> <TD vAlign=top width=490 colSpan=7> <TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD vAlign=top><FONT face=arial size=1>Cedente:  </FONT><BR></TD></TR><TR>"
				+ "\n";
		xml += "<TD vAlign=top><FONT face=arial size=2><B>"
				+ escapeHtml(boleto.getNomeCedente())
				+ "</B></FONT></TD></TR></TABLE></TD>";
		xml += "<TD><TABLE cellSpacing=1 cellPadding=1 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD><FONT face=arial size=1>Agência/Código Cedente <BR></FONT></TD></TR>"
				+ "\n";
		xml += "<TR><TD align=right><FONT face=arial size=1><B><center>"
				+ boleto.getAgencia();
		// Same agency/cedente formatting rule as in the receipt section, repeated for the clearing
		// slip.
		if (boleto.getBanco().equals("641")) {
			xml += boleto.getDVAgencia() + "/" + boleto.getCodCedente() + "-"
					+ boleto.getDVCodCedente()
					+ "</center></B></FONT></TD></TR></TABLE></TD></TR>" + "\n";
		} else {
			xml += "-" + boleto.getDVAgencia() + "/" + boleto.getCodCedente()
					+ "-" + boleto.getDVCodCedente()
					+ "</center></B></FONT></TD></TR></TABLE></TD></TR>" + "\n";
		}

		xml += "<TR><TD width=130 colSpan=2><TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD><FONT face=arial size=1>Data do documento: </FONT></TD></TR>"
				+ "\n";
		xml += "<TR><TD><center><FONT face=arial size=1><B>" + boleto.getData() + "</B></center></FONT></TD></TR></TABLE></TD>" + "\n";
		xml += "<TD width=120 colSpan=2><TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>";
		xml += "<TR><TD ><center><FONT face=arial size=1>No. do documento </font></center></td></tr>";
		xml += "<TR><TD ><FONT face=arial size=1><center>" + boleto.getNumDoc() + "</center></FONT></TD></TR>" + "\n";
		xml += "</TABLE></TD><TD width=80><TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD vAlign=top><center><FONT face=arial size=1>Espécie doc. </FONT></center></TD></TR><TR>"
				+ "\n";
		xml += "<TD vAlign=top><center><FONT face=arial size=1><B>"
				+ boleto.getEspecieDoc()
				+ "</B></FONT></center></TD></TR></TABLE></TD>" + "\n";
		xml += "<TD width=40><TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD align=middle><FONT face=arial size=1>Aceite </FONT><BR></TD></TR><TR>"
				+ "\n";
		xml += "<TD align=middle><FONT face=arial size=1><B><center>"
				+ boleto.getAceite()
				+ "</center></B></FONT></TD></TR></TABLE></TD>" + "\n";
		xml += "<TD width=120><TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD align=middle><FONT face=arial size=1>Data Processamento</FONT></TD></TR>"
				+ "\n";
		xml += "<TR><TD align=middle><FONT face=arial size=1><B><center>"
				+ boleto.getData()
				+ "</center></B></FONT></TD></TR></TABLE></TD>" + "\n";
		xml += "<TD width=140><TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD><FONT face=arial size=1>Nosso Número </FONT><BR></TD></TR><TR>"
				+ "\n";

		// Acrescento da carteira do banco Bradesco:
		if (boleto.getBanco().equals("237")) {
			xml += "<TD align=right><FONT face=arial size=1><B>" + boleto.getCarteira() + "/" + boleto.getNossoNumero()
					+ "-" + boleto.getDVNossoNumero() + "\n";
		} else {
			xml += "<TD align=right><FONT face=arial size=1><B>" + boleto.getNossoNumero() + "-" + boleto.getDVNossoNumero() + "\n";
		}

		xml += "</B></FONT><BR></TD></TR></TABLE></TD></TR><TR><TD width=90>"
				+ "\n";
		xml += "<TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD><FONT face=arial size=1>Uso do Banco </FONT><BR></TD></TR><TR>"
				+ "\n";
		xml += "<TD align=middle><FONT face=arial size=1><B>&nbsp;</B></FONT><BR></TD></TR></TABLE></TD>"
				+ "\n";
		xml += "<TD width=37 height='21'><TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD><FONT face=arial size=1>Cip </FONT><BR></TD></TR><TR>"
				+ "\n";
		xml += "<TD align=middle><FONT face=arial size=1><B>&nbsp;</B></FONT><BR></TD></TR></TABLE></TD>"
				+ "\n";
		xml += "<TD width=39 height='21'><TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD ><FONT face=arial size=1>Carteira </FONT><BR></TD></TR><TR><TD align=middle><FONT face=arial size=1>"
				+ "\n";
		// Carteira and sub-carteira are shown together separated by '/'.
		xml += "<B>" + boleto.getCarteira() + "/" + boleto.getSubCarteira()
				+ "</B></FONT><BR></TD></TR></TABLE></TD><TD width=80><TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD><FONT face=arial size=1>Espécie Moeda</FONT><BR></TD></TR><TR align=middle>"
				+ "\n";
		xml += "<TD><FONT face=arial size=1><B>" + boleto.getEspMoeda()
				+ "&nbsp;</B></FONT><BR></TD></TR></TABLE></TD>" + "\n";
		xml += "<TD width=120 colSpan=2><TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD><FONT face=arial size=1>Quantidade </FONT><BR></TD></TR><TR><TD align=middle><FONT face=arial size=1><B>&nbsp;"
				+ "\n";

		// Quantidade e valor ficam em branco
		xml += "</B></FONT><BR></TD></TR></TABLE></TD><TD width=120><TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD><FONT face=arial size=1>Valor </FONT><BR></TD></TR><TR><TD><FONT face=arial size=1><B>&nbsp; </B></FONT><BR></TD></TR></TABLE></TD>"
				+ "\n";
		xml += "<TD width=150><TABLE height='100%' cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD bgColor=lightgrey height='50%'><FONT face=arial size=1>(=) Valor do Documento </FONT><BR></TD></TR>"
				+ "\n";
		xml += "<TR><TD align=right bgColor=lightgrey height='50%'>" + "\n";
		// Document value again printed from valorT as supplied.
		xml += "<FONT face=arial size=3><B>" + boleto.getValorT()
				+ "</B></FONT><BR></TD></TR></TABLE></TD></TR>" + "\n";
		xml += "<TR><TD vAlign=top colSpan=7><TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR vAlign=center><TD height=23><FONT face=arial size=1><B>Instruções (Texto de responsabilidade do cedente) </B></FONT></TD></TR>"
				+ "\n";
		xml += "<TR vAlign=top><TD><FONT face=arial size=1>" + "\n";
		// Instruction text is inserted without passing through escapeHtml, so any markup it
		// contains is emitted as markup.
		xml += boleto.getInstrucao() + "\n";
		xml += "<BR><BR><BR><BR></FONT></TD></TR></TABLE><table ><tr vAlign=bottom><td><FONT face=arial size=1>Impresso pelo Finance - Desenvovido por <b>Fulano de Tal</b></font></td></table></TD>"
				+ "\n";
		xml += "<TD> <TABLE cellSpacing=0 cellPadding=0 width='100%' border=1>"
				+ "\n";
		xml += "<TR vAlign=top><TD height=23><FONT face=arial size=1>(-) Descontos/Abatimento</FONT></TD></TR>"
				+ "\n";
		xml += "<TR vAlign=top><TD height=23><FONT face=arial size=1>(-) Outras Deduções</FONT></TD></TR>"
				+ "\n";
		xml += "<TR vAlign=top><TD height=23><FONT face=arial size=1>(+) Mora/Multa </FONT></TD></TR>"
				+ "\n";
		xml += "<TR vAlign=top><TD height=23><FONT face=arial size=1>(+) Outros Acréscimos</FONT></TD></TR>"
				+ "\n";
		xml += "<TR vAlign=top><TD bgColor=lightgrey height=23><FONT face=arial size=1>(=) Valor Cobrado </FONT></TD></TR></TABLE></TD></TR>"
				+ "\n";
		xml += "<TR><TD colSpan=6><TABLE cellSpacing=0 cellPadding=0 width='100%' border=0>"
				+ "\n";
		xml += "<TR><TD vAlign=top width=100><FONT face=arial size=1>Sacado:</FONT><BR></TD>"
				+ "\n";
		// Payer name and address parts are escaped individually; the payer CPF is appended
		// unescaped.
		xml += "<TD vAlign=top width='100%'><FONT face=arial size=1><BR>"
				+ escapeHtml(boleto.getNomeSacado())
				+ "&nbsp;&nbsp;"
				+ boleto.getCPFSacado() + "<BR>" + "\n";
		xml += escapeHtml(boleto.getEndereco())
				+ "<BR>"
				+ escapeHtml(boleto.getCEP())
				+ "&nbsp;&nbsp;"
				+ escapeHtml(boleto.getBairro())
				+ "&nbsp;&nbsp;" + escapeHtml(boleto.getCidade()) + "/" + escapeHtml(boleto.getEstado());
		xml += "</FONT><BR></tr></td><tr><td vAlign=left><FONT face=arial size=1>Sacador/Avalista:</FONT></TD></TR></TABLE></TD>"
				+ "\n";
		xml += " <TD vAlign=bottom align=middle colSpan=2><FONT face=arial size=2><B>Ficha de Compensação </B></FONT></TD></TR></TABLE>"
				+ "\n";
		xml += "<TABLE cellSpacing=0 cellPadding=0 width=640 border=0><TR><TD align=left width=500>"
				+ "\n";

		// Gerando o código de barras:
		String tela = "";
		// Barras returns an HTML fragment for the bar code built from the boleto's computed bar
		// code and the image base path, and it is inserted into the left cell as is.
		Barras barras = new Barras();
		tela = barras.geraCodigoBarras(boleto.getCodBarra(), caminhoImg);
		xml += tela;

		xml += "</TD><TD vAlign=top align=middle width=300><FONT face=arial size=1>"
				+ "\n";
		xml += "<CENTER>Autenticação Mecânica </CENTER></FONT></TD></TR><TR><TD colSpan=2><IMG src='images/cortar.gif' border=0>"
				+ "\n";
		// Closes the last table and the document; the method returns the whole page without
		// writing it anywhere.
		xml += "</TD></TR></TABLE><BR></BODY></HTML>" + "\n";

		return xml;

	}

	/**
	 * Replaces the five characters that can break HTML text or quoted attributes with entities,
	 * e.g. "A&B <x>" becomes "A&amp;B &lt;x&gt;"; both quote kinds are covered because the markup
	 * here uses single-quoted attributes.
	 */
	private static String escapeHtml(String texto) {
		// Null stays null, so string concatenation in the caller renders it as the text "null" in
		// the page.
		if (texto == null) {
			return null;
		}
		// Sized to the input length as a starting capacity; escaped characters grow the builder
		// beyond it as needed.
		StringBuilder sb = new StringBuilder(texto.length());
		for (int k = 0; k < texto.length(); k++) {
			char c = texto.charAt(k);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Command-line entry point that expects at least 24 positional arguments in a fixed order;
	 * with fewer, the first missing index throws ArrayIndexOutOfBoundsException before any HTML is
	 * built.
	 */
	public static void main(String[] args) {
		BoletoImpresso boleto = new BoletoImpresso();
		int tam = args.length;
		boleto.setBanco(args[0]);
		boleto.setEspMoeda(args[1]);
		// Currency code 9 is set only when the currency species is exactly "R$" or "Real"; for any
		// other text setMoeda is never called.
		if (boleto.getEspMoeda().equals("R$")
				|| boleto.getEspMoeda().equals("Real"))
			boleto.setMoeda("9");
		boleto.setData(args[2]);
		boleto.setValorT(args[3]);
		boleto.setNumConv(args[4]);
		boleto.setNumSerCliente(args[5]);
		boleto.setAgencia(args[6]);
		boleto.setCodCedente(args[7]);
		boleto.setCarteira(args[8]);
		// Document number is not read from the arguments; it is copied from the client serial
		// number in args[5].
		boleto.setNumDoc(boleto.getNumSerCliente());
		boleto.setNomeCedente(args[9]);
		boleto.setNomeSacado(args[10]);
		boleto.setEndereco(args[11]);
		boleto.setBairro(args[12]);
		boleto.setEstado(args[13]);
		boleto.setCidade(args[14]);
		boleto.setCEP(args[15]);
		boleto.setCPFCedente(args[16]);
		boleto.setInstrucao(args[17]);
		boleto.setEspecieDoc(args[18]);
		boleto.setAceite(args[19]);
		boleto.setCPFSacado(args[20]);
		boleto.setCaminho(args[21]);
		boleto.setOper(args[22]);
		boleto.setSubCarteira(args[23]);
		// Issue date is a fixed literal here, so every slip printed through main gets the same
		// Data Emissão and the date calculations in gerarBoleto start from it.
		boleto.setDataEmissao("11/02/2003");

		GeradorBoleto gb = new GeradorBoleto();
		// Writes the generated page to standard output.
		System.out.println(gb.gerarBoleto(boleto));
	}
}
