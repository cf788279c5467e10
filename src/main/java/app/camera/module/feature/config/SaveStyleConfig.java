package app.camera.module.feature.config;

import app.cache7.CacheSync;

/** Whether the saved-picture page shows the new save banner (state, "open" button) or the old label. */
public final class SaveStyleConfig {
    private SaveStyleConfig() {
    }

    public static boolean isEnabled() {
        return CacheSync.getInt("saved_page_new_style", 1) == 1;
    }
}
