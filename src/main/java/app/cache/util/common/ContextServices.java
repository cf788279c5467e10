package app.cache.util.common;

import android.content.Context;

/** System services looked up by name, null when the lookup fails. */
public final class ContextServices {
    private ContextServices() {
    }

    public static Object getSystemService(Context context, String name) {
        try {
            return context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
