package org.lorvaria.ssplib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Starts activities from any context. */
public final class LaunchHelper {
    public static final LaunchHelper INSTANCE = new LaunchHelper();

    private LaunchHelper() {
    }

    /** Starts {@code intent}; outside an activity it opens a new task. False when nothing handles it. */
    public boolean launchActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.w("LaunchHelper", "cannot start " + intent, e);
            return false;
        }
    }
}
