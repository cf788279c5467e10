package lib.cache.util.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Names a cache file after a url: the hex MD5 of the url, so the same url always gives the same name. */
public final class FileNameEncoder {
    private FileNameEncoder() {
    }

    public static String encode(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                name.append(String.format("%02x", b & 0xff));
            }
            return name.toString();
        } catch (Exception e) {
            return String.valueOf(url.hashCode());
        }
    }
}
