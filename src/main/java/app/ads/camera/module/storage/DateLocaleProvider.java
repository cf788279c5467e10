package app.ads.camera.module.storage;

import java.util.Locale;

import app.cache.storage.LocaleUtil;

/**
 * The locale dates are formatted in: the one the app's resources are shown in.
 */
public final class DateLocaleProvider {
    private DateLocaleProvider() {
    }

    public static Locale getLocale() {
        return LocaleUtil.getLocale();
    }
}
