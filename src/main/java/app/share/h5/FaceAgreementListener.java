/*
 * Handles the cutout warning dialog on the settings screen. Agreeing stores true under the
 * face-consent preference key. Cancelling or refusing turns the screen's face switch back off.
 */
package app.share.h5;

import app.widget.SettingsActivity;

import app.cutout.graffiti.page.CutoutWarningDialog;
import app.camera.prefs.PrefsHelper;

public class FaceAgreementListener implements CutoutWarningDialog.Callback {
    public final SettingsActivity activity;

    public FaceAgreementListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.faceSwitch.setChecked(false);
    }

    @Override
    public void onAgree() {
        PrefsHelper.putBoolean("agree_face_api_key", true);
    }

    @Override
    public void onRefuse() {
        activity.faceSwitch.setChecked(false);
    }

    /**
     * Dismissal changes neither the switch nor the stored flag.
     */
    @Override
    public void onDismiss() {
    }
}
