/*
 * Checked exception with an optional message, which callers must catch or declare.
 */
package br.com.valnorio.freecommerce.logic.exceptions;

public class CreateException extends Exception {

    public CreateException(String mess){
        super(mess);
    }

    public CreateException(){
        super();
    }

}
