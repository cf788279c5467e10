/*
 * Handles the permission dialog on the settings screen. Confirming records face consent through
 * FaceConsentPrefs, and cancelling makes SettingsActivity refresh its settings for this activity.
 */
package app.share.h5;

import app.widget.SettingsActivity;

import app.share.main.api.FaceConsentPrefs;
import app.cutout.dialog.PermissionDialog;

public class SettingsDialogListener implements PermissionDialog.DialogListener {
    public final SettingsActivity activity;

    public SettingsDialogListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        FaceConsentPrefs.setFaceAgreed(true);
    }

    @Override
    public void onCancel() {
        SettingsActivity.refreshSettings(activity);
    }
}
