package app.cache.storage;

import android.content.res.Configuration;
import android.os.LocaleList;

import com.bramerel.edit.free.CameraApp;

import java.util.Locale;

/**
 * The locale the app's resources are shown in, used to format dates the way the UI reads.
 */
public final class LocaleUtil {
    private LocaleUtil() {
    }

    public static Locale getLocale() {
        Configuration configuration = CameraApp.getGlobalContext().getResources().getConfiguration();
        LocaleList locales = configuration.getLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }
}
