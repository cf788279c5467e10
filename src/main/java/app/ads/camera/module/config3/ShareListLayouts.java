package app.ads.camera.module.config3;

import com.mmxjandroid.txcameracts.R;

/** Layout ids of the share list. */
public final class ShareListLayouts {
    public static final int item_share_app = R.layout.item_share_app;
    public static final int item_share_app_co = R.layout.item_share_app_co;

    private ShareListLayouts() {
    }
}
