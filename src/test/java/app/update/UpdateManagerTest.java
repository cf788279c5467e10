package app.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.apk.util.ApkUtils;
import app.cache.AppUpdateRecord;
import app.cache.UpdateRecordStore;
import app.cache.util.common.PackageInfoUtils;
import app.cutout.dialog.PrivacyHelper;
import app.dialog.UpdateDialog;
import app.install.model.InstallInfo;
import app.notification2.PromptActivity;
import standin.server.WebEndpoints;
import start.WebStandIn;

/** Update check, run by the application's start: the update server offers a newer release, its apk is downloaded and recorded, and the user is offered to install it in the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    @Test
    public void newReleaseIsDownloadedRecordedAndOffered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WebStandIn.start();
        String pkg = app.getPackageName();
        int installed = PackageInfoUtils.getVersionCode(app, pkg);
        byte[] apk = "apk of release 2.0".getBytes(StandardCharsets.UTF_8);
        WebEndpoints.putRelease(new WebEndpoints.Release(pkg, installed + 1, "2.0", "Faster camera", false, apk));

        // the application's start, once the user has agreed, asks the update server
        PrivacyHelper.setAgreed(app);
        try {
            app.onCreate();
        } finally {
            PrivacyHelper.agreed = false;
        }

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        WebStandIn.waitFor("the install notification", 30_000, () -> shadowOf(manager).getNotification(1110) != null);

        File file = ApkUtils.getApkFileByName(app, InstallInfo.fileNameOf(pkg, installed + 1));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        AppUpdateRecord record = UpdateRecordStore.get(app, pkg);
        assertEquals(installed + 1, record.versionCode);
        assertEquals("2.0", record.versionName);
        assertEquals(file.getAbsolutePath(), record.apkPath);

        // the notification opens the update dialog; its install button opens the installer
        Notification notification = shadowOf(manager).getNotification(1110);
        Intent prompt = shadowOf(notification.contentIntent).getSavedIntent();
        PromptActivity promptActivity = Robolectric.buildActivity(PromptActivity.class, prompt).setup().get();
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("Faster camera", dialog.contentView.getText().toString());
        dialog.posButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(promptActivity.isFinishing());
        Intent install = shadowOf(promptActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(file.getName(), install.getData().getLastPathSegment());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(com.mmxjandroid.txcameracts.R.string.web_update_downloading, "2.0"), ShadowToast.getTextOfLatestToast());
    }
}
