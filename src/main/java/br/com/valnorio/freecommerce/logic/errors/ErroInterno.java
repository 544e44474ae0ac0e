/*
 * Unchecked Error with an optional message, so it propagates without a throws clause.
 */
package br.com.valnorio.freecommerce.logic.errors;

public class ErroInterno extends Error {

    public ErroInterno(){
        super();
    }

    public ErroInterno(String mess){
        super(mess);
    }

}
