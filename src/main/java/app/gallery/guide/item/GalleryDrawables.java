package app.gallery.guide.item;

/**
 * Drawables of the gallery pages.
 */
public final class GalleryDrawables {
    public static final int bg_circle_red = R.drawable.bg_circle_red;
    public static final int ic_album_select_state_normal = R.drawable.ic_album_select_state_normal;
    public static final int shape_album_cover_placeholder = R.drawable.shape_album_cover_placeholder;

    private GalleryDrawables() {
    }
}
