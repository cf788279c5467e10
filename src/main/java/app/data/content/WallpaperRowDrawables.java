package app.data.content;

import com.mmxjandroid.txcameracts.R;

/** Drawable ids of the wallpaper list rows. */
public final class WallpaperRowDrawables {
    public static final int ic_default_placeholder_16_9 = R.drawable.ic_default_placeholder_16_9;

    private WallpaperRowDrawables() {
    }
}
