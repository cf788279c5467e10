package app.ads.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.Nullable;

import ads.inland.mediation.adapter.util.counter.ImpressionCounter;

/** Helpers of the native ads about the activities they are shown in. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Counts a native ad impression with today's impressions. */
    public static void recordImpression() {
        ImpressionCounter.increase();
    }

    /** The class name of the activity {@code view} is shown in, or null. */
    @Nullable
    public static String getActivityName(@Nullable View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return context.getClass().getName();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
