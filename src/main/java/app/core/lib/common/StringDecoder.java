package app.core.lib.common;

/**
 * The code's string hiding for this library: it decodes nothing and hands its input back (see the
 * README: hidden strings are not decoded).
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
