package app.common.base.util.home.tab.count;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseIntArray;

import app.cache.util.AppFacade;

/** The home tags' unread counts (tag id to count), kept across starts. */
public final class ChangesCountStore {
    public static final ChangesCountStore INSTANCE = new ChangesCountStore();
    private static final String FILE = "home_tag_changes";

    private SharedPreferences prefs() {
        return AppFacade.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public final void save(SparseIntArray counts) {
        SharedPreferences.Editor editor = prefs().edit().clear();
        for (int i = 0; i < counts.size(); i++) {
            editor.putInt(String.valueOf(counts.keyAt(i)), counts.valueAt(i));
        }
        editor.apply();
    }

    public final SparseIntArray load() {
        SparseIntArray counts = new SparseIntArray();
        for (java.util.Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            if (entry.getValue() instanceof Integer) {
                counts.put(Integer.parseInt(entry.getKey()), (Integer) entry.getValue());
            }
        }
        return counts;
    }
}
