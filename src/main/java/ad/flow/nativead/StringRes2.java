package ad.flow.nativead;

import com.mmxjandroid.txcameracts.R;

/**
 * Texts of the ad cards.
 */
public final class StringRes2 {
    public static final int ad_more = R.string.ad_more;
    public static final int preparing = R.string.preparing;
    public static final int saving_background = R.string.saving_background;

    private StringRes2() {
    }
}
