package app.base.info;

import app.cache.storage.CameraPreferences;

/**
 * Whether the app's resident (always-on) notification is switched on: the remote flags and the
 * user's choice in the settings, as CameraPreferences combines them.
 */
public final class DefaultAppInfo {
    private static final DefaultAppInfo instance = new DefaultAppInfo();

    private DefaultAppInfo() {
    }

    public static DefaultAppInfo getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return CameraPreferences.getInstance().isResidentNotificationEnabled();
    }
}
