package app.share.h5;

import app.widget.SettingsActivity;

import app.share.main.api.FaceConsentPrefs;
import app.cutout.dialog.CommonDialogFragment;

public class SettingsSwitchListener implements CommonDialogFragment.Listener {
    public final SettingsActivity activity;

    public SettingsSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * Answers the dialog that offers to withdraw the face consent: its withdraw button (the
     * dialog's cancel slot) clears the consent, keeping it only refreshes the settings screen. The
     * type argument is ignored.
     */
    @Override
    public void onCancel(int type) {
        FaceConsentPrefs.setFaceAgreed(false);
    }

    @Override
    public void onConfirm(int type) {

        SettingsActivity.refreshSettings(activity);

    }
}
