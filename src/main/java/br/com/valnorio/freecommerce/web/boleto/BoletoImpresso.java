/*
 * Holds the inputs and computed pieces of a Brazilian boleto (bank payment slip), and derives its
 * 44-position bar code, its typable line and the check digits inside them. Callers set fields such
 * as banco, moeda, valor, agencia, contaCedente, carteira and numSerCliente, and fill fatorVenc
 * directly or through calculaDatas. They then call calculaCodBarra, which pads those fields,
 * builds a 25-position campoLivre laid out per bank code (001, 641, 104, 237, 356, 341) and
 * inserts a modulo 11 digit. calculaLinhaDig must run afterwards, since it reads campoLivre, the
 * digit at index 4 of codBarra and the already padded fatorVenc and valor. The check-digit helpers
 * share the scratch fields aux, dvAux and posicao, and both builders append to strings that start
 * empty, so they expect one call per instance.
 */
package br.com.valnorio.freecommerce.web.boleto;

import br.com.valnorio.freecommerce.logic.util.Formatacao;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

@SuppressWarnings("serial")
public class BoletoImpresso implements Serializable {
	
	int contador;
	/**
	 * Loop counter of calculaValor, counted down from the field length, so it holds 0 after each
	 * call.
	 */
	int posicao;
	String banco = "";
	String moeda = "";
	String sacado = "";
	/**
	 * calculaDatas stores this unpadded; calculaCodBarra pads it to 4 positions before it enters
	 * the bar code.
	 */
	String fatorVenc = "";
	String valor = "";
	String nossoNumero = "";
	String dvNossoNumero = "";
	String numConv = "";
	String numDoc = "";
	String dataVenc = "";
	String numSerCliente = "";
	String dvNumSerCliente = "";
	String agencia = "";
	String dvAgencia = "";
	String codCedente = "";
	String dvCodCedente = "";
	String dvAux = "";
	String carteira = "";
	String oper = "";
	String dvCodCampo = "";
	String linhaDig = "";
	String linhaAux = "";
	String dvLinhaDig = "";
	/**
	 * Gets 25 positions from calculaCodBarra for the supported bank codes; calculaLinhaDig slices
	 * positions 0 to 24 of it.
	 */
	String campoLivre = "";
	String dvcampoLivre = "";
	/**
	 * Built by appending in calculaCodBarra, so it must still be empty when that runs; its check
	 * digit ends up at index 4.
	 */
	String codBarra = "";
	String dvCodBarra = "";
	String tAux;
	String tAux2;
	/**
	 * Scratch value overwritten by most calculation methods, so getAux returns whatever digit or
	 * slice was written last.
	 */
	String aux = "";
	String subCarteira = "";
	String nomeCedente = "";
	String nomeSacado = "";
	String empresa;
	String endereco = "";
	String bairro = "";
	String estado = "";
	String cidade = "";
	String cep = "";
	String cpfCedente = "";
	String instrucao = "";
	String data;
	String especieDoc = "";
	String aceite = "";
	String espMoeda = "";
	String cpfSacado = "";
	String valorT = "";
	String dataEmissao = "";
	String caminho = "";
	String numPedido = "";
	String contaCedente;
	String dvContaCedente;

	/**
	 * Passes whatever codBarra currently holds to Barras.gerarCodigoBarras; any Exception or Error
	 * is printed, and an empty list is returned in its place.
	 */
	public ArrayList getCodigoBarras()  {
		try{
		    ArrayList al = Barras.gerarCodigoBarras(getCodBarra());
		    System.out.println("Barras: " + al);
		    return al;
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error er) {	
			er.printStackTrace();
		}
		return new ArrayList();
	}
	
	public BoletoImpresso() {
		
	}
	
	public String getNumPedido() {
		return numPedido;
	}

	public void setNumPedido(String numPedido) {
		this.numPedido = numPedido;
	}

	public String getBanco() {
		return banco;
	}

	public void setBanco(String banco) {
		this.banco = banco;
	}

	public String getMoeda() {
		return moeda;
	}

	public void setMoeda(String moeda) {
		this.moeda = moeda;
	}

	public String getSacado() {
		return sacado;
	}

	public void setSacado(String sacado) {
		this.sacado = sacado;
	}

	public String getFatorVenc() {
		return fatorVenc;
	}

	public void setFatorVenc(String fatorVenc) {
		this.fatorVenc = fatorVenc;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getNossoNumero() {
		return nossoNumero;
	}

	public void setNossoNumero(String nossoNumero) {
		this.nossoNumero = nossoNumero;
	}

	public String getDVNossoNumero() {
		return dvNossoNumero;
	}

	public void setDVNossoNumero(String dvNossoNumero) {
		this.dvNossoNumero = dvNossoNumero;
	}

	public String getNumConv() {
		return numConv;
	}

	public void setNumConv(String numConv) {
		this.numConv = numConv;
	}

	public String getNumDoc() {
		return numDoc;
	}

	public void setNumDoc(String numDoc) {
		this.numDoc = numDoc;
	}

	public String getDataVenc() {
		return dataVenc;
	}

	public void setDataVenc(String dataVenc) {
		this.dataVenc = dataVenc;
	}

	public String getNumSerCliente() {
		return numSerCliente;
	}

	public void setNumSerCliente(String numSerCliente) {
		this.numSerCliente = numSerCliente;
	}

	public String getDVNumSerCliente() {
		return dvNumSerCliente;
	}

	public void setDVNumSerCliente(String dvNumSerCliente) {
		this.dvNumSerCliente = dvNumSerCliente;
	}

	public String getAgencia() {
		return agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	public String getDVAgencia() {
		return dvAgencia;
	}

	public void setDVAgencia(String dvAgencia) {
		this.dvAgencia = dvAgencia;
	}

	public String getCodCedente() {
		return codCedente;
	}

	public void setCodCedente(String codCedente) {
		this.codCedente = codCedente;
	}

	public String getDVCodCedente() {
		return dvCodCedente;
	}

	public void setDVCodCedente(String dvCodCedente) {
		this.dvCodCedente = dvCodCedente;
	}

	public String getDVAux() {
		return dvAux;
	}

	public void setDVAux(String dvAux) {
		this.dvAux = dvAux;
	}

	public String getCarteira() {
		return carteira;
	}

	public void setCarteira(String carteira) {
		this.carteira = carteira;
	}

	public String getOper() {
		return oper;
	}

	public void setOper(String oper) {
		this.oper = oper;
	}

	public String getDVCodCampo() {
		return dvCodCampo;
	}

	public void setDVCodCampo(String dvCodCampo) {
		this.dvCodCampo = dvCodCampo;
	}

	public String getLinhaDig() {
		return linhaDig;
	}

	public void setLinhaDig(String linhaDig) {
		this.linhaDig = linhaDig;
	}

	public String getLinhaAux() {
		return linhaAux;
	}

	public void setLinhaAux(String linhaAux) {
		this.linhaAux = linhaAux;
	}

	public String getDVLinhaDig() {
		return dvLinhaDig;
	}

	public void setDVLinhaDig(String dvLinhaDig) {
		this.dvLinhaDig = dvLinhaDig;
	}

	public String getCampoLivre() {
		return campoLivre;
	}

	public void setCampoLivre(String campoLivre) {
		this.campoLivre = campoLivre;
	}

	public String getDVcampoLivre() {
		return dvcampoLivre;
	}

	public void setDVcampoLivre(String dvcampoLivre) {
		this.dvcampoLivre = dvcampoLivre;
	}

	public String getCodBarra() {
		return codBarra;
	}

	public void setCodBarra(String codBarra) {
		this.codBarra = codBarra;
	}

	public String getDVCodBarra() {
		return dvCodBarra;
	}

	public void setDVCodBarra(String dvCodBarra) {
		this.dvCodBarra = dvCodBarra;
	}

	public String getTAux() {
		return tAux;
	}

	public void setTAux(String aux) {
		tAux = aux;
	}

	public String getTAux2() {
		return tAux2;
	}

	public void setTAux2(String aux2) {
		tAux2 = aux2;
	}

	public String getAux() {
		return aux;
	}

	public void setAux(String aux) {
		this.aux = aux;
	}

	public String getSubCarteira() {
		return subCarteira;
	}

	public void setSubCarteira(String subCarteira) {
		this.subCarteira = subCarteira;
	}

	public String getNomeCedente() {
		return nomeCedente;
	}

	public void setNomeCedente(String nomeCedente) {
		this.nomeCedente = nomeCedente;
	}

	public String getNomeSacado() {
		return nomeSacado;
	}

	public void setNomeSacado(String nomeSacado) {
		this.nomeSacado = nomeSacado;
	}
	
	public String getEmpresa() {
		return empresa;
	}

	public void setEmpresa(String empresa) {
		this.empresa = empresa;
	}

	public String getEndereco() {
		return endereco;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getBairro() {
		return bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getEstado() {
		return estado;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getCidade() {
		return cidade;
	}

	public void setCidade(String cidade) {
		this.cidade = cidade;
	}

	public String getCEP() {
		return cep;
	}

	public void setCEP(String cep) {
		this.cep = cep;
	}

	public String getCPFCedente() {
		return cpfCedente;
	}

	public void setCPFCedente(String cpfCedente) {
		this.cpfCedente = cpfCedente;
	}

	public String getInstrucao() {
		return instrucao;
	}

	public void setInstrucao(String instrucao) {
		this.instrucao = instrucao;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getEspecieDoc() {
		return especieDoc;
	}

	public void setEspecieDoc(String especieDoc) {
		this.especieDoc = especieDoc;
	}

	public String getAceite() {
		return aceite;
	}

	public void setAceite(String aceite) {
		this.aceite = aceite;
	}

	public String getEspMoeda() {
		return espMoeda;
	}

	public void setEspMoeda(String espMoeda) {
		this.espMoeda = espMoeda;
	}

	public String getCPFSacado() {
		return cpfSacado;
	}

	public void setCPFSacado(String cpfSacado) {
		this.cpfSacado = cpfSacado;
	}

	public String getValorT() {
		return valorT;
	}

	public void setValorT(String valorT) {
		this.valorT = valorT;
	}

	public String getCaminho() {
		return caminho;
	}

	public void setCaminho(String caminho) {
		this.caminho = caminho;
	}
	
	public String getDataEmissao() {
		return dataEmissao;
	}

	public void setDataEmissao(String dataEmissao) {
		this.dataEmissao = dataEmissao;
	}
	
	public String getContaCedente() {
		return contaCedente;
	}

	public void setContaCedente(String contaCedente) {
		this.contaCedente = contaCedente;
	}

	public String getDvContaCedente() {
		return dvContaCedente;
	}

	public void setDvContaCedente(String dvContaCedente) {
		this.dvContaCedente = dvContaCedente;
	}

	// calculo do DV do nosso numero (modulo 11, pesos 2 a 9)
	String calculaDV(String cod) {
		// Lengths not listed weight only positions 0..7. A result of 10 becomes "x" and 11
		// becomes "0".
		int Soma = 0;
		int tamanho = cod.length();
		int ultimo;
		// define posicao do ultimo digito considerado no calculo
		if (tamanho == 11) {
			ultimo = 10;
		} else if (tamanho == 4) {
			ultimo = 3;
		} else if (tamanho == 7) {
			ultimo = 6;
		} else if (tamanho == 17) {
			ultimo = 16;
		} else {
			// The default reads position 7, so a length not listed that is shorter than 8 makes
			// substring throw.
			ultimo = 7;
		}

		int pos;
		int peso = 1;
		// Weights run 2, 3, ..., 9 leftwards from position ultimo and then restart at 2. For
		// "1234": 4*2 + 3*3 + 2*4 + 1*5 = 30, 30 % 11 = 8, so the digit is 11 - 8 = 3.
		for (pos = ultimo; pos >= 0; pos--) {
			if (++peso >= 10) {
				peso = 2;
			}
			aux = cod.substring(pos, pos + 1);
			Soma = Soma + (Integer.parseInt(aux) * peso);
		}
		int Resto = 11 - (Soma % 11);
		if (Resto == 11) {
			dvAux = "0";
		} else if (Resto == 10) {
			dvAux = "x";
		} else {
			dvAux = "" + Resto;
		}

		return (dvAux);
	}

	String calculaDVNossoBradesco(String cod) {
		int Soma = 0;
		int pos;
		int peso = 1;

		// Digits are read from codaux, which starts with carteira.
		String codaux = carteira + cod;

		// Every position of codaux is weighted, from the rightmost leftwards, with weights cycling
		// 2 to 9.
		for (pos = codaux.length() - 1; pos >= 0; pos--) {

			if (++peso >= 10) {
				peso = 2;
			}
			aux = codaux.substring(pos, pos + 1);
			Soma = Soma + (Integer.parseInt(aux) * peso);
		}
		int Resto = 11 - (Soma % 11);
		if (Resto == 10) {
			dvAux = "0";
		} else {
			dvAux = "" + Resto;
		}

		return (dvAux);
	}

	/**
	 * Returns 10 - (soma % 10), or 0 when that is 10, over the digits of nossoNumero, weighted
	 * starting at 2.
	 */
	private String calculaDVNossoReal(String nossoNumero) {
		// Worked example for "13": 3*2 = 6 and 1*1 = 1 give soma 7, so the result is (10 - 7) % 10
		// = 3.
		int soma = calculaValor(nossoNumero, 2);
		int resto = (10 - (soma % 10)) % 10;
		return new Integer(resto).toString();
	}

	String calculaCVCedente(String cod) {
		// DV modulo 11 usado para cod. cedente, num. do documento e nosso numero
		int Soma = 0;
		int tamanho = cod.length();
		int ultimo;
		// define posicao do ultimo digito considerado no calculo
		if (tamanho == 3) {
			ultimo = 2;
		} else if (tamanho == 10) {
			ultimo = 9;
		} else if (tamanho == 11) {
			ultimo = 10;
		} else if (tamanho == 6) {
			ultimo = 5;
		} else if (tamanho == 7) {
			ultimo = 6;
		} else if (tamanho == 14) {
			ultimo = 13;
		} else if (tamanho == 15) {
			ultimo = 14;
		} else {
			// The default reads position 17, so a length not listed needs at least 18 characters.
			// calculaCodBarra calls this with 6, 7 and 10 digits, which are all listed.
			ultimo = 17;
		}
		int pos;
		int peso = 1;
		for (pos = ultimo; pos >= 0; pos--) {
			if (++peso >= 10) {
				peso = 2;
			}
			aux = cod.substring(pos, pos + 1);
			Soma = Soma + (Integer.parseInt(aux) * peso);
		}

		// For "0000012": 2*2 + 1*3 = 7, 7 % 11 = 7, and the digit is 11 - 7 = 4. Remainders 0 and
		// 1 map to "0", so the result is always one character.
		int Resto = Soma % 11;
		if ((Resto == 0) || (Resto == 1)) {
			dvAux = "0";
		} else {
			Resto = 11 - Resto;
			dvAux = "" + Resto;
		}
		return (dvAux);
	}

	public String calculaCVcampoLivre(String codCampo) {
		int Soma = 0;
		int pos;
		int peso = 1;

		// Only the first 24 characters are weighted, so codCampo needs at least 24 digits.
		for (pos = 23; pos >= 0; pos--) {

			if (++peso >= 10) {
				peso = 2;
			}
			aux = codCampo.substring(pos, pos + 1);
			Soma = Soma + (Integer.parseInt(aux) * peso);
		}

		int Resto = 11 - (Soma % 11);
		if ((Resto == 0) || (Resto == 1) || (Resto == 10)) {
			dvCodCampo = "1";
		} else {
			dvCodCampo = "" + Resto;
			// Soma % 11 lies in 0..10, so Resto lies in 1..11; 1 and 10 go to "1" above, and 11
			// becomes "1" through this one-character cut.
			dvCodCampo = dvCodCampo.substring(0, 1);
		}
		aux = dvCodCampo;
		return aux;

	}

	public String calculaCodBarra() {
		int peso = 1;
		int Soma = 0;

		// With a one-character moeda, the fixed part is 3 + 1 + 1 + 4 + 10 = 19 positions, which
		// leaves 25 for campoLivre.
		banco = Formatacao.preenchePosicoesComZero(banco, 3);
		fatorVenc = Formatacao.preenchePosicoesComZero(fatorVenc, 4);
		valor = Formatacao.preenchePosicoesComZero(valor, 10);

		codBarra += banco;
		codBarra += moeda;
		// Placeholder at index 4 for the bar code digit, which is spliced in once the sum below is
		// known.
		codBarra += " ";
		codBarra += fatorVenc;
		codBarra += valor;

		System.out.println("\n\nCAMPO FIXO:" + codBarra + "\tTAMANHO:" + codBarra.length());

		if (banco.equals("001")) {
			// Layout: convênio 6 + numSerCliente 7 + agencia 4 + contaCedente 6 + carteira 2 = 25.
			numConv = Formatacao.preenchePosicoesComZero(numConv, 6);
			numSerCliente = Formatacao.preenchePosicoesComZero(numSerCliente, 7);
			// nossoNumero here is numSerCliente padded to 17, so calculaDV weighs all 17 positions
			// (ultimo 16).
			nossoNumero = Formatacao.preenchePosicoesComZero(numSerCliente, 17);
			carteira = Formatacao.preenchePosicoesComZero(carteira, 2);
			numDoc = numSerCliente;
			campoLivre += numConv;
			campoLivre += numSerCliente;

			dvNossoNumero = calculaDV(nossoNumero);

			campoLivre += Formatacao.preenchePosicoesComZero(agencia, 4);
			campoLivre += Formatacao.preenchePosicoesComZero(contaCedente, 6);
			campoLivre += carteira;

		} else if (banco.equals("641")) {
			// Layout: codCedente 6 + digit + numSerCliente 7 + digit + agencia 3 + codCedente 6 =
			// 24, and calculaCVcampoLivre then adds the 25th position over those 24.
			codCedente = Formatacao.preenchePosicoesComZero(codCedente, 6);
			numSerCliente = Formatacao.preenchePosicoesComZero(numSerCliente, 7);
			dvCodCedente = calculaCVCedente(codCedente);
			dvNumSerCliente = calculaCVCedente(numSerCliente);
			nossoNumero = codCedente + dvCodCedente + numSerCliente;
			dvNossoNumero = dvNumSerCliente;
			numDoc = numSerCliente;
			campoLivre += codCedente;
			campoLivre += dvCodCedente;
			campoLivre += numSerCliente;
			campoLivre += dvNumSerCliente;
			campoLivre += Formatacao.preenchePosicoesComZero(agencia, 3);
			campoLivre += codCedente;

			campoLivre += calculaCVcampoLivre(campoLivre);

		} else if (banco.equals("104")) {
			// nossoNumero is "82" plus 8 digits, which is 10 positions, so calculaCVCedente weighs
			// all of it. Layout: 10 + agencia 4 + oper 3 + contaCedente 8 = 25.
			oper = Formatacao.preenchePosicoesComZero(oper, 3);
			numSerCliente = Formatacao.preenchePosicoesComZero(numSerCliente, 8);
			nossoNumero = "82" + numSerCliente;
			dvNossoNumero = calculaCVCedente(nossoNumero);
			numDoc = numSerCliente;
			campoLivre += nossoNumero;
			campoLivre += Formatacao.preenchePosicoesComZero(agencia, 4);
			campoLivre += oper;
			campoLivre += Formatacao.preenchePosicoesComZero(contaCedente, 8);
		} else if (banco.equals("237")) {
			// carteira is padded first because calculaDVNossoBradesco prefixes it to the number.
			// campoLivre is assigned rather than appended here: agencia 4 + carteira 2 +
			// nossoNumero 11 + contaCedente 7 + "0" = 25.
			carteira = Formatacao.preenchePosicoesComZero(carteira, 2);
			codCedente = contaCedente;
			numSerCliente = Formatacao.preenchePosicoesComZero(numSerCliente, 11);
			nossoNumero = numSerCliente;

			dvNossoNumero = calculaDVNossoBradesco(nossoNumero);

			numDoc = numSerCliente;
			dvCodCedente = dvContaCedente;
			campoLivre = Formatacao.preenchePosicoesComZero(agencia, 4);
			campoLivre += carteira;
			campoLivre += nossoNumero;
			campoLivre += Formatacao.preenchePosicoesComZero(contaCedente, 7);
			campoLivre += "0";
		} else if (banco.equals("356")) {

			// Layout: agencia 4 + contaCedente 7 + one digit + nossoNumero 13 = 25.
			numSerCliente = Formatacao.preenchePosicoesComZero(numSerCliente, 13);
			nossoNumero = numSerCliente;
			numDoc = numSerCliente;
			campoLivre = Formatacao.preenchePosicoesComZero(agencia, 4);
			campoLivre += Formatacao.preenchePosicoesComZero(contaCedente, 7);
			// calculaDigitaoCobranca reads nossoNumero, so the assignment to nossoNumero above
			// must come first.
			dvCodCedente = calculaDigitaoCobranca();
			campoLivre += dvCodCedente;
			dvNossoNumero = calculaDVNossoReal(nossoNumero);
			campoLivre += nossoNumero;

		} else if (banco.equals("341")) {
			// carteira is padded to 3 before calculaPrimeiroDAC compares it with three-digit
			// codes. Layout: 3 + 8 + digit + agencia 4 + contaCedente 5 + dvContaCedente + "000",
			// which is 25 when dvContaCedente is one character.
			carteira = Formatacao.preenchePosicoesComZero(carteira, 3);
			numSerCliente = Formatacao.preenchePosicoesComZero(numSerCliente, 8);
			nossoNumero = numSerCliente;
			dvNossoNumero = calculaPrimeiroDAC();
			numDoc = numSerCliente;
			campoLivre = carteira;
			campoLivre += numSerCliente;
			campoLivre += dvNossoNumero;
			campoLivre += Formatacao.preenchePosicoesComZero(agencia, 4);
			campoLivre += Formatacao.preenchePosicoesComZero(contaCedente, 5);
			campoLivre += dvContaCedente;
			campoLivre += "000";
		}

		// Any other bank code leaves campoLivre as it was. When it is empty, codBarra has only 19
		// positions and the loop below throws on its first substring.
		codBarra += campoLivre;
		System.out.println("CAMPO LIVRE:" + campoLivre + "\tTAMANHO:" + campoLivre.length());

		int pos;
		// Weights 2 to 9 cycle from the right. At index 4, the placeholder is skipped and peso is
		// stepped back, so the next position gets the weight the skipped one would have had.
		for (pos = 43; pos >= 0; pos--) {
			if (++peso >= 10) {
				peso = 2;
			}
			aux = codBarra.substring(pos, pos + 1);
			if (pos == 4) {// 5o.(quinto) pos
							// posicao do DV do Cod. de Barras
				peso = peso - 1;
			} else { // realiza o calculo do DV sem considerar a 5o. posicao
						// do Cod. de Barras
				Soma = Soma + (Integer.parseInt(aux) * peso);
			}
		}

		// Resto lies in 1..11; 10 and 11 give "1". For example, Soma 100 gives 100 % 11 = 1 and
		// Resto 10, so "1"; Soma 105 gives 6 and Resto 5.
		int Resto = 11 - (Soma % 11);
		if ((Resto == 10) || (Resto == 11)) {
			dvCodBarra = "1";
		} else {
			dvCodBarra = "" + Resto;
			dvCodBarra = dvCodBarra.substring(0, 1);
		}
		// insere o DV no Cod. de Barras
		aux = codBarra.substring(0, 4) + dvCodBarra + codBarra.substring(5, 44);
		// The splice replaces the placeholder and keeps the length at 44.
		codBarra = aux;

		System.out.println("CODIGO DE BARRAS:" + codBarra + "\tTAMANHO:" + codBarra.length() + "\n");

		return aux;
	}

	public String calculaDVLinha(String cod) {
		int peso = 3;
		int Soma = 0;
		int Difer = 0;
		int Mult = 0;
		String MultAux;
		String aux;
		int AuxInt;
		int AuxInt2;
		int tamanho = cod.length();
		int ultimo;
		// Inputs carry a dot at index 5: the first field is "bbb9d.dddd" with 10 characters, and
		// the others are "ddddd.ddddd" with 11.
		if (tamanho == 10) {
			ultimo = 9;
		} else {
			ultimo = 10;
		}
		int pos;
		// Weights alternate 2, 1 from the rightmost digit. At the dot, peso is raised back so the
		// dot takes no weight. A product of 10 or more adds its two digits, e.g. 8*2 = 16 counts
		// as 7.
		for (pos = ultimo; pos >= 0; pos--) {
			peso--;
			if (pos != 5) {
				if (peso < 1) {
					peso = 2;
				}

				aux = cod.substring(pos, pos + 1);
				Mult = (Integer.parseInt(aux) * peso);
				if (Mult >= 10) {
					MultAux = Integer.toString(Mult);
					AuxInt = Integer.parseInt(MultAux.substring(0, 1));
					AuxInt2 = Integer.parseInt(MultAux.substring(1, 2));
					Mult = AuxInt + AuxInt2;
				}
				Soma += Mult;
			} else {
				peso = peso + 1;
			}
		}
		// Difer is the distance up to the next multiple of ten, e.g. Soma 23 gives 7. A Soma of
		// exactly 90, the most ten digits can reach, matches no branch and yields "0", as does
		// Difer 10.
		if (Soma < 10) {
			Difer = 10 - Soma;
		} else if (Soma < 20) {
			Difer = 20 - Soma;
		} else if (Soma < 30) {
			Difer = 30 - Soma;
		} else if (Soma < 40) {
			Difer = 40 - Soma;
		} else if (Soma < 50) {
			Difer = 50 - Soma;
		} else if (Soma < 60) {
			Difer = 60 - Soma;
		} else if (Soma < 70) {
			Difer = 70 - Soma;
		} else if (Soma < 80) {
			Difer = 80 - Soma;
		} else if (Soma < 90) {
			Difer = 90 - Soma;
		}
		if (Difer == 10) {
			dvLinhaDig = "0";
		} else {
			dvLinhaDig = Integer.toString(Difer);
		}
		return dvLinhaDig;
	}

	public String calculaDatas(String dataaux) {

		Date dataatual = new Date();

		// define formato da String
		String formato = "dd/MM/yyyy";

		// cria um objeto SimpleDateFormat para formatar a data atual
		SimpleDateFormat formatter = new SimpleDateFormat(formato);
		String dataform = formatter.format(dataatual);
		// data always receives the current date, whatever dataaux holds.
		this.data = dataform;

		GregorianCalendar calendar = new GregorianCalendar();
		calendar.set(1997, 10 - 1, 7);
		Date date1 = calendar.getTime();
		// dataaux is read by position as dd/MM/yyyy, so a shorter string throws. The month is
		// reduced by 1 because Calendar months start at 0.
		int dataaux1 = Integer.parseInt(dataaux.substring(6, 10));
		int dataaux2 = Integer.parseInt(dataaux.substring(3, 5));
		int dataaux3 = Integer.parseInt(dataaux.substring(0, 2));

		// The same calendar instance produces both Dates, so they share the time of day from
		// construction, and dividing the milliseconds by 86,400,000 counts days.
		calendar.set(dataaux1, dataaux2 - 1, dataaux3);
		Date date2 = calendar.getTime();

		long difference = Math.abs(date2.getTime() - date1.getTime());
		long fator = difference / (1000 * 60 * 60 * 24);
		if (fator > 9999) {
			// Counts past 9999 wrap into 1000..9999: 10000 gives 1000, 10001 gives 1001, 18999
			// gives 9999 and 19000 gives 1000 again.
			fator = 1000 + (fator - 10000) % 9000;
		}
		// fatorVenc comes from dataaux, but dataVenc and the return value are the current date
		// string.
		this.fatorVenc = Long.toString(fator);
		this.dataVenc = dataform;
		return dataform;
	}

	/**
	 * Measures from data, not from dataVenc, so data must already hold a dd/MM/yyyy string.
	 * Otherwise substring throws. The result is padded to 4 positions. Past 9999 (21/02/2025) the
	 * factor starts again at 1000, as the banks count it since 22/02/2025.
	 */
	public String calculaFatorVenc() {

		GregorianCalendar calendar = new GregorianCalendar();

		calendar.set(1997, 10 - 1, 7);
		Date dataBase = calendar.getTime();

		int ano = Integer.parseInt(this.data.substring(6, 10));
		int mes = Integer.parseInt(this.data.substring(3, 5));
		int dia = Integer.parseInt(this.data.substring(0, 2));
		calendar.set(ano, mes - 1, dia);
		Date dataVencimento = calendar.getTime();

		// Math.abs also turns a date before the base date into a positive count.
		long difference = Math.abs(dataVencimento.getTime() - dataBase.getTime());
		long fator = difference / (1000 * 60 * 60 * 24);
		if (fator > 9999) {
			fator = 1000 + (fator - 10000) % 9000;
		}
		return Formatacao.preenchePosicoesComZero(Long.toString(fator), 4);
	}

	/**
	 * Each of the three fields restarts with its own starting weight: 2 for the account, 1 for the
	 * others. Returns 10 - (soma % 10), or 0 when that is 10.
	 */
	private String calculaDigitaoCobranca() {
		int soma = calculaValor(Formatacao.preenchePosicoesComZero(contaCedente, 7), 2);
		soma += calculaValor(Formatacao.preenchePosicoesComZero(agencia, 4), 1);
		soma += calculaValor(Formatacao.preenchePosicoesComZero(nossoNumero, 13), 1);
		int resto = soma % 10;
		return new Integer((10 - resto) % 10).toString();

	}

	private int calculaValor(String campo, int peso) {
		int somaCalculada = 0;
		int valor;
		// The rightmost digit gets the starting weight, and weights then alternate between 2 and
		// 1. A product over 9 adds its digits: "47" from 2 gives 7*2 = 14, counted as 5, plus 4*1
		// = 4, so 9. An empty campo returns 0.
		posicao = campo.length();

		while (posicao > 0) {
			valor = new Integer(campo.substring(posicao - 1, posicao)).intValue() * peso;
			if (valor > 9) {
				String digito = new Integer(valor).toString();
				valor = new Integer(digito.substring(0, 1)).intValue()
						+ new Integer(digito.substring(1, 2)).intValue();
			}
			somaCalculada += valor;
			peso = (peso == 1) ? 2 : 1;
			posicao--;
		}

		return somaCalculada;

	}

	@SuppressWarnings("unused")
	private String calculaDigitaoCodigoBarras() {

		String campos = Formatacao.preenchePosicoesComZero(banco, 3);
		campos += moeda;
		campos += Formatacao.preenchePosicoesComZero(valor, 14);
		campos += Formatacao.preenchePosicoesComZero(agencia, 4);
		campos += Formatacao.preenchePosicoesComZero(contaCedente, 7);
		campos += calculaDigitaoCobranca();
		campos += Formatacao.preenchePosicoesComZero(numSerCliente, 13);
		int peso = 2;
		int soma = 0;
		int parcial;
		int resultado;
		for (int pos = campos.length(); pos > 0; pos--) {
			parcial = new Integer(campos.substring(pos - 1, pos)).intValue() * peso;
			soma += parcial;
			if (peso == 9) {
				peso = 2;
			}
		}

		resultado = soma % 11;
		resultado = 11 - resultado;
		System.out.println("DIGITAO DO CODIGO DE BARRAS:" + resultado);
		if (resultado == 10 || resultado == 0 || resultado == 1) {
			return "1";
		} else {
			return new Integer(resultado).toString();
		}
	}

	public String calculaLinhaDig() {
		// Appends to linhaDig, so it must start empty and calculaCodBarra must have run. The first
		// field is banco + "9" + campoLivre[0] + "." + campoLivre[1..4], occupying indices 0 to 9,
		// with its digit at index 10.
		linhaDig += banco;
		linhaDig += "9";
		aux = campoLivre.substring(0, 1) + "." + campoLivre.substring(1, 5);
		linhaDig += aux;
		linhaDig += calculaDVLinha(linhaDig);
		aux = " " + campoLivre.substring(5, 10) + "." + campoLivre.substring(10, 15);
		linhaDig += aux;
		// After the digit and a space, the second field sits at indices 12 to 22, dot included,
		// which is exactly the 11 characters calculaDVLinha expects.
		linhaAux = linhaDig.substring(12, 23);
		linhaDig += calculaDVLinha(linhaAux);
		aux = " " + campoLivre.substring(15, 20) + "." + campoLivre.substring(20, 25);
		linhaDig += aux;
		// The third field sits at indices 25 to 35, and its digit lands at index 36.
		linhaAux = linhaDig.substring(25, 36);
		linhaDig += calculaDVLinha(linhaAux);
		// Index 4 of codBarra is the bar code check digit inserted by calculaCodBarra.
		aux = "" + " " + codBarra.substring(4, 5) + " ";
		linhaDig += aux;
		// fatorVenc and valor were already padded to 4 and 10 by calculaCodBarra, so the line ends
		// with 14 positions.
		linhaDig += fatorVenc;
		linhaDig += valor;
		return linhaDig;
	}

	private String calculaPrimeiroDAC() {
		String sequenciaCalculo;
		if (carteira.equals("126") || carteira.equals("131") || carteira.equals("146") || carteira.equals("150")
				|| carteira.equals("168")) {
			sequenciaCalculo = carteira + nossoNumero;
		} else {
			// For other carteiras, agencia and contaCedente enter as stored, since calculaCodBarra
			// pads them only inside campoLivre.
			sequenciaCalculo = agencia + contaCedente + carteira + nossoNumero;
		}

		int somaProduto = calculaValor(sequenciaCalculo, 2);
		// The sum comes from calculaValor with weights 2, 1 from the right. For example, a sum of
		// 27 gives 10 - 7 = 3; a sum ending in 0 gives 10, which is stored as 0.
		int dac = 10 - (somaProduto % 10);
		if (dac == 10) {
			dac = 0;
		}
		return new Integer(dac).toString();
	}
}
