package app.gallery.feature.album;

import app.gallery.guide.item.R;

/** Strings of the gallery album page. */
public final class StringRes2 {
    public static final int album_recent = R.string.album_recent;

    private StringRes2() {
    }
}
