package app.ads.camera.module.base.style;

import android.content.Context;

/** Sizes of the filter panel. */
public final class FilterPanelDimens {
    private FilterPanelDimens() {
    }

    /** {@code dp} in pixels of the context's display. */
    public static float dp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
