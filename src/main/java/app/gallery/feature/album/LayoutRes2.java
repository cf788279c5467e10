package app.gallery.feature.album;

import app.gallery.guide.item.R;

/** Layouts of the gallery album page. */
public final class LayoutRes2 {
    public static final int fragment_album_media = R.layout.fragment_album_media;

    private LayoutRes2() {
    }
}
