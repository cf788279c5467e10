package app.cache.util.common;

import android.content.Context;

/**
 * System-service lookup that never throws.
 */
public final class SystemServiceLookup {

    private SystemServiceLookup() {
    }

    /** The named system service from the application context, or null. */
    public static Object getService(Context context, String name) {
        if (context == null || name == null) {
            return null;
        }
        try {
            Context app = context.getApplicationContext();
            return (app != null ? app : context).getSystemService(name);
        } catch (Throwable e) {
            return null;
        }
    }
}
