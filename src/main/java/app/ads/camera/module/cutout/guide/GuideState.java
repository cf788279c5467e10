package app.ads.camera.module.cutout.guide;

import app.ads.camera.api.VipManager;

/**
 * Whether paid items show as unlocked in the item cells: while a membership runs (the cells then
 * show the member badge instead of the buy tip).
 */
public final class GuideState {
    public static final Companion Companion = new Companion();

    private GuideState() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final boolean isActive() {
            return VipManager.INSTANCE.isUnlocked();
        }
    }
}
