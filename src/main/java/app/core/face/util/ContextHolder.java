package app.core.face.util;

import android.content.Context;

/**
 * The application context of the face resource store, kept by its config's init.
 */
public final class ContextHolder {
    private static volatile Context context;

    private ContextHolder() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() == null ? ctx : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
