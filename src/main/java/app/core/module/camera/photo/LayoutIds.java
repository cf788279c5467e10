package app.core.module.camera.photo;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the tricks list page. */
public final class LayoutIds {
    public static final int fragment_tricks_select = R.layout.fragment_tricks_select;

    private LayoutIds() {
    }
}
