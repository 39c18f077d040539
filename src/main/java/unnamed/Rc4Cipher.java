package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * RC4 cipher keyed with the MD5 digest of a fixed string. To minimize the
 * allocation, the initial state box is shared between ciphers and copied on
 * reset.
 */
public final class Rc4Cipher {
    private static byte[] sBox = null;

    private static int keyLength = 0;

    private int stateIndex;

    private int keyIndex;

    private byte[] state;

    public static synchronized Rc4Cipher getInstance() {
        // The key is the MD5 digest of this string.
        final String keyString = "BaiduPushMessage";

        if (sBox == null) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                digest.reset();
                digest.update(keyString.getBytes());
                final byte key[] = digest.digest();

                keyLength = key.length;
                sBox = new byte[256];
                for (int i = 0; i < 256; ++i) {
                    sBox[i] = (byte) i;
                }

                for (int i = 0, j = 0; i < 256; ++i) {
                    j = ((j + sBox[i] + key[i % keyLength]) & 0xff);
                    // swap
                    sBox[i] ^= sBox[j];
                    sBox[j] ^= sBox[i];
                    sBox[i] ^= sBox[j];
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }
        }

        return new Rc4Cipher();
    }

    private Rc4Cipher() {
        this.reset();
    }

    /**
     * Reset RC4 State to initialized state. It is called before the socket is
     * connected.
     */
    public final void reset() {
        this.state = sBox.clone();
        this.stateIndex = 0;
        this.keyIndex = 0;
    }

    /**
     * Encrypt or decrypt the input with the current state.
     * 
     * @param input
     *            the input buffer to be encrypt/decrypt cipher.
     * @return encrypted/decrypted buffer.
     */
    public final byte[] encrypt(byte input[]) {
        byte[] output = new byte[input.length];

        for (int i = 0; i < input.length; ++i) {
            keyIndex = (keyIndex + 1) & 0xff;
            stateIndex = (stateIndex + state[keyIndex]) & 0xff;
            // swap

            state[keyIndex] ^= state[stateIndex];
            state[stateIndex] ^= state[keyIndex];
            state[keyIndex] ^= state[stateIndex];

            final int cipherIndex = (state[keyIndex] + state[stateIndex]) & 0xff;
            final byte cipher = state[cipherIndex];

            output[i] = (byte) (cipher ^ input[i]);
        }
        return output;
    }

    public final byte[] decrypt(byte[] cipher) {
        return encrypt(cipher);
    }
}
