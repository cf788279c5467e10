package app.common.core.ui.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.ads.camera.module.bridge.EventTrackerKt;

/**
 * Counts the results saved per fun effect (the guides read it to tell a new user from one who has
 * used the effect) and reports the save.
 */
public final class GuideReporter {
    private static final String PREFS = "fun_guide_report";

    private GuideReporter() {
    }

    public static void report(Activity activity, String function) {
        if (activity == null) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "saved_" + (function == null ? "" : function);
        int count = prefs.getInt(key, 0) + 1;
        prefs.edit().putInt(key, count).apply();
        EventTrackerKt.logEventFull("fun_guide", "fun_preview_page", "save", null, String.valueOf(count), null,
                null, null, function, null, null, null, null, null, null, null, null);
    }

    /** How many results of {@code function} were saved. */
    public static int count(Context context, String function) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("saved_" + (function == null ? "" : function), 0);
    }
}
