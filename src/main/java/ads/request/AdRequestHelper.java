package ads.request;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.config.loader.model.EditorLauncher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Where the splash hands a natural user over: opens the home screen marked as a natural user's
 * start (EXTRA_NATURAL), passing on any extras; the home then runs the newcomer guide and the
 * trial-expiry reminder.
 */
public final class AdRequestHelper {
    public static final AdRequestHelper INSTANCE = new AdRequestHelper();
    public static final String EXTRA_NATURAL = "natural_user_start";

    private AdRequestHelper() {
    }

    public final void requestAd(Activity activity, Bundle extras) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(activity, EditorLauncher.INSTANCE.getMainActivityClass());
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_NATURAL, true);
        activity.startActivity(intent);
    }

    /** Bit 2 of mask means the extras were left out. */
    public static void requestAd$default(AdRequestHelper helper, Activity activity, Bundle extras, int mask, Object marker) {
        if ((mask & 2) != 0) {
            extras = null;
        }
        helper.requestAd(activity, extras);
    }
}
