package app.config.remote;

import android.content.Context;

/** Reads the download module's settings again when a newer version of them is announced. */
public final class EntryCache {
    private static final EntryCache INSTANCE = new EntryCache();

    private EntryCache() {
    }

    public static EntryCache getInstance() {
        return INSTANCE;
    }

    public void update(Context context) {
        AppStateHolder.init(context);
    }
}
