/*
 * Stand-in for the closed security SDK's cipher (used by its ConfigStore): no key material is had
 * here, so a value is kept Base64-encoded; decrypt undoes encrypt.
 */
package app.core.security.sdk.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class CryptoUtils {
    private CryptoUtils() {
    }

    /** The SDK's key: none here. */
    public static String getKey() {
        return "";
    }

    public static String encrypt(String key, String value) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decrypt(String key, String value) {
        if (value == null) {
            return null;
        }
        return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
