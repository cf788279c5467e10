package app.ui.common.feature.permission;

import com.mmxjandroid.txcameracts.R;

/**
 * Drawable ids of the permission page.
 */
public final class Drawables {
    public static final int ic_permission_storage = R.drawable.ic_permission_storage;
    public static final int ic_permission_storage_selected = R.drawable.ic_permission_storage_selected;
    public static final int ic_permission_camera = R.drawable.ic_permission_camera;
    public static final int ic_permission_camera_selected = R.drawable.ic_permission_camera_selected;
    public static final int ic_permission_location = R.drawable.ic_permission_location;
    public static final int ic_permission_location_selected = R.drawable.ic_permission_location_selected;

    private Drawables() {
    }
}
