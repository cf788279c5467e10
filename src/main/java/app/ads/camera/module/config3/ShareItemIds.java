package app.ads.camera.module.config3;

import com.mmxjandroid.txcameracts.R;

/** View ids of a share list item. */
public final class ShareItemIds {
    public static final int share_app_icon_view = R.id.share_app_icon_view;
    public static final int share_app_name = R.id.share_app_name;
    public static final int view_line = R.id.view_line;

    private ShareItemIds() {
    }
}
