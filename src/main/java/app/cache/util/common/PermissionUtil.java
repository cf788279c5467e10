package app.cache.util.common;

import android.content.Context;

import app.cache.util.AppFacade;

/** Whether the user allowed a kind of data use. */
public final class PermissionUtil {
    /** Kind 1: usage statistics, allowed with the privacy terms. */
    public static final int USAGE_STATS = 1;

    private PermissionUtil() {
    }

    public static boolean isAllowed(Context context, int kind) {
        return kind == USAGE_STATS && AppFacade.isAgreed();
    }
}
