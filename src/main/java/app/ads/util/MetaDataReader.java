package app.ads.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

/** Reads the app's manifest meta-data values. */
public final class MetaDataReader {
    private MetaDataReader() {
    }

    /** The meta-data value named {@code key} as text, or null when there is none. */
    @Nullable
    public static String readMetaData(@Nullable Context context, @Nullable String key) {
        if (context == null || key == null || key.isEmpty()) {
            return null;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return null;
            }
            Object value = info.metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    @Nullable
    public static String getMetaData(@Nullable Context context, @Nullable String key) {
        return readMetaData(context, key);
    }
}
