package app.ads.main.main.main.api;

import app.ads.camera.api.DeviceChecker;

/** The locks on templates: the VIP membership and whether ads (and so the locks) are on. */
public final class LockChecker {
    public static final Vip vip = new Vip();

    private LockChecker() {
    }

    public static final class Vip {
        /** The user holds a VIP membership. */
        public boolean isEnabled() {
            return DeviceChecker.isVip();
        }

        /** The locks are switched on (the ad switch of the cloud config). */
        public boolean isOpen() {
            return DeviceChecker.isSwitchEnabled();
        }
    }
}
