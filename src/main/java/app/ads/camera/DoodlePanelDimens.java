package app.ads.camera;

import android.content.Context;

/** Size helpers of the doodle panels. */
public final class DoodlePanelDimens {
    private DoodlePanelDimens() {
    }

    public static final class DensityUtil {
        private DensityUtil() {
        }

        /** {@code dp} in pixels of the screen of {@code context}, as app.media.DensityUtil.dpToPx. */
        public static int dpToPx(Context context, float dp) {
            return app.media.DensityUtil.dpToPx(context, dp);
        }
    }
}
