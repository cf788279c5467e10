package app.camera.permission;

import com.mmxjandroid.txcameracts.R;

/**
 * String ids of the permission prompts.
 */
public final class PermissionStrings {
    public static final int tips = R.string.tips;
    public static final int permission_reject_no_remind = R.string.permission_reject_no_remind;
    public static final int permission_camera_title_sub = R.string.permission_camera_title_sub;
    public static final int permission_storage_title_sub = R.string.permission_storage_title_sub;
    public static final int no_permission_tip = R.string.no_permission_tip;

    private PermissionStrings() {
    }
}
