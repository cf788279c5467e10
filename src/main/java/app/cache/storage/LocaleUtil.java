package app.cache.storage;

import android.content.res.Configuration;
import android.os.Build;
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
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return configuration.locale != null ? configuration.locale : Locale.getDefault();
        }
        LocaleList locales = configuration.getLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }
}
