package app.network.core;

import android.os.Build;

import java.util.Locale;

public class LocaleUtil {

    public static Locale getLocale() {
        Locale locale;
        if (Build.VERSION.SDK_INT > 24) {
            locale = Locale.getDefault(Locale.Category.DISPLAY);
        } else {
            locale = Locale.getDefault();
        }
        return locale;
    }

}
