/*
 * Holds process-wide flags (active, cloud-synced, enabled) and the current new-user guide behind a
 * singleton's getters and setters. init installs the default guide when getMode returns 0, which
 * it always does, and then starts it; refresh ends that guide.
 */
package app.ads.camera.module;

import android.content.Context;

import app.newcomer.dialog.NewGuide;

public final class ConfigState {
    public static final ConfigState INSTANCE = new ConfigState();
    /**
     * The fields are static, so every holder of INSTANCE reads and writes the same values.
     */
    public static boolean active;
    public static boolean cloudSynced;
    public static boolean enabled;
    public static NewGuide newGuide;

    /**
     * Without a guide, refresh does nothing and isGuideReady returns null rather than false.
     */
    public final void init(Context app) {
        // mode 0 uses the default guide implementation
        if (getMode() == 0) {
            newGuide = new NewGuide.DefaultNewGuide();
        }
        NewGuide guide = newGuide;
        if (guide != null) {
            guide.startNewGuide(app);
        }
    }

    public final void refresh(Context app) {
        NewGuide guide = newGuide;
        if (guide != null) {
            guide.endNewGuide(app);
        }
    }

    public final Boolean isGuideReady() {
        NewGuide guide = newGuide;
        return guide == null ? null : Boolean.valueOf(guide.isNewGuideEnable());
    }

    public final int getMode() {
        return 0;
    }

    public final void setActive(boolean active2) {
        active = active2;
    }

    public final boolean isActive() {
        return active;
    }

    public final void setCloudSynced(boolean cloudSyncChecked) {
        cloudSynced = cloudSyncChecked;
    }

    public final boolean isCloudSynced() {
        return cloudSynced;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
