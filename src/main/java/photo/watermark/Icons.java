package photo.watermark;

import com.mmxjandroid.txcameracts.R;

/** Backgrounds of the result page's option row: selected and not. */
public final class Icons {
    public static final int bg_header_tap_selected = R.drawable.bg_header_tap_selected;
    public static final int age_fusion_origin_bg = R.drawable.age_fusion_origin_bg;

    public static final int rectangle_ff4600_10dp = R.drawable.rectangle_ff4600_10dp;
    public static final int select_face_shader = R.drawable.select_face_shader;
    public static final int unselect_face_sign = R.drawable.unselect_face_sign;

    // The fun effects' option icons.
    public static final int icon_young_1 = R.drawable.icon_young_1;
    public static final int icon_young_2 = R.drawable.icon_young_2;
    public static final int icon_young_3 = R.drawable.icon_young_3;
    public static final int icon_young_now = R.drawable.icon_young_now;
    public static final int icon_cartoon_face_now = R.drawable.icon_cartoon_face_now;
    public static final int icon_cartoon_face1 = R.drawable.icon_cartoon_face1;
    public static final int icon_cartoon_face1_3d = R.drawable.icon_cartoon_face1_3d;
    public static final int icon_cartoon_ac = R.drawable.icon_cartoon_ac;
    public static final int icon_grow_old_1 = R.drawable.icon_grow_old_1;
    public static final int icon_grow_old_2 = R.drawable.icon_grow_old_2;
    public static final int icon_grow_old_3 = R.drawable.icon_grow_old_3;
    public static final int icon_grow_old_now = R.drawable.icon_grow_old_now;
    public static final int icon_change_gender_man = R.drawable.icon_change_gender_man;
    public static final int icon_change_gender_woman = R.drawable.icon_change_gender_woman;

    private Icons() {
    }
}
