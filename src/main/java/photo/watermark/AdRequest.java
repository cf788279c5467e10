package photo.watermark;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the face-fusion screens and of the result page's picture and list views. */
public final class AdRequest {
    public static final int dialog_photo_transition = R.layout.dialog_photo_transition;
    public static final int layout_result_pic = R.layout.layout_result_pic;
    public static final int layout_result_list = R.layout.layout_result_list;

    private AdRequest() {
    }
}
