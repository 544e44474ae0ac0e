/*
 * Checked exception with an optional message, which callers must catch or declare.
 */
package br.com.valnorio.freecommerce.logic.exceptions;

public class FindException extends Exception {

    public FindException(String mess){
        super(mess);
    }

    public FindException(){
        super();
    }
    
}
