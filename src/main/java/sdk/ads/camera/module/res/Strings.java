package sdk.ads.camera.module.res;

import com.mmxjandroid.txcameracts.R;

/**
 * String ids used by the link helpers.
 */
public final class Strings {
    public static final int no_browser = R.string.no_browser;

    private Strings() {
    }
}
