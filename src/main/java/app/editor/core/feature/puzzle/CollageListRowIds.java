package app.editor.core.feature.puzzle;

import com.mmxjandroid.txcameracts.R;

/** View ids of the collage layout list's rows. */
public final class CollageListRowIds {
    public static final int puzzle = R.id.puzzle;
    public static final int fl_selected = R.id.fl_selected;
    public static final int rarl_random = R.id.rarl_random;
    public static final int iv_random = R.id.iv_random;

    // The background thumbnails' rows (adapter/NetworkException).
    public static final int rarl_color = R.id.rarl_color;
    public static final int iv_background = R.id.iv_background;
    public static final int iv_selected = R.id.iv_selected;
    public static final int support_skbar_progress = R.id.support_skbar_progress;
    public static final int img_select = R.id.img_select;
    public static final int obscuration_view = R.id.obscuration_view;
    public static final int img_download_flag = R.id.img_download_flag;

    private CollageListRowIds() {
    }
}
