package app.ads.camera.module.cutout.camera;

import app.ads.camera.api.DeviceChecker;

/** Whether the cutout camera's paid templates can be unlocked with a video (ads are on). */
public final class AdSettings {
    public static final AdSettings instance = new AdSettings();

    private AdSettings() {
    }

    public final boolean isAvailable() {
        return DeviceChecker.isAllowed();
    }
}
