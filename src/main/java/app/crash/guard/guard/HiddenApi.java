package app.crash.guard.guard;

import android.util.Log;

/**
 * Whether the crash guard reports what its hooks into hidden framework internals did: on when
 * switched on in code or when the "Krash" log tag is enabled for debug output.
 */
public final class HiddenApi {
    public static final HiddenApi INSTANCE = new HiddenApi();

    public static final String TAG = "Krash";

    private volatile boolean enabled;

    private HiddenApi() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled || Log.isLoggable(TAG, Log.DEBUG);
    }
}
