package ad.flow.nativead;

import com.mmxjandroid.txcameracts.R;

/**
 * Backgrounds of the ad cards.
 */
public final class DrawableResources {
    public static final int rectangle_8dp_fff2ed_ff6a2e = R.drawable.rectangle_8dp_fff2ed_ff6a2e;
    public static final int rectangle_f2f2f2_8dp = R.drawable.rectangle_f2f2f2_8dp;

    private DrawableResources() {
    }
}
