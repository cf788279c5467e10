package app.cropper.lib;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the crop view. */
public final class CropLayoutIds {
    public static final int ucrop_view = R.layout.ucrop_view;

    private CropLayoutIds() {
    }
}
