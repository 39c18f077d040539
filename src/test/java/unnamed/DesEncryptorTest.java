/*
 * Checks that DesEncryptor produces an encoding that can be reversed: a key from
 * FileNameUtils.hash encrypts a parameter string, and a separately built DES/CBC cipher decrypts
 * it back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The anti-cheating report's "pack" argument: DES/CBC with the fixed IV, Base64 without padding or wraps. */
@RunWith(RobolectricTestRunner.class)
public class DesEncryptorTest {

    @Test
    public void packDecryptsBackToTheParameters() throws Exception {
        String key = FileNameUtils.hash("report-key");
        String params = "uid=1&buildid=7&os=android&machine=a_b";
        String pack = DesEncryptor.encryptDes(key, params.getBytes());

        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // DESKeySpec reads only the first eight key bytes, and the IV must equal the encryptor's,
        // or CBC decryption yields different text.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())),
                new IvParameterSpec("12345678".getBytes()));
        assertEquals(params, new String(cipher.doFinal(Base64.decode(pack, Base64.DEFAULT))));
        // The round trip alone cannot show the encoding flags, so this asserts there is no padding
        // or line wrapping.
        assertFalse(pack.contains("=") || pack.contains("\n"));
    }
}
