package app.data.content.core.wallpaper;

import com.mmxjandroid.txcameracts.R;

/** View ids of the wallpaper guide and the wallpaper player list. */
public final class WallpaperGuideViewIds {
    public static final int cl_root_view = R.id.cl_root_view;
    public static final int img_thumb = R.id.img_thumb;
    public static final int list_player_root = R.id.list_player_root;
    public static final int root_view = R.id.root_view;

    private WallpaperGuideViewIds() {
    }
}
