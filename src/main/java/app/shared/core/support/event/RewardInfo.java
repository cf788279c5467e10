package app.shared.core.support.event;

import app.ads.camera.api.VipManager;

/** Whether the user is signed in (the template page's checks before its account pages). */
public final class RewardInfo {
    private RewardInfo() {
    }

    public static boolean isLoggedIn() {
        return VipManager.INSTANCE.isLoggedIn();
    }
}
