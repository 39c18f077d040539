/*
 * Encrypts a byte array with DES in CBC mode with PKCS5 padding and a fixed IV, using a key made
 * from the string's default-charset bytes, and returns Base64 text; any exception, such as a null
 * key or one shorter than eight bytes, makes it return null.
 */
package unnamed;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class DesEncryptor {

	public static String encryptDes(String key, byte[] data) {
		String result = null;
		try {
			DESKeySpec keySpec = new DESKeySpec(key.getBytes());
			
			SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(keySpec);
			
			Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
			
			IvParameterSpec ivSpec = new IvParameterSpec("12345678".getBytes());
			
			// Mode 1 is Cipher.ENCRYPT_MODE.
			cipher.init(1, secretKey, ivSpec);
			
			// Flag 3 combines Base64.NO_PADDING and NO_WRAP, so the text has no trailing '=' and
			// no line breaks.
			result = Base64.encodeToString(cipher.doFinal(data), 3);
		} catch (Exception e) {
		}
		return result;
	}
}
