package com.bramerel.edit.free.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;

import com.mmxjandroid.txcameracts.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.album.common.ImageStore;
import app.cache.base.CloudManager;
import app.cache.storage.CameraPreferences;
import app.config.loader.model.EditorLauncher;
import app.edit.core.page.model.OpenEditorPickCallback;
import app.edit.result.PhotoEditFragment;
import app.gallery.guide.item.model.GuideConfig;
import app.router.UriRouter;
import app.splash2.AttributionManager;
import app.widget.CameraEditActivity;
import app.widget.FilterCategoryActivity;
import app.widget.MediaSelectActivity;
import app.widget.PhotoCompleteActivity;
import standin.server.FilterEndpoints;

/**
 * The editor jobs: a photo opened the way EditorLauncher opens it, adjusted with the editor's
 * adjust panel and saved through the result page (PhotoEditFragment): the gallery JPEG and its
 * copy are written and handed on; a caller that asked (CameraEditActivity.editForResult) gets
 * them back; a filter group picked on the filter category page reaches the saved picture.
 */
@RunWith(RobolectricTestRunner.class)
public class SnapEditActivityTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AttributionManager.INSTANCE.setAttributionType(app, AttributionManager.AttributionType.NATURAL);
        // Ads off: the result page hands the saved picture on instead of only closing.
        CloudManager.INSTANCE.applyFile(CloudManager.ATTRIBUTE_FILE, "ad_enable=0\n".getBytes(StandardCharsets.UTF_8));
    }

    static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; last toast: "
                        + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A width x height JPEG: the left half dark red, the right half mid blue. */
    static File makePhoto(Application app, String name, int width, int height) throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                img.setRGB(x, y, x < width / 2 ? 0x802020 : 0x2040A0);
            }
        }
        File file = new File(app.getCacheDir(), name);
        javax.imageio.ImageIO.write(img, "jpg", file);
        return file;
    }

    static SnapEditActivity open(Intent intent, ComponentName caller) throws InterruptedException {
        ActivityController<SnapEditActivity> controller = Robolectric.buildActivity(SnapEditActivity.class, intent);
        if (caller != null) {
            shadowOf(controller.get()).setCallingActivity(caller);
        }
        SnapEditActivity activity = controller.setup().get();
        waitFor(() -> activity.bitmap != null, "the photo");
        return activity;
    }

    /** The editor's save, then the result page's save: gives the page once it has saved. */
    static PhotoEditFragment saveThroughResultPage(SnapEditActivity activity) throws InterruptedException {
        activity.findViewById(R.id.editor_save).performClick();
        waitFor(() -> activity.resultPage != null && activity.resultPage.resultBitmap != null, "the result page");
        PhotoEditFragment page = activity.resultPage;
        page.saveButton.performClick();
        try {
            waitFor(() -> activity.savedPath != null, "the saved picture");
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; edited " + page.editedPath + ", copy " + page.noWaterMarkPath
                    + ", flag " + app.config4.FlagConfig.isEnabled() + ", storage "
                    + app.core.base.ui.support.SaveStorageChecker.getStorageLevel() + ", finishing " + activity.isFinishing());
        }
        return page;
    }

    @Test
    public void adjustAndSave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = makePhoto(app, "edit.jpg", 200, 100);
        assertTrue(EditorLauncher.INSTANCE.launch(app, photo.getAbsolutePath(), photo.getAbsolutePath(), 1));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SnapEditActivity.class.getName(), intent.getComponent().getClassName());
        SnapEditActivity activity = open(intent, null);
        assertEquals(200, activity.bitmap.getWidth());
        assertSame(activity.bitmap, activity.editView.getBackgroundBitmap());
        int before = activity.bitmap.getPixel(50, 50);

        // Adjust: brightness up on the adjust panel, kept with the tick.
        activity.findViewById(R.id.editor_tool_adjust).performClick();
        assertSame(activity.adjustPanel, activity.openScreen);
        activity.adjustPanel.adapter.select(0, null);
        activity.adjustPanel.seekBarPresenter.getCallback().invoke(0, 0.3f, 80f);
        activity.adjustPanel.rootView.findViewById(R.id.j8).performClick();
        waitFor(() -> activity.openScreen == null, "the adjust panel to close");
        assertTrue(Color.red(activity.bitmap.getPixel(50, 50)) > Color.red(before));

        PhotoEditFragment page = saveThroughResultPage(activity);
        assertEquals(200, page.resultBitmap.getWidth());
        File saved = new File(activity.savedPath);
        File copy = new File(activity.copyPath);
        assertTrue(saved.isFile() && saved.length() > 0);
        assertTrue(copy.isFile() && copy.length() > 0);
        assertEquals(activity.savedPath, page.editedPath);
        assertEquals(activity.copyPath, page.noWaterMarkPath);
        java.awt.image.BufferedImage jpeg = javax.imageio.ImageIO.read(saved);
        assertEquals(200, jpeg.getWidth());
        assertEquals(100, jpeg.getHeight());
        assertTrue(((jpeg.getRGB(50, 50) >> 16) & 0xFF) > Color.red(before) + 20);

        // No caller waits for it: the picture and its copy go to the result screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoCompleteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.savedPath, next.getStringExtra("image_path"));
        assertEquals(activity.copyPath, next.getStringExtra("no_market_original_bitmap_cache_file_path"));
        idle(200);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveToAMissingSdCardLeavesTheResultPageUsable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = makePhoto(app, "sdcard.jpg", 120, 80);
        assertTrue(EditorLauncher.INSTANCE.launch(app, photo.getAbsolutePath(), photo.getAbsolutePath(), 1));
        SnapEditActivity activity = open(shadowOf(app).getNextStartedActivity(), null);
        activity.findViewById(R.id.editor_save).performClick();
        waitFor(() -> activity.resultPage != null && activity.resultPage.resultBitmap != null, "the result page");
        PhotoEditFragment page = activity.resultPage;
        // Pictures are set to go to an SD card that is not there: the page asks about it, saves
        // nothing, and its save button and screen stay usable.
        CameraPreferences.getInstance().setSaveInSdCard(true);
        try {
            page.saveButton.performClick();
            idle(200);
        } finally {
            CameraPreferences.getInstance().setSaveInSdCard(false);
        }
        assertNull(activity.savedPath);
        assertTrue(page.saveButton.isClickable());
        assertFalse(page.progressView.isLoading());
    }

    @Test
    public void leavingWhileTheSaveRunsShowsTheResultPageOnReturn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = makePhoto(app, "leave.jpg", 120, 80);
        assertTrue(EditorLauncher.INSTANCE.launch(app, photo.getAbsolutePath(), photo.getAbsolutePath(), 1));
        ActivityController<SnapEditActivity> controller =
                Robolectric.buildActivity(SnapEditActivity.class, shadowOf(app).getNextStartedActivity());
        SnapEditActivity activity = controller.setup().get();
        waitFor(() -> activity.bitmap != null, "the photo");
        // Save, and leave the app while the picture is still being made: its state is saved.
        activity.findViewById(R.id.editor_save).performClick();
        controller.pause().saveInstanceState(new Bundle()).stop();
        waitFor(() -> !activity.saving, "the save");
        assertNotNull(activity.resultPage);
        assertTrue(activity.resultPage.isAdded());
        // Back in the app, the result page shows the picture.
        controller.start().resume();
        waitFor(() -> activity.resultPage.resultBitmap != null, "the result page");
        assertEquals(120, activity.resultPage.resultBitmap.getWidth());
    }

    @Test
    public void editForResultHandsThePictureBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = makePhoto(app, "camera.jpg", 120, 80);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CameraEditActivity.editForResult(caller, 1001, 1, photo.getAbsolutePath(), "camera_preview_page");
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(1001, request.requestCode);
        CameraEditActivity host = Robolectric.buildActivity(CameraEditActivity.class, request.intent).setup().get();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(SnapEditActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue(host.isFinishing());

        SnapEditActivity activity = open(intent, caller.getComponentName());
        saveThroughResultPage(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(activity.savedPath, result.getStringExtra(SnapEditActivity.RESULT_PATH));
        assertEquals(activity.copyPath, result.getStringExtra("no_maker_image_path"));
        assertEquals(photo.getAbsolutePath(), result.getStringExtra("origin_image_path"));
        assertTrue(new File(activity.savedPath).isFile());
        assertTrue(new File(activity.copyPath).isFile());
        idle(200);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void filterCategoryOpensTheEditorWithItsFilter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        start.StandIns.start(app);
        FilterEndpoints.reset();
        Intent link = new Intent(Intent.ACTION_VIEW, UriRouter.INSTANCE.createUri("filter_category_list"));
        Intent target = UriRouter.INSTANCE.resolveIntent(app, link);
        assertEquals(FilterCategoryActivity.class.getName(), target.getComponent().getClassName());
        FilterCategoryActivity list = Robolectric.buildActivity(FilterCategoryActivity.class, target).setup().get();
        int groups = FilterEndpoints.groups(1).size();
        waitFor(() -> list.getAdapter().getItemCount() == groups, "the filter groups");
        assertEquals("Mono", list.getAdapter().getItem(0).getName());

        // A tap on the first group opens the photo picker set up to edit with that group.
        list.getAdapter().onItemClick.invoke(list.getAdapter().getItem(0));
        Intent picker = shadowOf(list).getNextStartedActivity();
        assertEquals(MediaSelectActivity.class.getName(), picker.getComponent().getClassName());
        List<app.album.common.AlbumSharedData> selectors = ImageStore.INSTANCE.getSelectedList();
        GuideConfig config = selectors.get(selectors.size() - 1).mConfig;
        assertTrue(config.onResultCallback() instanceof OpenEditorPickCallback);

        // The picked photo opens the editor with the group.
        File photo = makePhoto(app, "picked.jpg", 160, 80);
        config.onResultCallback().onResult(list, Collections.singletonList(photo.getAbsolutePath()), 0, false);
        Intent editor = shadowOf(list).getNextStartedActivity();
        assertEquals(SnapEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Mono", editor.getStringExtra(SnapEditActivity.EXTRA_FILTER_GROUP));
        assertEquals(photo.getAbsolutePath(), editor.getStringExtra(SnapEditActivity.EXTRA_IMAGE_PATH));

        // Saved, the picture carries the group's filter.
        SnapEditActivity activity = open(editor, null);
        saveThroughResultPage(activity);
        java.awt.image.BufferedImage jpeg = javax.imageio.ImageIO.read(new File(activity.savedPath));
        assertNotNull(jpeg);
        int rgb = jpeg.getRGB(120, 40);
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        assertTrue("grey, was " + Integer.toHexString(rgb), Math.abs(r - g) <= 8 && Math.abs(g - b) <= 8);
    }

    @Test
    public void selectPhotoLinkOpensTheEditorWithItsSourceAndCategory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.net.Uri uri = UriRouter.INSTANCE.createUri("select_photo").buildUpon()
                .appendQueryParameter("EDIT_MODE", "1").appendQueryParameter("form_source", "banner")
                .appendQueryParameter("categoryId", "7").build();
        Intent picker = UriRouter.INSTANCE.resolveIntent(app, new Intent(Intent.ACTION_VIEW, uri));
        assertEquals(MediaSelectActivity.class.getName(), picker.getComponent().getClassName());
        List<app.album.common.AlbumSharedData> selectors = ImageStore.INSTANCE.getSelectedList();
        GuideConfig config = selectors.get(selectors.size() - 1).mConfig;
        assertTrue(config.onResultCallback() instanceof ads.feed.adapter.DownloadRequest);

        // The picked photo opens the editor with the link's source and category.
        File photo = makePhoto(app, "linked.jpg", 160, 80);
        config.onResultCallback().onResult(app, Collections.singletonList(photo.getAbsolutePath()), 0, false);
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(SnapEditActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), editor.getStringExtra(SnapEditActivity.EXTRA_IMAGE_PATH));
        assertEquals("banner", editor.getStringExtra(SnapEditActivity.EXTRA_FROM));
        assertEquals(7, editor.getIntExtra(SnapEditActivity.EXTRA_CATEGORY_ID, 0));
    }
}
