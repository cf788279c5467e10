package app.cache.util.common;

/** Lower-case hex of bytes, two digits a byte (an MD5 digest gives its usual 32-digit form). */
public final class HexEncoder {

    public static String encode(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
