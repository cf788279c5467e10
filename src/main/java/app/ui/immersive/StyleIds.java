package app.ui.immersive;

import com.mmxjandroid.txcameracts.R;

/**
 * Theme ids for activities drawn under a display notch (API 26 has its own variant).
 */
public final class StyleIds {
    public static final int NotchActivityStyle = R.style.NotchActivityStyle;
    public static final int NotchActivityStyle_O = R.style.NotchActivityStyle_O;

    private StyleIds() {
    }
}
