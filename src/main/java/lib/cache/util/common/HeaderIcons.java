package lib.cache.util.common;

import java.nio.charset.StandardCharsets;

/**
 * The code keeps some of its names as byte arrays and reads them back here; the bytes are taken
 * as they are, as UTF-8 text.
 */
public final class HeaderIcons {
    private HeaderIcons() {
    }

    public static String decode(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
