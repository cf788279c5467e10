package app.cache.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.util.AppFacade;

/**
 * Whether the user still counts as a newcomer: true from the first start until the newcomer
 * offer has been dealt with (setNewcomer(false)); kept across starts.
 */
public final class NewcomerCache {
    private static final String FILE = "newcomer_cache";
    private static final String KEY = "is_newcomer";

    private NewcomerCache() {
    }

    private static SharedPreferences prefs() {
        return AppFacade.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean isNewcomer() {
        return prefs().getBoolean(KEY, true);
    }

    public static void setNewcomer(boolean newcomer) {
        prefs().edit().putBoolean(KEY, newcomer).apply();
    }
}
