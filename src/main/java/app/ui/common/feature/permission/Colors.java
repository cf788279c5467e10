package app.ui.common.feature.permission;

import com.mmxjandroid.txcameracts.R;

/**
 * Colour ids of the permission page.
 */
public final class Colors {
    public static final int colorAccent = R.color.colorAccent;
    public static final int white = R.color.white;
    public static final int permission_color_title = R.color.permission_color_title;
    public static final int permission_color_storage = R.color.permission_color_storage;
    public static final int permission_color_common = R.color.permission_color_common;
    public static final int permission_color_camera = R.color.permission_color_camera;
    public static final int permission_color_location = R.color.permission_color_location;

    private Colors() {
    }
}
