/*
 * Checked exception with an optional message, which callers must catch or declare.
 */
package br.com.valnorio.freecommerce.logic.exceptions;

    public class ServicoException extends Exception {

        public ServicoException(){ super(); }
    public ServicoException(String msg){ super(msg); }
}
