package app.net.request;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import app.ads.camera.module.StringDecryptor;

import java.util.Locale;

public class LocaleHelper {

    static {
        StringDecryptor.decrypt("");
    }

    public static boolean setLocale(Resources resources, Locale locale) {
        if (locale == null) {
            return false;
        }
        try {
            String language = locale.getLanguage();
            if (TextUtils.isEmpty(language) || Locale.getDefault() == locale) {
                return false;
            }
            Configuration conf = new Configuration(resources.getConfiguration());
            conf.locale = locale;
            if (Build.VERSION.SDK_INT > 17) {
                conf.setLayoutDirection(locale);
            }
            resources.updateConfiguration(conf, resources.getDisplayMetrics());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static Locale getDefaultLocale() {
        if (Build.VERSION.SDK_INT > 24) {
            return Locale.getDefault(Locale.Category.DISPLAY);
        }
        return Locale.getDefault();
    }
}
