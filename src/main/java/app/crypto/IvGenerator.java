/*
 * Builds an IV of the cipher's block size from a string, using the text of a random double when
 * the string is null or empty.
 */
package app.crypto;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;

public class IvGenerator {

    public static byte[] generate(Cipher cipher, String iv) {
        SecureRandom random = new SecureRandom();
        int blockSize = cipher.getBlockSize();

        if (TextUtils.isEmpty(iv)) {
            iv = String.valueOf(random.nextDouble());
        }

        byte[] temp = new byte[2 * blockSize];
        byte[] resultIv = new byte[blockSize];

        random.nextBytes(resultIv);

        // Index 0 of temp is never written, so it stays 0. From blockSize onward each byte is
        // ANDed with temp[0], and only that second half is copied into the result.
        for (int i = 1; i < temp.length; ++i) {
            temp[i] = (byte) (iv.codePointAt(i % iv.length()) & 0x7f);

            if (i >= blockSize) {
                temp[i] = (byte) (temp[0] & temp[i]);
            }
        }

        System.arraycopy(temp, blockSize, resultIv, 0, blockSize);
        return resultIv;
    }

}
