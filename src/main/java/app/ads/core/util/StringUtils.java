/*
 * Builds a two-part text from a package name and a URL through one decoded template, and tests
 * URLs against one decoded pattern. Every two-argument method here forwards to format unchanged,
 * so they all return identical text for identical arguments. isBlank stands apart and trims before
 * testing.
 */
package app.ads.core.util;

import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;
import static com.google.common.base.Strings.isNullOrEmpty;
import static com.google.common.base.Strings.lenientFormat;
import static app.ads.camera.module.StringDecryptor.decrypt;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.regex.Pattern;

/**
 * Provides utility methods for {@link String}.
 */
@RestrictTo(LIBRARY_GROUP)
public class StringUtils {
    /**
     * Decoded once when the class loads; matchesPattern hands it to Pattern.matches, which
     * compiles it again on each call and requires the whole URL to match, not just a part.
     */
    public static final String PATTERN = decrypt("P0IKJwkgDn88AQ0DVzIrAANVMAlIUBd/V09A");

    @NonNull
    public static String format(@Nullable String packageName, @Nullable String url) {
        // lenientFormat fills only %s placeholders and does not throw on a count mismatch; null or
        // empty inputs are replaced by decoded defaults before formatting.
        return lenientFormat(
                decrypt("UhhdFAknA1U5BA8NfzQEDQ9db0gSUBwm"),
                isNullOrEmpty(packageName) ? decrypt("FARSOwIWBA==") : packageName,
                isNullOrEmpty(url) ? decrypt("DwVXMA==") : url
        );
    }

    public static boolean matchesPattern(@Nullable String url) {
        // Null and empty URLs return false before the pattern is tried.
        return isNullOrEmpty(url) ? false : Pattern.matches(PATTERN, url);
    }

    /** The same text as {@link #format(String, String)}, under the names the adapters use. */
    @NonNull
    public static String concat(@Nullable String tag, @Nullable String message) {
        return format(tag, message);
    }

    @NonNull
    public static String join(@Nullable String tag, @Nullable String message) {
        return format(tag, message);
    }

    @NonNull
    public static String buildMessage(@Nullable String tag, @Nullable String message) {
        return format(tag, message);
    }

    @NonNull
    public static String formatError(@Nullable String tag, @Nullable String message) {
        return format(tag, message);
    }

    @NonNull
    public static String stringFormat(@Nullable String tag, @Nullable String message) {
        return format(tag, message);
    }

    @NonNull
    public static String formatMessage(@Nullable String tag, @Nullable String message) {
        return format(tag, message);
    }

    @NonNull
    public static String buildErrorMessage(@Nullable String tag, @Nullable String message) {
        return format(tag, message);
    }

    @NonNull
    public static String combine(@Nullable String tag, @Nullable String message) {
        return format(tag, message);
    }

    @NonNull
    public static String withTag(@Nullable String tag, @Nullable String message) {
        return format(tag, message);
    }


    /** Whether the text is null, empty or only white space. */
    public static boolean isBlank(@Nullable String text) {
        // trim removes only characters at or below U+0020, so text made of other Unicode spaces
        // counts as not blank.
        return text == null || text.trim().isEmpty();
    }
}
