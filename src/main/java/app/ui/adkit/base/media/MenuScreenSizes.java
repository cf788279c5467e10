package app.ui.adkit.base.media;

import android.content.Context;

import app.media.DensityUtil;

/** Screen sizes for the menu strips. */
public final class MenuScreenSizes {
    private MenuScreenSizes() {
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }
}
