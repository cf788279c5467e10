package app.config.util;

import java.nio.charset.StandardCharsets;

import app.media.Md5Utils;

/** Hashes of the app's ids. */
public final class HashUtils {
    private HashUtils() {
    }

    /** The MD5 of the text's UTF-8 bytes, in hex. */
    public static String hash(String text) {
        return Md5Utils.md5((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
    }
}
