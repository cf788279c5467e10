package app.base.common.lib.res;

import com.mmxjandroid.txcameracts.R;

/** Drawable ids of the filter catalogue. */
public final class Drawables {
    public static final int res_original_bg = R.drawable.res_original_bg;

    private Drawables() {
    }
}
