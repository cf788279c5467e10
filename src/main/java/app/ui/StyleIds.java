package app.ui;

import com.mmxjandroid.txcameracts.R;

/** Style resource ids used by the privacy dialog. */
public final class StyleIds {
    public static final int nc_camera_Theme_privacy_agreement_dialog = R.style.nc_camera_Theme_privacy_agreement_dialog;
    public static final int nc_camera_privacy_agreement_dialog_animation = R.style.nc_camera_privacy_agreement_dialog_animation;

    private StyleIds() {
    }
}
