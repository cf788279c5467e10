package app.strings;

/**
 * The hidden strings that the hook checks decode. They are the code's own hidden strings and are
 * not supplied here (empty).
 */
public final class EncodedStrings {
    public static final String hookClassName = "";
    public static final String hookMarker = "";

    private EncodedStrings() {
    }
}
