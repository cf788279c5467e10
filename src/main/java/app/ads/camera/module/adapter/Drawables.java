package app.ads.camera.module.adapter;

import com.mmxjandroid.txcameracts.R;

/** Pictures of the filter rows. */
public final class Drawables {
    public static final int res_original_bg_edit_filter = R.drawable.res_original_bg_edit_filter;
    public static final int icon_vip = R.drawable.icon_vip;
    public static final int icon_try = R.drawable.icon_try;

    private Drawables() {
    }
}
