package app.ads.sdk.module.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts a page from any context. */
public final class ActivityStarter {

    public static void start(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        // Outside an activity the page needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
