package org.lorvaria.ssplib;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) of the SSP protocol. The key is the UTF-8 bytes of the secret, cut or
 * padded with zero bytes to the 8 bytes DES takes.
 */
public final class CipherUtil {
    private CipherUtil() {
    }

    private static SecretKey key(String secret) throws GeneralSecurityException {
        byte[] bytes = Arrays.copyOf((secret == null ? "" : secret).getBytes(StandardCharsets.UTF_8), 8);
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(bytes));
    }

    public static byte[] DES_encrypt(String data, String secret) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key(secret));
        return cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    public static String DES_decrypt(byte[] data, String secret) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key(secret));
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }
}
