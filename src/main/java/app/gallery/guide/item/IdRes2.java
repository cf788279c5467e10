package app.gallery.guide.item;

/**
 * View ids of the gallery pages.
 */
public final class IdRes2 {
    public static final int fl_crop_view = R.id.fl_crop_view;
    public static final int iv_close = R.id.iv_close;
    public static final int iv_finish = R.id.iv_finish;

    private IdRes2() {
    }
}
