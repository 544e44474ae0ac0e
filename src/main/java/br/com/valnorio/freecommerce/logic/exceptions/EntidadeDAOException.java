/*
 * Checked exception with an optional message, which callers must catch or declare.
 */
package br.com.valnorio.freecommerce.logic.exceptions;

    public class EntidadeDAOException extends Exception {

        public EntidadeDAOException(){ super(); }
    public EntidadeDAOException(String msg){ super(msg); }
}
