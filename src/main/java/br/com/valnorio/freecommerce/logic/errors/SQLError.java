/*
 * Unchecked Error whose message always starts with a fixed notice. The String constructor adds a
 * newline, then Detalhes: and the given text.
 */
package br.com.valnorio.freecommerce.logic.errors;

public class SQLError extends Error {

    public SQLError(){
        super("Fatal error! Procure a administração do site.");
    }

    public SQLError(String mess){
        super("Fatal error! Procure a administração do site.\nDetalhes: "+mess);
    }

}
