package br.com.valnorio.freecommerce.logic.util;

public class Validacao {

    /**
     * Retorna true ou false para o valor informado.
     * @param strDouble - valor a ser testado
     * @return boolean - para testar.
     */
    public static boolean isDouble(String strDouble){
        boolean retorno = true;
        try {
            // Accepts anything Double.parseDouble does, including "1e3" and "NaN", but not a comma
            // decimal like "10,5". Null throws NullPointerException instead of returning false.
            Double.parseDouble(strDouble);
        }
        catch (java.lang.NumberFormatException nfe) {
            retorno = false;
        }
        return retorno;
    }

    /**
     * Retorna true ou false para o valor informado.
     * @param strInteger - valor a ser testado
     * @return boolean - para testar.
     */
    public static boolean isInteger(String strInteger){
        boolean retorno = true;
        try {
            // Values outside int range, such as "2147483648", return false; null also returns
            // false.
            Integer.parseInt(strInteger);
        }
        catch (java.lang.NumberFormatException nfe) {
            retorno = false;
        }
        return retorno;
    }

    public static boolean validaCpf(String numCpf) {
        // considerando o cpf uma String
        char[] cpf = numCpf.toCharArray();
        int temp1 = 0 ;
        int temp2 = 0 ;
        int primeiroDigito , segundoDigito, resto;

        // Length is counted in chars only. A non-digit makes Character.digit return -1 instead of
        // throwing. Null input throws NullPointerException.
        if(cpf.length != 11)
            return false;

        // calculando o primeiro digito...
        int mult = 10;
        // Weights run from 10 down to 2 over the first nine digits. For "111444777" the sum is
        // 162, the remainder is 8, and the check digit is 11 - 8 = 3.
        for( int i = 0 ; i < numCpf.length() - 2 ; ++i ) {
            temp1 = temp1 + mult * Character.digit(cpf[i],10);
            --mult;
        } // end for
        // These three lines compute temp1 % 11.
        temp2 = temp1 / 11;
        temp2 = 11 * temp2;
        resto = temp1 - temp2;
        if (resto == 0 || resto == 1)
            primeiroDigito = 0;
        else
            primeiroDigito = 11 - resto;

        // calculando o segundo digito...
        mult = 11;
        temp1 = 0;
        temp2 = 0 ;
        for( int i = 0 ; i < numCpf.length() - 2 ; ++i ) {
            temp1 = temp1 + mult * Character.digit(cpf[i],10);
            --mult;
        } // end for

        // The second pass uses weights 11 down to 3, then weight 2 for the first check digit: 198
        // + 2*3 = 204, remainder 6, digit 5, so "11144477735" passes.
        temp1 = temp1 + mult * primeiroDigito;
        temp2 = temp1 / 11;
        temp2 = 11 * temp2;
        resto = temp1 - temp2;

        if (resto == 0 || resto == 1)
            segundoDigito = 0;
        else
            segundoDigito = 11 - resto;

        if (primeiroDigito !=  Character.digit(cpf[9],10))
            return false;

        if (segundoDigito !=  Character.digit(cpf[10],10))
            return false;

        return true;
    }

    public static boolean validaCnpj(String numCnpj) {
        // considerando o cnpj uma String
        char[] cnpj = numCnpj.toCharArray();

        if(cnpj.length != 14)
            return false;

        // calculando o primeiro digito...
        int temp = 0;
        int peso = 5;
        // Weights run 5, 4, 3, 2, then wrap to 9 down to 2 over the first twelve digits.
        for( int i = 0 ; i < numCnpj.length() - 2 ; ++i ) {
            temp = temp + (peso * Character.digit(cnpj[i],10));

            if (--peso == 1)
                peso = 9;
        } // end for

        int resto = (temp % 11);

        int primeiroDigito;
        if (resto == 0 || resto == 1)
            primeiroDigito = 0;
        else
            primeiroDigito = 11 - resto;

        // calculando o segundo digito...
        temp = 0;
        peso = 6;
        // Starts at 6, so the weights are 6 down to 2, then 9 down to 3. The loop leaves peso at
        // 2, which then weighs the first check digit.
        for( int i = 0 ; i < numCnpj.length() - 2; ++i ) {
            temp = temp + (peso * Character.digit(cnpj[i],10));

            if (--peso == 1)
                peso = 9;
        } // end for

        temp = temp + (peso  * primeiroDigito);
        resto = (temp % 11);

        int segundoDigito;
        if (resto == 0 || resto == 1)
            segundoDigito = 0;
        else
            segundoDigito = 11 - resto;

        if ((Character.digit(cnpj[12], 10) == primeiroDigito) &&
                (Character.digit(cnpj[13], 10) == segundoDigito))
            return true;
        else
            return false;
    }
}
