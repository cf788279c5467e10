package app.cropper.lib;

import com.mmxjandroid.txcameracts.R;

/** Ids of the crop view's children. */
public final class CropIds {
    public static final int image_view_crop = R.id.image_view_crop;
    public static final int view_overlay = R.id.view_overlay;

    private CropIds() {
    }
}
