package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import android.app.AlertDialog;

import com.mmxjandroid.txcameracts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.ads.camera.module.score.ResultPageLauncher;
import app.ratedialog.ui.ShotAdDialog;
import app.cache.storage.Throttle;
import app.widget.size.cache.model.ImageInfo;
import standin.server.FeedEndpoints;
import start.StandIns;

/**
 * The result page after a save (new result page): it lists the recommendations of the feed server
 * under the picture, and its menu leads on by in-app link, here to the collage's photo picker,
 * closing the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoCompleteActivityTest {

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static File picture(Application app, String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }

    @Test
    public void savedPictureShowsRecommendationsAndTheMenuOpensTheCollage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FeedEndpoints.reset();
        File saved = picture(app, "saved.jpg");
        File clean = picture(app, "saved_clean.jpg");
        ImageInfo info = new ImageInfo();
        info.imageId = "img-1";
        info.source = "camera";

        ResultPageLauncher.startEditor(host, saved.getPath(), clean.getPath(), info);
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoCompleteActivity.class.getName(), sent.getComponent().getClassName());
        PhotoCompleteActivity page = Robolectric.buildActivity(PhotoCompleteActivity.class, sent).setup().get();
        assertEquals(saved.getPath(), page.imagePath);
        assertEquals(clean.getPath(), page.bitmapCachePath);

        // the picture row comes first, the recommendations below it
        waitFor("the recommendations", () -> page.adapter.getDataList().size() > 1);
        assertFalse(FeedEndpoints.requests().isEmpty());

        Throttle.lastShort = 0;
        page.findViewById(R.id.iv_complete_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // the second action: the collage
        ((AlertDialog) menu).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaSelectActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /** The share button offers the picture saved in the album to other apps, through the system's chooser. */
    @Test
    public void shareOffersTheAlbumPictureToOtherApps() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        StandIns.start(application);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        File saved = new File(app.camera.module.core.storage.FileUtils.getFilePath(application, ".jpg"));
        try (FileOutputStream out = new FileOutputStream(saved)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ResultPageLauncher.startEditor(host, saved.getPath(), saved.getPath(), new ImageInfo());
        PhotoCompleteActivity page = Robolectric.buildActivity(PhotoCompleteActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Throttle.lastShort = 0;
        page.findViewById(R.id.iv_complete_share).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        android.net.Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (java.io.InputStream in = application.getContentResolver().openInputStream(stream)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    /**
     * Sharing to social apps first offers to take the watermark off (ShotAdDialog) for watching a
     * rewarded video.
     */
    @Test
    public void sharingToSocialAppsFirstOffersToTakeTheWatermarkOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        File saved = picture(app, "social.jpg");
        File clean = picture(app, "social_clean.jpg");
        ResultPageLauncher.startEditor(host, saved.getPath(), clean.getPath(), new ImageInfo());
        PhotoCompleteActivity page = Robolectric.buildActivity(PhotoCompleteActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Throttle.lastShort = 0;
        page.shareToSocial(saved.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        ShotAdDialog dialog = (ShotAdDialog) page.getSupportFragmentManager().findFragmentByTag("removeWaterMark");
        assertNotNull(dialog);
        assertTrue(dialog.isVisible());
        assertFalse(clean.getPath().equals(page.adapter.picturePath));
    }
}
