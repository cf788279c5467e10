/*
 * Picks one index character for a contact name. getInitial answers blank input with the first
 * character of DEFAULT_CHAR. Otherwise it lazily builds a shared PinyinTransliterator and uses the
 * first character of its trimmed output, sending a DEFAULT_CHAR result to resolveWithLayer2. When
 * the transliterator is disabled, the locale language is excluded, or conversion throws, it falls
 * back to matchByLanguage. The matchers live in static fields shared by all callers, and release
 * drops both so the next calls rebuild them.
 */
package AppContext.ads.EventTracker.contact.AppContext2;

import android.content.Context;

import java.util.Locale;

import app.network.core.LocaleUtil;
import app.ads.camera.module.StringDecryptor;

public class ContactInitialResolver {

    public static final String DEFAULT_CHAR = StringDecryptor.decrypt("g+qb");

    public static CharIndexMatcher matcher;
    public static PinyinTransliterator fallbackMatcher;

    public static void release() {
        if (matcher != null) {
            matcher = null;
        }
        if (fallbackMatcher != null) {
            fallbackMatcher = null;
        }
    }

    public static Character resolveWithLayer2(Context context, CharSequence input) {
        return new FallbackCharIndexResolver(context).resolve(input);
    }

    public static Character matchByLanguage(Context context, CharSequence input) {
        String language = Locale.getDefault().getLanguage();
        if (language.equals(StringDecryptor.decrypt("ABg="))) {
            // matchByLanguage replaces the shared matcher on every call, so it follows the current
            // default locale rather than the one seen first.
            matcher = new ArabicInitialMatcher(context);
        } else if (language.equals(StringDecryptor.decrypt("FQI="))) {
            matcher = new ThaiCharIndexMatcher(context);
        } else {
            matcher = new DefaultCharIndexMatcher(context);
        }
        return matcher.resolve(input);
    }

    public static Character getInitial(Context context, CharSequence input) {
        // Trimming catches whitespace-only names such as "  ", which would otherwise reach the
        // transliterator.
        if (null == input || input.length() == 0 || input.toString().trim().isEmpty() || input.toString().trim().equals("")) {
            return DEFAULT_CHAR.charAt(0);
        }
        Locale locale = LocaleUtil.getLocale();
        if (fallbackMatcher == null) {
            fallbackMatcher = new PinyinTransliterator(context);
        }
        boolean languageExcluded = locale.getLanguage().equals(StringDecryptor.decrypt("GwI="));
        try {
            if (fallbackMatcher != null && !fallbackMatcher.isDisabled() && !languageExcluded) {
                String result = fallbackMatcher.convert(input);
                result = result.trim();
                // When conversion yields the default character, the FallbackCharIndexResolver rules try again on the
                // raw input.
                if (result.equals(DEFAULT_CHAR)) {
                    return resolveWithLayer2(context, input);
                }
                // The empty check keeps charAt(0) below from throwing; without it an empty result
                // would land in the catch and go to the language matcher instead of returning the
                // default.
                if (StringDecryptor.decrypt("g+qf").equals(result) || "".equals(result)) {
                    return DEFAULT_CHAR.charAt(0);
                }
                return result.charAt(0);
            }
            return matchByLanguage(context, input);
        } catch (Exception e) {
            return matchByLanguage(context, input);
        }
    }
}
