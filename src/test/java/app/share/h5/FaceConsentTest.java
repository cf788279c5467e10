package app.share.h5;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import app.cache.base.CloudManager;
import app.camera.prefs.PrefsHelper;
import app.cutout.graffiti.page.CutoutWarningDialog;
import app.widget.SettingsActivity;

/** Consent to the face features: turning the settings switch on asks with the warning dialog; agreeing stores consent, closing refuses it. */
@RunWith(RobolectricTestRunner.class)
public class FaceConsentTest {
    private static CutoutWarningDialog turnOn(SettingsActivity settings) {
        settings.faceSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CutoutWarningDialog);
        CutoutWarningDialog dialog = (CutoutWarningDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeStoresConsentAndCloseRefusesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CloudManager.INSTANCE.applyFile(CloudManager.ATTRIBUTE_FILE, "face_api_enable=1\n".getBytes(StandardCharsets.UTF_8));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(app, SettingsActivity.class)).setup().get();
        assertFalse(settings.faceSwitch.isChecked());

        CutoutWarningDialog dialog = turnOn(settings);
        assertTrue(dialog.agreeBox.isChecked());
        dialog.confirmView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(PrefsHelper.getBoolean("agree_face_api_key", false));
        assertTrue(settings.faceSwitch.isChecked());

        settings.faceSwitch.performClick();
        assertFalse(PrefsHelper.getBoolean("agree_face_api_key", true));

        dialog = turnOn(settings);
        dialog.closeView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(settings.faceSwitch.isChecked());
        assertFalse(PrefsHelper.getBoolean("agree_face_api_key", false));
    }
}
