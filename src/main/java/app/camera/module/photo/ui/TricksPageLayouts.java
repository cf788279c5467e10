package app.camera.module.photo.ui;

import com.mmxjandroid.txcameracts.R;

/**
 * Layout ids of the tricks pages.
 */
public final class TricksPageLayouts {
    public static final int fragment_preview_tricks = R.layout.fragment_preview_tricks;
    public static final int fragment_tricks_face_value = R.layout.fragment_tricks_face_value;

    private TricksPageLayouts() {
    }
}
