package app.data.content.core.wallpaper;

import com.mmxjandroid.txcameracts.R;

/** Drawable ids of the wallpaper player list. */
public final class WallpaperPlayerDrawables {
    public static final int ic_default_placeholder_330_600 = R.drawable.ic_default_placeholder_330_600;

    private WallpaperPlayerDrawables() {
    }
}
