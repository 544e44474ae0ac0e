package br.com.valnorio.freecommerce.web.seguranca.criptografia;

import java.security.Key;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Decifra o texto Base64 gerado por Encrypt com a mesma chave DES.
 */
public class Descrypt {
	public String descrypt(String cifrado, Key key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return new String(cipher.doFinal(Base64.getDecoder().decode(cifrado)), "UTF-8");
	}
}
