/*
 * Unchecked Error with an optional message, so it propagates without a throws clause.
 */
package br.com.valnorio.freecommerce.logic.errors;

public class ErroInesperado extends Error {

    public ErroInesperado(){
        super();
    }

    public ErroInesperado(String mess){
        super(mess);
    }

}
