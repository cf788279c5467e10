package app.data.content;

/**
 * The wallpaper code's string hiding: like {@code StringDecryptor.decrypt}, it decodes nothing and
 * hands its input back.
 */
public final class StringUtils {

    public static String decrypt(String value) {
        return value;
    }
}
