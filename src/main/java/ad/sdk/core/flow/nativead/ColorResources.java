package ad.sdk.core.flow.nativead;

import com.mmxjandroid.txcameracts.R;

/**
 * Colours of the ad cards, used as their frame backgrounds.
 */
public final class ColorResources {
    public static final int transparent = android.R.color.transparent;
    public static final int success_stroke_color = R.color.success_stroke_color;

    private ColorResources() {
    }
}
