package ad.sdk.core.flow.nativead;

/**
 * Colours of the ad cards, used as their frame backgrounds.
 */
public final class ColorResources {
    public static final int transparent = android.R.color.transparent;

    private ColorResources() {
    }
}
