package support.text;

/** Text checks of the watermark rows. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for a null or empty text. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
