package app.ui.immersive.base;

import android.content.Context;

import app.media.DensityUtil;

/** Sizes of the home grid pager. */
public final class GridPagerDimens {
    private GridPagerDimens() {
    }

    /** {@code dp} in pixels of the screen of {@code context}. */
    public static float dpToPx(Context context, float dp) {
        return dp * DensityUtil.getDensity(context);
    }
}
