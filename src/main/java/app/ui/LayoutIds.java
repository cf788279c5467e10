package app.ui;

import com.mmxjandroid.txcameracts.R;

/** Layout resource ids used by the privacy dialog. */
public final class LayoutIds {
    public static final int nc_camera_dialog_privacy_agreement = R.layout.nc_camera_dialog_privacy_agreement;

    // lite shell
    public static final int nc_camera_activity_about_us = R.layout.nc_camera_activity_about_us;
    public static final int nc_camera_activity_main = R.layout.nc_camera_activity_main;
    public static final int nc_camera_activity_mywork = R.layout.nc_camera_activity_mywork;
    public static final int nc_camera_activity_setting = R.layout.nc_camera_activity_setting;
    public static final int nc_camera_view_holder_my_works = R.layout.nc_camera_view_holder_my_works;

    private LayoutIds() {
    }
}
