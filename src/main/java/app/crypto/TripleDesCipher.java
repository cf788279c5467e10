/*
 * Encrypts and decrypts with triple DES in CBC mode with PKCS5 padding. The key comes from the key
 * string's bytes and the IV from IvGenerator. The String methods wrap the byte methods and
 * Base64-encode the ciphertext with Base642, and every method returns null instead of throwing.
 */
package app.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesCipher {

    public static String TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    public static String decrypt(String key, String input, String iv) {
        try {
            // If Base642.decode returns null, doFinal throws, and new String would also fail on
            // null bytes. Either way the catch is reached, so invalid Base64 yields null.
            byte[] bytes = decryptBytes(key, Base642.decode(input), iv);
            return new String(bytes);
        } catch (Exception ex) {
            // Ignore
        }

        return null;
    }

    public static String encrypt(String key, String input, String iv) {
        try {
            byte[] bytes = encryptBytes(key, input.getBytes(), iv);
            return Base642.encode(bytes);
        } catch (Exception ex) {
            // Ignore
        }

        return null;
    }

    public static byte[] decryptBytes(String key, byte[] input, String iv) {
        try {
            // The key string's bytes must have a length that DESede accepts, otherwise init throws
            // and the method returns null.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);

            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(IvGenerator.generate(cipher, iv)));
            return cipher.doFinal(input);
        } catch (Exception ex) {
            // Ignore
        }

        return null;
    }

    public static byte[] encryptBytes(String key, byte[] input, String iv) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(IvGenerator.generate(cipher, iv)));
            return cipher.doFinal(input);
        } catch (Exception ex) {
            // Ignore
        }

        return null;
    }

}
