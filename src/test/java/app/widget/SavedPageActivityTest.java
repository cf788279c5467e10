package app.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.gallery.ui.AlbumPreviewActivity;
import com.mmxjandroid.txcameracts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.ads.camera.api.VipManager;
import app.ads.camera.module.score.ResultPageLauncher;
import app.cache.base.CloudManager;
import app.camera.module.feature.saved.dialog.RemoveWatermarkDialog;
import app.cutout.dialog.PrivacyHelper;
import app.gallery.module.common.preview.PreviewLauncher;
import app.widget.size.cache.model.ImageInfo;
import standin.server.FeedEndpoints;
import start.StandIns;

/**
 * The saved page (old result page): recommendations from the feed server below the picture, "open"
 * previews the saved picture, and the watermark removal is offered; it comes off (the saved file is
 * replaced by the copy without it) at once for a VIP member.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedPageActivityTest {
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

    private static File picture(Application app, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[16];
        java.util.Arrays.fill(pixels, color);
        bitmap.setPixels(pixels, 0, 4, 0, 0, 4, 4);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Intent nextStarted(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Before
    public void setUp() throws IOException {
        PrivacyHelper.agreed = true;
        CloudManager.INSTANCE.applyFile(CloudManager.ATTRIBUTE_FILE,
                "new_result_page=0\nsaved_page_new_style=1\n".getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() throws IOException {
        PrivacyHelper.agreed = false;
        CloudManager.INSTANCE.applyFile(CloudManager.ATTRIBUTE_FILE, new byte[0]);
    }

    @Test
    public void recommendationsOpenAndTheWatermarkRemovalIsOffered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FeedEndpoints.reset();
        File saved = picture(app, "saved_wm.png", 0xFFFF0000);
        File clean = picture(app, "saved_clean.png", 0xFF00FF00);
        ImageInfo info = new ImageInfo();
        info.imageId = "img-2";

        // saved with the watermark
        ResultPageLauncher.startEditor(host, saved.getPath(), clean.getPath(), info);
        Intent sent = shadowOf(host).getNextStartedActivity();
        assertEquals(SavedPageActivity.class.getName(), sent.getComponent().getClassName());
        SavedPageActivity page = Robolectric.buildActivity(SavedPageActivity.class, sent).setup().get();
        waitFor("the recommendations", () -> page.adapter.getDataList().size() > 1);
        assertFalse(FeedEndpoints.requests().isEmpty());

        page.findViewById(R.id.tv_open_image).performClick();
        Intent preview = nextStarted(page);
        assertEquals(AlbumPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(saved.getPath(), preview.getStringArrayListExtra(PreviewLauncher.EXTRA_PATHS).get(0));

        RecyclerView list = page.findViewById(R.id.rv_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View remove = list.findViewById(R.id.tv_remove_watermark);
        assertNotNull(remove);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = page.getSupportFragmentManager().findFragmentByTag("removeWaterMark");
        assertTrue(dialog instanceof RemoveWatermarkDialog);
        assertTrue(page.presenter.canRemoveWatermark());
    }

    /**
     * A VIP member needs no video: agreeing in the dialog takes the watermark off at once; without
     * the cached copy there is nothing to offer.
     */
    @Test
    public void vipRemovesTheWatermarkWithoutTheVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.start(app);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        File saved = picture(app, "vip_wm.png", 0xFFFF0000);
        File clean = picture(app, "vip_clean.png", 0xFF0000FF);
        byte[] cleanBytes = Files.readAllBytes(clean.toPath());
        VipManager.INSTANCE.updateRights(1, System.currentTimeMillis() + 86_400_000L);
        try {
            ResultPageLauncher.startEditor(host, saved.getPath(), clean.getPath(), new ImageInfo());
            SavedPageActivity page = Robolectric.buildActivity(SavedPageActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            page.presenter.onRemoveWatermarkClick();
            shadowOf(Looper.getMainLooper()).idle();
            RemoveWatermarkDialog dialog = (RemoveWatermarkDialog) page.getSupportFragmentManager().findFragmentByTag("removeWaterMark");
            dialog.getView().findViewById(R.id.tv_watermark_watch).performClick();
            waitFor("the watermark removal", () -> page.presenter.watermarkRemoved);
            assertNull("no video was asked for", nextStarted(page));
            assertArrayEquals(cleanBytes, Files.readAllBytes(saved.toPath()));
        } finally {
            VipManager.INSTANCE.updateRights(0, 0L);
        }

        // saved without watermark (no cached copy): the removal is not offered
        File plain = picture(app, "plain.png", 0xFF00FF00);
        ResultPageLauncher.startEditor(host, plain.getPath(), new File(app.getFilesDir(), "missing.png").getPath(), new ImageInfo());
        SavedPageActivity other = Robolectric.buildActivity(SavedPageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertFalse(other.presenter.canRemoveWatermark());
    }
}
