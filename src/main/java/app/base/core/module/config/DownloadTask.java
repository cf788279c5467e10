package app.base.core.module.config;

import app.cache7.CacheSync;

/** Cloud switches of the fun effects (play_config.prop). */
public final class DownloadTask {
    private static final String FILE = "play_config.prop";

    private DownloadTask() {
    }

    /** Whether one reward video unlocks every result of an effect, not only the first. */
    public static boolean isTaskEnabled() {
        return CacheSync.getStoredInt(FILE, "unlock_all_by_ad", 1) == 1;
    }

    /** Whether the user must agree to the upload of the face before an effect is requested. */
    public static boolean isPrivacyRequired() {
        return CacheSync.getStoredInt(FILE, "upload_privacy_required", 1) == 1;
    }
}
