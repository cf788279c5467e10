/*
 * Limits how often the splash ad appears by storing the boot-relative time of its last impression.
 * shouldShowSplashAd compares that time against an interval from remote config. recordImpression
 * stamps a new time after an ad is shown. Both reach one lazily created preferences file held in a
 * volatile static field.
 */
package app.newcomer.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

import lib.cloud.config.center.control.store.AdRemoteConfig;

public final class SplashAdThrottle {
    /**
     * Volatile so the double-checked locking in getPrefs publishes a fully built instance.
     */
    public static volatile SharedPreferences sharedPrefs;
    public static final SplashAdThrottle INSTANCE = new SplashAdThrottle();

    // The splash ad is suppressed while the last impression lies within the configured interval (15 s by default)
    public final boolean shouldShowSplashAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Long lastImpressionTime = getLastImpressionTime(context);
        // No impression recorded yet, so the ad is allowed.
        if (lastImpressionTime == null) {
            return true;
        }
        long lastTime = lastImpressionTime.longValue();
        Long longValue = AdRemoteConfig.INSTANCE.getLong("interval.millis.splash");
        long interval = longValue == null ? 15000L : longValue.longValue();
        long elapsed = INSTANCE.elapsedRealtime() - lastTime;
        // With the last impression at 100000 and now 110000, elapsed is 10000, which is at most
        // 15000, so the ad is suppressed. After a reboot elapsedRealtime restarts, elapsed can go
        // negative, and the ad is shown.
        if (!(((long) 0) <= elapsed && elapsed <= interval)) {
            return true;
        }
        return false;
    }

    public final SharedPreferences getPrefs(Context context) {
        if (sharedPrefs == null) {
            synchronized (this) {
                if (sharedPrefs == null) {
                    // The application context keeps the cached preferences from holding an
                    // activity; mode 0 is MODE_PRIVATE.
                    sharedPrefs = context.getApplicationContext().getSharedPreferences("SplashAdFrequency", 0);
                }
            }
        }
        SharedPreferences sharedPreferences = sharedPrefs;
        Intrinsics.checkNotNull(sharedPreferences);
        return sharedPreferences;
    }

    public final void recordImpression(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor editor = getPrefs(context).edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putLong("LastImpressionTimeMillis", INSTANCE.elapsedRealtime());
        // apply() saves asynchronously, but the in-memory value is visible to the next read at
        // once.
        editor.apply();
    }

    public final Long getLastImpressionTime(Context context) {
        SharedPreferences prefs = getPrefs(context);
        long j = prefs.getLong("LastImpressionTimeMillis", -1L);
        // The -1 default marks "never recorded" and is turned into null.
        return j != -1 ? Long.valueOf(j) : (Long) null;
    }

    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
