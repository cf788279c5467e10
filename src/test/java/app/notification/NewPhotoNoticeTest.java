package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.ads.camera.module.media.notification.GalleryMediaRepository;
import app.cache.base.CloudManager;
import app.widget.MediaSelectActivity;
import app.widget.ScreenshotPreviewActivity;
import start.WebStandIn;

/**
 * Local notices from the media store, through the first commit's gallery tracker: a screenshot just
 * taken opens the screenshot window when the tracker starts, and a new camera photo is announced by
 * the new-photo reminder as its rules say.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPhotoNoticeTest {
    private static final String RULES = "{\"enable\":1,"
            + "\"global\":{\"day\":[0],\"continued\":1,\"limit\":5,\"interval\":30,"
            + "\"notify\":[{\"title\":\"New photos\",\"des\":\"Make them shine in the editor\"}]},"
            + "\"picture\":[{\"day\":[],\"period\":[[\"00:00\",\"24:00\"]],\"network\":[\"wifi\",\"4g\"],"
            + "\"trigger\":[\"schedule\"],\"notify\":[]}]}";

    private static Uri insert(Application app, String name, String folder) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, name.endsWith(".png") ? "image/png" : "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.SIZE, 2048);
        return app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void screenshotOpensItsWindowAndNewPhotoIsAnnounced() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(ObservedMediaStore.class, "media");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        CloudManager.INSTANCE.applyFile("new_photo_notify_rule.json", RULES.getBytes(StandardCharsets.UTF_8));
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        // The album page starts the gallery tracker; its first load checks for a screenshot just taken.
        Uri screenshot = insert(app, "Screenshot_20240501_101530.png", "Pictures/Screenshots");
        GalleryMediaRepository.getInstance();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        WebStandIn.waitFor("the screenshot window", 20_000, () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent window = shadowOf(app).getNextStartedActivity();
        assertEquals(ScreenshotPreviewActivity.class.getName(), window.getComponent().getClassName());
        assertEquals(screenshot.toString(), window.getStringExtra(ScreenshotPreviewActivity.EXTRA_PATH));
        assertNull(shadowOf(manager).getNotification(273));

        // A later camera photo reaches the tracker's media observer and is announced once the changes settle.
        Uri photo = insert(app, "IMG_20240501_101500.jpg", "DCIM/Camera");
        WebStandIn.waitFor("the new-photo notice", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(manager).getNotification(273) != null;
        });
        Notification notice = shadowOf(manager).getNotification(273);
        assertEquals("New photos", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Make them shine in the editor", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(MediaSelectActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(photo.toString(), tap.getStringExtra(MediaSelectActivity.EXTRA_LAUNCH_PATH));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
