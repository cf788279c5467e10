package app.data.content;

import com.mmxjandroid.txcameracts.R;

/** View ids of the wallpaper pages. */
public final class WallpaperViewIds {
    public static final int container = R.id.container;
    public static final int webView = R.id.webView;
    public static final int parent = R.id.parent;
    public static final int tv_template_name = R.id.tv_template_name;
    public static final int iv_wallpaper_cover_thumb = R.id.iv_wallpaper_cover_thumb;
    public static final int ivPlay = R.id.ivPlay;
    public static final int iv_shadow = R.id.iv_shadow;

    private WallpaperViewIds() {
    }
}
