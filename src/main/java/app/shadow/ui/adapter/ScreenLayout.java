package app.shadow.ui.adapter;

import app.ads.camera.api.VipManager;

/** The watermark's settings: whether it is taken off the picture. */
public final class ScreenLayout {
    public static final ScreenLayout instance = new ScreenLayout();

    /** The watermark is taken off for users with VIP rights. */
    public static final Mode mode = new Mode();

    public static final class Mode {
        public boolean enabled() {
            return VipManager.INSTANCE.hasVipAccess();
        }
    }

    /** The canvas has no watermark layer: nothing of it is kept here to drop. */
    public void reset() {
    }
}
