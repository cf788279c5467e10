package app.cache.util.common;

/** The code's decoder of a hidden value: it decodes nothing and hands its input back. */
public class StringDecoder {
    public static String decode(String text) {
        return text;
    }
}
