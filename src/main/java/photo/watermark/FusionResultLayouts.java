package photo.watermark;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the face-fusion screens and of the result page's picture and list views. */
public final class FusionResultLayouts {
    public static final int dialog_photo_transition = R.layout.dialog_photo_transition;
    public static final int layout_result_pic = R.layout.layout_result_pic;
    public static final int layout_result_list = R.layout.layout_result_list;

    public static final int general_full_screen_loading_view = R.layout.general_full_screen_loading_view;
    public static final int general_result_view = R.layout.general_result_view;
    public static final int item_material_tap_view = R.layout.item_material_tap_view;
    public static final int general_tap_position_view = R.layout.general_tap_position_view;
    public static final int item_tap_position_view = R.layout.item_tap_position_view;

    private FusionResultLayouts() {
    }
}
