package br.com.valnorio.freecommerce.web.seguranca.criptografia;

import java.security.Key;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Cifra um texto com a chave DES de WEB-INF/des.key. O resultado é texto Base64, que cabe numa
 * coluna do banco.
 */
public class Encrypt {
	public String encrypt(String texto, Key key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return Base64.getEncoder().encodeToString(cipher.doFinal(texto.getBytes("UTF-8")));
	}
}
