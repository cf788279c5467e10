package app.update;

import com.mmxjandroid.txcameracts.R;

/** Drawables of the update dialog. */
public final class DrawableIds {
    public static final int nox_dialog_bg = R.drawable.nox_dialog_bg;

    private DrawableIds() {
    }
}
