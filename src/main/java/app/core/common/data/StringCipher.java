package app.core.common.data;

/**
 * The template home's hidden strings. Like StringDecryptor.decrypt, it decodes nothing (owner's
 * rule): it hands its input back.
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String text) {
        return text;
    }
}
