/*
 * Round-trips a sixteen-digit string through Encrypt and Descrypt, using the key deserialized from
 * WEB-INF/des.key by a path relative to the working directory. The test checks that the ciphertext
 * hides the leading digits and decrypts back unchanged.
 */
package br.com.valnorio.freecommerce.web.seguranca.criptografia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.security.Key;

import org.junit.Test;

public class CriptografiaTest {

	@Test
	public void textoCifradoComADesKeyVoltaIgual() throws Exception {
		Key key;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("src/main/webapp/WEB-INF/des.key"))) {
			key = (Key) in.readObject();
		}
		String cifrado = new Encrypt().encrypt("4111111111111111", key);
		assertFalse(cifrado.contains("4111"));
		assertEquals("4111111111111111", new Descrypt().descrypt(cifrado, key));
	}
}
