package app.cache.util.common;

import android.content.Context;
import android.provider.Settings;

/** Values of the system's secure settings. */
public final class SecureSettings {
    private SecureSettings() {
    }

    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Throwable e) {
            return "";
        }
    }
}
