package app.tricks.camera.module.ui;

import com.mmxjandroid.txcameracts.R;

/** View ids of the tricks result page. */
public final class ViewIds {
    public static final int statusBar = R.id.statusBar;
    public static final int fl_ad_container = R.id.fl_ad_container;
    public static final int fl_loading_container = R.id.fl_loading_container;
    public static final int fl_top_container = R.id.fl_top_container;
    public static final int ivResultBack = R.id.ivResultBack;
    public static final int full_screen_loading = R.id.full_screen_loading;

    private ViewIds() {
    }
}
