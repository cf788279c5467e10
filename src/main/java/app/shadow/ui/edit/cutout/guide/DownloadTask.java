package app.shadow.ui.edit.cutout.guide;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The VIP gate the watermark list reads: enabled while the user is a VIP.
 */
public final class DownloadTask {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static boolean isEnabled() {
            return app.ads.camera.api.VipManager.INSTANCE.isVip();
        }
    }
}
