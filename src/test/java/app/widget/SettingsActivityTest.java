package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mmxjandroid.txcameracts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;

import app.cache.storage.CameraPreferences;
import app.core.common.util.widget.ClearCacheDialogFragment;
import start.WebStandIn;

/** The settings page: a switch is stored in the preferences and acts at once; "clear cache" empties the cache folders. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private static SettingsActivity open(Application app) {
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("form_source", "main_page");
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @Test
    public void notificationSwitchIsStoredAndShowsTheEditNotification() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity settings = open(app);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertTrue(settings.notifySwitch.isChecked());

        settings.notifySwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.notifySwitch.isChecked());
        assertFalse(CameraPreferences.getInstance().isResidentNotificationEnabled());
        assertNull(shadowOf(manager).getNotification(101011));

        settings.notifySwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CameraPreferences.getInstance().isResidentNotificationEnabled());
        assertNotNull(shadowOf(manager).getNotification(101011));

        // The stored choice is what a new settings page shows.
        settings.notifySwitch.performClick();
        settings.finish();
        assertFalse(open(app).notifySwitch.isChecked());
    }

    /** The camera shortcut switch keeps its own setting: the notification setting stays as it was. */
    @Test
    public void cameraShortcutSwitchIsStoredApartFromTheNotification() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        SettingsActivity settings = open(app);
        assertEquals(View.VISIBLE, settings.hardwareSwitch.getVisibility());
        assertTrue(settings.hardwareSwitch.isChecked());
        boolean notification = CameraPreferences.getInstance().isResidentNotificationEnabled();

        settings.hardwareSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.hardwareSwitch.isChecked());
        assertFalse(CameraPreferences.getInstance().isWallpaperEnabled());
        assertEquals(notification, CameraPreferences.getInstance().isResidentNotificationEnabled());
        settings.finish();
        assertFalse(open(app).hardwareSwitch.isChecked());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(new File(app.getCacheDir(), "thumbs"), "old_thumb.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[64 * 1024]);
        }
        SettingsActivity settings = open(app);
        WebStandIn.waitFor("the cache size", 10_000, () -> settings.cacheSize.getText().length() > 0);
        String before = settings.cacheSize.getText().toString();

        settings.findViewById(R.id.a6i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClearCacheDialogFragment dialog = (ClearCacheDialogFragment) settings.getSupportFragmentManager()
                .findFragmentByTag("ClearCacheDialogFragment");
        assertNotNull(dialog);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        WebStandIn.waitFor("the cache to be cleared", 10_000, () -> !cached.exists());
        WebStandIn.waitFor("the new cache size", 10_000, () -> !before.equals(settings.cacheSize.getText().toString()));
        assertFalse(cached.exists());
    }
}
