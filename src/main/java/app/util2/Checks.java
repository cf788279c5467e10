package app.util2;

import java.util.IllegalFormatException;

import app.ads.camera.module.StringDecoder;

public final class Checks {
    static {
        StringDecoder.decode("");
    }

    public static void checkNotNull(Object obj) {
        check(
                obj,
                true,
                StringDecoder.decode(""),
                "");
    }

    public static String format(String template, Object... args) {
        template = String.valueOf(template); // cannot be null
        try {
            return String.format(template, args);
        } catch (IllegalFormatException e) {
            return template;
        }
    }

    public static boolean check(Object reference, boolean isNullPointer, String messageTemplate, Object... messageArgs) {
        if (reference != null)
            return true;

        String msg = format(messageTemplate, messageArgs);
        if (isNullPointer)
            throw new NullPointerException(msg);
        else
            return false;
    }
}
