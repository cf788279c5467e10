package app.wallpaper.feature.main.classify;

import com.mmxjandroid.txcameracts.R;

/** WallpaperClassifyLayouts of the wallpaper categories. */
public final class WallpaperClassifyLayouts {
    public static final int item_wallpaper_classify_item = R.layout.item_wallpaper_classify_item;

    private WallpaperClassifyLayouts() {
    }
}
