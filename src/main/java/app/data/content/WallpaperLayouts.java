package app.data.content;

import com.mmxjandroid.txcameracts.R;

/** Layout ids of the wallpaper pages. */
public final class WallpaperLayouts {
    public static final int wallpaper_dialog = R.layout.wallpaper_dialog;

    private WallpaperLayouts() {
    }
}
