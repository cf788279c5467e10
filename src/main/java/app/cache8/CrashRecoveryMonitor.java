package app.cache8;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.CrashTracking;

/**
 * Counts crashes in a row: each crash adds one, and a run that stays up for the given delay
 * after start (or after a reported error) counts as recovered and clears the count.
 */
public class CrashRecoveryMonitor {
    static final String PREFS = "crash_recovery";
    static final String KEY_CRASHES = "crashes_in_row";
    static final String KEY_LAST_CRASH = "last_crash";

    private final Context context;
    private final CrashTracking.Config config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable recovered = new Runnable() {
        @Override
        public void run() {
            prefs().edit().putInt(KEY_CRASHES, 0).commit();
        }
    };

    public CrashRecoveryMonitor(Context context, CrashTracking.Config config) {
        this.context = context;
        this.config = config;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** A crash was reported: one more in a row, and no recovery is pending any more. */
    public void onCrash() {
        handler.removeCallbacks(recovered);
        SharedPreferences prefs = prefs();
        prefs.edit()
                .putInt(KEY_CRASHES, prefs.getInt(KEY_CRASHES, 0) + 1)
                .putLong(KEY_LAST_CRASH, System.currentTimeMillis())
                .commit();
    }

    /** Clears the count once the app has stayed up for {@code millis}. */
    public void delay(long millis) {
        handler.removeCallbacks(recovered);
        handler.postDelayed(recovered, millis);
    }

    public int crashesInRow() {
        return prefs().getInt(KEY_CRASHES, 0);
    }
}
