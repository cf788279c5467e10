package app.cache.core;

import android.content.Context;

import app.net.HttpResult;

/** The last app update check: its reply's code and the newest version it named. */
public final class UpdateState {
    public static final String PREFS = "update_state";

    private UpdateState() {
    }

    public static void update(Context context, HttpResult<Integer> result) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt("code", result.code)
                .putInt("version", result.data == null ? -1 : result.data)
                .putLong("time", System.currentTimeMillis())
                .apply();
    }
}
