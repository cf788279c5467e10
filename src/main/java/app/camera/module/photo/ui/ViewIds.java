package app.camera.module.photo.ui;

import com.mmxjandroid.txcameracts.R;

/**
 * View ids of the tricks pages.
 */
public final class ViewIds {
    public static final int fl_preview_tricks = R.id.fl_preview_tricks;
    public static final int statusBar = R.id.statusBar;
    public static final int tvTransformation = R.id.tvTransformation;
    public static final int iv_preview_back = R.id.iv_preview_back;

    private ViewIds() {
    }
}
