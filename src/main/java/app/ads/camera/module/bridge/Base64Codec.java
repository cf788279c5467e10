package app.ads.camera.module.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.util.AppFacade;

/**
 * Keeps how often each fun effect has been tried from its unlock guide (the guide steps aside
 * after a few tries), and whether the last unlock was paid for by a watched reward video.
 */
public final class Base64Codec {
    public static final Base64Codec INSTANCE = new Base64Codec();

    private static final String PREFS = "fun_unlock_guide";

    /** Set when a reward video unlocked the effect that is being opened. */
    public volatile boolean rewarded;

    private Base64Codec() {
    }

    private SharedPreferences prefs() {
        return AppFacade.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Counts one more try of the function. */
    public synchronized void recordUse(String function) {
        String key = key(function);
        prefs().edit().putInt(key, prefs().getInt(key, 0) + 1).apply();
    }

    /** How many times the function has been tried from its guide. */
    public int getIndex(String function) {
        return prefs().getInt(key(function), 0);
    }

    public void setFlag(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public boolean getFlag() {
        return rewarded;
    }

    private static String key(String function) {
        return "use_" + (function == null ? "" : function);
    }
}
