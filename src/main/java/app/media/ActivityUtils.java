/*
 * Reports whether a context is an Activity that is finishing or, only while
 * FeatureFlags.destroyCheckEnabled is set, destroyed; a non-Activity context gives false.
 */
package app.media;

import android.app.Activity;
import android.content.Context;

import app.cache.storage.FeatureFlags;

public class ActivityUtils {

    public static boolean isFinishingOrDestroyed(Context context) {
        return context instanceof Activity
                && (((Activity) context).isFinishing()
                || FeatureFlags.destroyCheckEnabled && ((Activity) context).isDestroyed());
    }
}
