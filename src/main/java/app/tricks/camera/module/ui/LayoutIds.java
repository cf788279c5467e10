package app.tricks.camera.module.ui;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the tricks result page. */
public final class LayoutIds {
    public static final int fragment_preview_result = R.layout.fragment_preview_result;

    private LayoutIds() {
    }
}
