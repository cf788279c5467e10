package app.update;

import com.mmxjandroid.txcameracts.R;

/** Layouts of the update dialog, toast and notifications. */
public final class UpdateLayoutIds {
    public static final int nox_az_toast = R.layout.nox_az_toast;
    public static final int nox_dialog = R.layout.nox_dialog;
    public static final int nox_notification = R.layout.nox_notification;
    public static final int nox_notification_big_picture = R.layout.nox_notification_big_picture;

    private UpdateLayoutIds() {
    }
}
