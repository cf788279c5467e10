package app.lib.core.feature.ads;

import com.mmxjandroid.txcameracts.R;

/**
 * Colour ids of the ad loading view.
 */
public final class AdLoadingColors {
    public static final int credit_black_40 = R.color.credit_black_40;

    private AdLoadingColors() {
    }
}
