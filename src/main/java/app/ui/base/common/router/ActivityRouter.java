package app.ui.base.common.router;

import android.content.Context;

import app.cache.util.AppFacade;

/** Remembers that the user sent a refund request which the server has not settled yet. */
public final class ActivityRouter {
    private static final String PREFS = "vip_refund";
    private static final String KEY_PENDING = "refund_pending";

    private ActivityRouter() {
    }

    /** Marks (or clears) a refund request as waiting for the server. */
    public static void refundLoading(boolean pending) {
        Context context = AppFacade.getContext();
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PENDING, pending).apply();
        }
    }

    /** A refund request is waiting for the server. */
    public static boolean isRefundLoading() {
        Context context = AppFacade.getContext();
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PENDING, false);
    }
}
