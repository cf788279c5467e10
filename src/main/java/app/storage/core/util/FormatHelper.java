package app.storage.core.util;

import java.util.Locale;

import app.core.util.common.HashUtils;

/** Text formatting and digests for storage keys. */
public final class FormatHelper {
    private FormatHelper() {
    }

    public static String format(String pattern, Object... args) {
        return String.format(Locale.ROOT, pattern, args);
    }

    /** The hex MD5 digest of the text. */
    public static String digest(String text) {
        return HashUtils.hash(text);
    }
}
