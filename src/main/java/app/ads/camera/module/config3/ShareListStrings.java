package app.ads.camera.module.config3;

import com.mmxjandroid.txcameracts.R;

/** String ids of the share list. */
public final class ShareListStrings {
    public static final int store_more = R.string.store_more;

    private ShareListStrings() {
    }
}
