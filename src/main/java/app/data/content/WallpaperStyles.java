package app.data.content;

import com.mmxjandroid.txcameracts.R;

/** Style ids of the wallpaper pages. */
public final class WallpaperStyles {
    public static final int WallpaperDialog = R.style.WallpaperDialog;

    private WallpaperStyles() {
    }
}
