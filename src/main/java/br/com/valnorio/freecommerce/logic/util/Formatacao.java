package br.com.valnorio.freecommerce.logic.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class Formatacao {

    /**
     * Método para formatar um double em real
     * @param valor - valor a ser formatado
     * @return String - contendo um valor no formato de moeda padrão Real.
     */

    public static String formataValor(double valor) {
        Locale locale = new Locale("pt","BR");
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(locale);
        String strDouble = numberFormat.format(valor);
        int index = strDouble.indexOf(',');
        // Forces two decimal places: ",00" is added when there is no comma, and one "0" is added
        // when only one decimal digit follows it.
        if (index == -1) {
            strDouble = strDouble + ",00";
        } else {
            String strDecimal = strDouble.substring((index + 1), strDouble.length());
            if (strDecimal.length() == 1) {
                strDouble = strDouble + "0";
            }
        }
        //remove o sinal de menos que está antes do real e passa para depois do $
        if (valor < 0) {
            int indexCifrao = strDouble.indexOf("$") + 1;
            if (indexCifrao != 0) {
                // Drops the first character, taken to be the minus sign, and puts " -" right after
                // the "$". If no "$" is found, indexOf gives -1, indexCifrao becomes 0 and the
                // text stays as formatted.
                strDouble = strDouble.substring(1, indexCifrao) + " -" + strDouble.substring(indexCifrao, strDouble.length());
            }
        }
        return strDouble;
    }

    /**
     * Método para formatar um String em double
     * @param valor - valor a ser formatado
     * @return String - para formar o valor em double.
     */
    public static String formataDouble(String valor) {
        // Only commas change, so "10,5" becomes "10.5" for Double parsing; any dots already
        // present stay.
        return valor.replace(',','.');
    }

    public static String formataQuatorzeDois(Double valor) {
        String pattern = "#############0.00";
        // No grouping and always two decimals, with the default locale's separator turned into a
        // comma: 1234.5 gives "1234,50". DecimalFormat rounds half-even by default.
        DecimalFormat quatorzeDois = new DecimalFormat(pattern);
        return quatorzeDois.format(valor).replace('.',',');
    }

    public static String formataCincoUm(Double valor) {
        if (valor == null) {
            return null;
        }
        String pattern = "####0.0";
        // One fixed decimal: 12.0 gives "12,0".
        DecimalFormat cincoUm = new DecimalFormat(pattern);
        return cincoUm.format(valor).replace('.',',');
    }

    public static String formataQuatorzeTres(Double valor) {
        if (valor == null) {
            return null;
        }
        String pattern = "#############0.000";
        DecimalFormat quatorzeDois = new DecimalFormat(pattern);
        // Unlike the sibling methods, the decimal separator is left as the default locale writes
        // it.
        return quatorzeDois.format(valor);
    }

    public static String formataDezQuatro(Double valor) {
        String pattern = "#########0.####";
        // Up to four decimals with trailing zeros dropped: 2.5 gives "2,5" and 3.0 gives "3".
        DecimalFormat dezQuatro = new DecimalFormat(pattern);
        return dezQuatro.format(valor).replace('.',',');
    }

    /**
     * Se a string de origem for vazia, devolve '0' para não dar erro na conversão para número
     * @param valor - valor a ser verificado
     * @return String - para testar.
     */
    public static String validaString(String valor) {
        // Only the empty string is replaced. Null throws, and a blank string such as " " passes
        // through.
        if (valor.equals("")) {
            return "0";
        } else {
            return valor;
        }
    }

    /**
     * Coloca um . para separar de três em três algarismos
     * @param valor - valor a ser verificado
     * @return String - para testar.
     */
    public static String separadorMilhar(String valor) {
        if (valor == null) {
            return null;
        } else {
            // Needs at least three characters, otherwise substring throws.
            String stringComSeparador = valor.substring(valor.length() - 3, valor.length());
            int contador = valor.length() - 4;
            int milhar = 3;
            while (contador >= 0) {
                if (milhar == 0) {
                    stringComSeparador = valor.substring(contador, (contador + 1)) + "." + stringComSeparador;
                    milhar = 2;
                } else {
                    stringComSeparador = valor.substring(contador, (contador + 1)) +  stringComSeparador;
                    milhar--;
                }
                contador--;
            }
            return stringComSeparador;
        }
    }

    /**
     * Troca &, < e > pelas entidades do XML; null vira "null", como numa concatenação
     * @param valor - valor a ser escrito num elemento XML
     * @return String - para testar.
     */
    public static String escapaXml(Object valor) {
        String texto = "" + valor;
        return texto.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
    }

    /**
     * Incrementa zeros até completar a quantidade de posições do parametro
     * @param numero - valor a mudar
     * @param numeroPosicoes - quantidade de posições a completar
     * @return String - para testar.
     */
    public static String preenchePosicoesComZero(String numero, int numeroPosicoes) {
        String numeroPreenchido = numero;
        // Left-pads with zeros: ("42", 5) gives "00042". A value already longer than
        // numeroPosicoes is returned unchanged, never cut.
        for(int i = numeroPosicoes - numero.length(); i > 0; i--) {
            numeroPreenchido = "0" + numeroPreenchido;
        }
        return numeroPreenchido;
    }

    /**
     * Formata numero do Cpf
     * @param cpf - numero do cpf
     * @return String - cpf formatado (000.000.000-00)
     */
    public static String formataCpf(String cpf) {
        String cpfFormatado = "";
        if (cpf == null || cpf.equals("")) {
            return null;
        } else {
            // Needs at least 11 characters; anything past the eleventh is ignored. "12345678901"
            // gives "123.456.789-01".
            cpfFormatado = cpf.substring(0,3) + "." +
                    cpf.substring(3,6) + "." +
                    cpf.substring(6,9) + "-" +
                    cpf.substring(9,11);
        }
        return cpfFormatado;
    }

    /**
     * Formata numero do Cnpj
     * @param cnpj - numero do cnpj
     * @return String - cnpj formatado (00.000.000/0000-00)
     */
    public static String formataCnpj(String cnpj) {
        String cnpjFormatado = "";
        // No null or length check here, so the input must have at least 14 characters.
        // "12345678000195" gives "12.345.678/0001-95".
        cnpjFormatado = cnpj.substring(0,2) + "." +
                cnpj.substring(2,5) + "." +
                cnpj.substring(5,8) + "/" +
                cnpj.substring(8,12) + "-" +
                cnpj.substring(12,14);
        return cnpjFormatado;
    }

    /**
     * Método para converter data Bu para data Fc
     * @param dataBu - aaaa-mm-dd
     * @return String, data no formato dd/mm/aaaa
     */
    public static String converteDataBuFc(String dataBu) {
        // Purely positional: characters 8-9, 5-6 and 0-3 are taken without validation, so the
        // input needs at least 10 characters.
        String dataFc = dataBu.substring(8,10) + "/";
        dataFc = dataFc + dataBu.substring(5,7) + "/";
        dataFc = dataFc + dataBu.substring(0,4);
        return dataFc;
    }

    /**
     * Remove os caracteres ".", "-" e "/" de um cpf ou cnpj
     * @param numBu - cpf ou cnpj formatado
     * @return String, somente os algarismos
     */
    public static String converteCpfCnpjtoFc (String numBu) {
        String numFc = "";
        if (numBu == null) {
            return null;
        }
        // Only '.', '-' and '/' are removed; spaces or other characters are kept. "123.456.789-01"
        // gives "12345678901".
        for( int i = 0 ; i < numBu.length() ; ++i ) {
            if( !numBu.substring(i, i+1).equals(".") &&
                    !numBu.substring(i, i+1).equals("-") &&
                    !numBu.substring(i, i+1).equals("/") ) {
                numFc = numFc + numBu.substring(i, i+1);
            }
        }
        return numFc;
    }
}
