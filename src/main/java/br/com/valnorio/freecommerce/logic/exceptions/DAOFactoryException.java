/*
 * Checked exception with an optional message, which callers must catch or declare.
 */
package br.com.valnorio.freecommerce.logic.exceptions;

    public class DAOFactoryException extends Exception {

        public DAOFactoryException(){ super(); }
    public DAOFactoryException(String msg){ super(msg); }
}
