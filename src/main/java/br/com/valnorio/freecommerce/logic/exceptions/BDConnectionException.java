/*
 * Checked exception with an optional message, which callers must catch or declare.
 */
package br.com.valnorio.freecommerce.logic.exceptions;

public class BDConnectionException extends Exception {

	public BDConnectionException(){ super(); }
	public BDConnectionException(String m){ super( m ); }

}
