package app.ui;

import com.mmxjandroid.txcameracts.R;

/** String resource ids used by the privacy dialog. */
public final class StringIds {
    public static final int app_name = R.string.app_name;
    public static final int nc_camera_agree_and_next = R.string.nc_camera_agree_and_next;
    public static final int nc_camera_disagree_then_exit = R.string.nc_camera_disagree_then_exit;
    public static final int nc_camera_first_disagree = R.string.nc_camera_first_disagree;

    private StringIds() {
    }
}
