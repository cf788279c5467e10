package photo.watermark;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the face-fusion screens. */
public final class AdRequest {
    public static final int dialog_photo_transition = R.layout.dialog_photo_transition;

    private AdRequest() {
    }
}
