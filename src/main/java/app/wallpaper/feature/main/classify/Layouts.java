package app.wallpaper.feature.main.classify;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the wallpaper categories. */
public final class Layouts {
    public static final int item_wallpaper_classify_item = R.layout.item_wallpaper_classify_item;

    private Layouts() {
    }
}
