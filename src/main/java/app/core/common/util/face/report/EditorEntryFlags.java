package app.core.common.util.face.report;

import app.cache7.CacheSync;

/**
 * Whether settings shows the cutout, graffiti and gallery-edit entries, from the cloud flag
 * "settings_editor_entry".
 */
public final class EditorEntryFlags {

    private EditorEntryFlags() {
    }

    public static boolean isEnabled() {
        return CacheSync.getInt("settings_editor_entry", 0) == 1;
    }
}
