package app.purchase.face.sticker.store.face;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import app.cache.util.AppFacade;

/**
 * Ids of paid materials the user has unlocked (by a reward or a purchase), kept in shared
 * preferences.
 */
public final class UnlockStore {
    private static final String PREFS = "unlocked_materials";
    private static final String KEY_IDS = "ids";

    private UnlockStore() {
    }

    private static SharedPreferences prefs() {
        return AppFacade.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isUnlocked(String id) {
        return id != null && prefs().getStringSet(KEY_IDS, new HashSet<>()).contains(id);
    }

    public static synchronized void unlock(String id) {
        if (id == null) {
            return;
        }
        Set<String> ids = new HashSet<>(prefs().getStringSet(KEY_IDS, new HashSet<>()));
        ids.add(id);
        prefs().edit().putStringSet(KEY_IDS, ids).apply();
    }
}
