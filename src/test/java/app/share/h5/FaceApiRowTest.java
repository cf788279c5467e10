package app.share.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.camera.prefs.PrefsHelper;
import app.cutout.dialog.CommonDialogFragment;
import app.cutout.dialog.PermissionDialog;
import app.widget.SettingsActivity;

/**
 * The settings' face features row: without consent it asks for it (SettingsDialogListener), with
 * it it offers to withdraw it (SettingsSwitchListener).
 */
@RunWith(RobolectricTestRunner.class)
public class FaceApiRowTest {
    @Test
    public void theRowAsksForConsentAndOffersToWithdrawIt() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();

        settings.faceApiLayout.performClick();
        PermissionDialog ask = (PermissionDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrefsHelper.getBoolean("agree_face_api_key", false));

        settings.faceApiLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialogFragment withdraw = (CommonDialogFragment) settings.getSupportFragmentManager().findFragmentByTag("face_api");
        app.ui.dialog.PermissionDialog dialog = (app.ui.dialog.PermissionDialog) withdraw.getDialog();
        assertEquals("Withdraw", dialog.cancelButton.getText().toString());
        dialog.cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PrefsHelper.getBoolean("agree_face_api_key", true));
    }
}
