package base.util.text;

/** Small text helpers. */
public final class StringExt {
    private StringExt() {
    }

    /** The text without the suffix when it ends with it, else the text unchanged. */
    public static String trimSuffix(String text, String suffix) {
        return text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }
}
