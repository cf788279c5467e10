package app.gallery.guide.item;

/**
 * Dimensions of the gallery pages.
 */
public final class MediaItem2 {
    public static final int album_select_rv_margin_left = R.dimen.album_select_rv_margin_left;

    private MediaItem2() {
    }
}
