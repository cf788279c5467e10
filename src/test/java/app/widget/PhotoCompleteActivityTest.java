package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import ads.cache.AdConfigStore;
import app.ads.camera.api.DeviceChecker;
import app.ads.camera.module.score.FileUtils;
import app.cache7.CacheSync;
import app.cutout.dialog.PrivacyHelper;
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
        // the network check looks the connectivity service up under a name lost with the encoded
        // strings (""): the context answers that name with the connectivity service
        shadowOf(app).setSystemService("", app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FeedEndpoints.reset();
        File saved = picture(app, "saved.jpg");
        File clean = picture(app, "saved_clean.jpg");
        ImageInfo info = new ImageInfo();
        info.imageId = "img-1";
        info.source = "camera";

        FileUtils.startEditor(host, saved.getPath(), clean.getPath(), info);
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
        FileUtils.startEditor(host, saved.getPath(), saved.getPath(), new ImageInfo());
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
     * rewarded video; with no network adapter to serve it, the page keeps the watermarked copy.
     */
    @Test
    public void withoutARewardedVideoTheShotDialogKeepsTheWatermark() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        // the network check looks the connectivity service up under a name lost with the encoded
        // strings (""): the context answers that name with the connectivity service
        shadowOf(app).setSystemService("", app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        PrivacyHelper.agreed = true;
        write(AdConfigStore.FILE, "SAVED_PAGE_Watermark_Reward=GroMoreRewardAd:887005\n");
        AdConfigStore.getInstance(null).refresh();
        write(DeviceChecker.CONFIG_FILE, "juhe_total_controll_switch=1\n");
        try {
            File saved = picture(app, "social.jpg");
            File clean = picture(app, "social_clean.jpg");
            FileUtils.startEditor(host, saved.getPath(), clean.getPath(), new ImageInfo());
            PhotoCompleteActivity page = Robolectric.buildActivity(PhotoCompleteActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(!clean.getPath().equals(page.adapter.picturePath));

            Throttle.lastShort = 0;
            page.shareToSocial(saved.getPath());
            shadowOf(Looper.getMainLooper()).idle();
            ShotAdDialog dialog = (ShotAdDialog) page.getSupportFragmentManager().findFragmentByTag("removeWaterMark");
            assertNotNull(dialog);
            dialog.getView().findViewById(R.id.ll_watch_video).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // no network adapter serves the rewarded unit (their initializers' names are hidden):
            // no video opens, the user is told so and the page keeps the watermarked picture
            for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
            assertNull("no rewarded video opens", shadowOf(page).getNextStartedActivity());
            assertNull(shadowOf(app).getNextStartedActivity());
            assertEquals(page.getString(R.string.abf), ShadowToast.getTextOfLatestToast());
            assertFalse(clean.getPath().equals(page.adapter.picturePath));
        } finally {
            PrivacyHelper.agreed = false;
        }
    }

    private static long stamp = System.currentTimeMillis() - 60_000L;

    private static void write(String name, String text) throws IOException {
        File file = CacheSync.getFile(name);
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
        stamp += 1000L;
        file.setLastModified(stamp);
    }
}
