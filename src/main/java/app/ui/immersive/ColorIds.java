package app.ui.immersive;

import com.mmxjandroid.txcameracts.R;

/**
 * Colour resource ids used by the immersive base activity and the loading overlay.
 */
public final class ColorIds {
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorAccent = R.color.colorAccent;

    private ColorIds() {
    }
}
