package app.base.scan.module.photo;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the face value scan. */
public final class FaceValueLayouts {
    public static final int layout_face_value = R.layout.layout_face_value;

    private FaceValueLayouts() {
    }
}
