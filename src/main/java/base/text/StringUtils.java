package base.text;

/** Text checks of the home cards. */
public final class StringUtils {
    private StringUtils() {
    }

    /** Whether {@code text} holds anything but white space. */
    public static boolean hasText(CharSequence text) {
        return text != null && text.toString().trim().length() > 0;
    }
}
