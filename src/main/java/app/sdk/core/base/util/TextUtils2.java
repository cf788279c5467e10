package app.sdk.core.base.util;

/** Text checks usable off the Android runtime. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
