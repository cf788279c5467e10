package ad.flow.nativead;

import com.mmxjandroid.txcameracts.R;

/**
 * Texts of the ad cards.
 */
public final class StringRes2 {
    public static final int ad_more = R.string.ad_more;
    public static final int preparing = R.string.preparing;

    private StringRes2() {
    }
}
