package app.studio.core.image.check;

import android.graphics.RectF;

/** Whether a layer is too small for a downloaded filter (either side under the minimum). */
public final class LayerChecker {
    public static final float MIN_SIDE = 32f;

    private LayerChecker() {
    }

    public static boolean isBlocked(RectF bounds) {
        return bounds == null || bounds.width() < MIN_SIDE || bounds.height() < MIN_SIDE;
    }
}
