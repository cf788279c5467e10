package app.update;

import com.mmxjandroid.txcameracts.R;

/** Colours of the update dialog. */
public final class ColorIds {
    public static final int app_update_accent_color = R.color.app_update_accent_color;

    private ColorIds() {
    }
}
