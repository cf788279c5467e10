package app.data.content.core.wallpaper;

import com.mmxjandroid.txcameracts.R;

/** Layout ids of the wallpaper guide and the wallpaper player list. */
public final class WallpaperGuideLayouts {
    public static final int dialog_static_wallpaper_guide = R.layout.dialog_static_wallpaper_guide;
    public static final int view_wall_paper_holder = R.layout.view_wall_paper_holder;

    private WallpaperGuideLayouts() {
    }
}
