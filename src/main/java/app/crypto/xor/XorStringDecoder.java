package app.crypto.xor;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decodes strings stored as Base64 of their UTF-8 bytes XOR-ed with a repeating key.
 */
public final class XorStringDecoder {

    /**
     * Returns the plain text of {@code encoded} under {@code key}; text that is not valid Base64
     * is returned unchanged.
     */
    public String decrypt(String encoded, String key) {
        if (encoded == null || encoded.isEmpty() || key == null || key.isEmpty()) {
            return encoded;
        }
        final byte[] data;
        try {
            data = Base64.decode(encoded, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return encoded;
        }
        final byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
