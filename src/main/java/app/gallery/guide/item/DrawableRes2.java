package app.gallery.guide.item;

/**
 * Drawables of the gallery pages.
 */
public final class DrawableRes2 {
    public static final int bg_circle_red = R.drawable.bg_circle_red;
    public static final int ic_album_select_state_normal = R.drawable.ic_album_select_state_normal;

    private DrawableRes2() {
    }
}
