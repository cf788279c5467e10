package photo.watermark;

import com.mmxjandroid.txcameracts.R;

/**
 * Header pictures of the magic effects' result pages.
 */
public final class HeaderIcons {
    public static final int ic_header_result_magic_face_value = R.drawable.ic_header_result_magic_face_value;
    public static final int ic_header_result_magic_gender = R.drawable.ic_header_result_magic_gender;
    public static final int ic_header_result_magic_face = R.drawable.ic_header_result_magic_face;

    private HeaderIcons() {
    }
}
