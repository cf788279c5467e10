package app.ads.camera.module.config3;

import com.mmxjandroid.txcameracts.R;

/** Drawable ids of the share list. */
public final class CommonConfig {
    public static final int common_icon_more = R.drawable.common_icon_more;

    private CommonConfig() {
    }
}
