package core.cache.util.common;

import android.content.Context;
import android.provider.Settings;

/** Sampling of analytics events: a device reports a sampled event when its bucket is below the rate. */
public final class EventSampler {
    private EventSampler() {
    }

    /** True on {@code percent} percent of devices, always the same devices for the same rate. */
    public static boolean isEnabled(Context context, int percent) {
        if (percent >= 100) {
            return true;
        }
        if (percent <= 0 || context == null) {
            return false;
        }
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        if (id == null) {
            id = context.getPackageName();
        }
        return Math.floorMod(id.hashCode(), 100) < percent;
    }

    /** The name the download module's events use for the same sampling. */
    public static boolean isAllowed(Context context, int percent) {
        return isEnabled(context, percent);
    }
}
