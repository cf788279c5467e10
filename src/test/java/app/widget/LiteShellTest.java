package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;

import app.media.model.Photo;
import app.ui.PolicyUrlProvider;

/** The lite shell's jobs, from its home screen to pictures saved in the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiteShellTest {
    private Application ctx;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        resolver = ctx.getContentResolver();
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Photo seedPhoto(int width, int height) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "seed.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
        values.put(MediaStore.Images.Media.DATE_ADDED, 1000L);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 160, 220));
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        long id = Long.parseLong(uri.getLastPathSegment());
        return new Photo((int) id, 1, "Camera", 1000L, 1000L, uri, 1L);
    }

    /** Rows the lite editor saved to Pictures/CameraLite. */
    private Cursor savedWorks() {
        return resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "is_pending"},
                "relative_path LIKE ?", new String[]{"Pictures/CameraLite%"}, null);
    }

    private Bitmap readSaved() throws Exception {
        try (Cursor c = savedWorks()) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(0, c.getInt(1));
            Uri saved = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getString(0));
            try (InputStream in = resolver.openInputStream(saved)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void clickMenuItem(Dialog dialog, String text) {
        View view = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("menu item " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private PhotoEditActivity2 openEditor(Photo photo, String option) {
        Intent intent = new Intent(ctx, PhotoEditActivity2.class).putExtra("Photo", photo);
        PhotoEditActivity2 activity = Robolectric.buildActivity(PhotoEditActivity2.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        clickMenuItem(dialog, option);
        return activity;
    }

    private String started(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        home.getBinding().ivTakePhoto.performClick();
        assertEquals(CameraActivity2.class.getName(), started(home));
        home.getBinding().ivSpecial.performClick();
        assertEquals(CameraActivity2.class.getName(), started(home));
        home.getBinding().ivFilter.performClick();
        assertEquals(GalleryActivity.class.getName(), started(home));
        home.getBinding().ivAdjust.performClick();
        assertEquals(GalleryActivity.class.getName(), started(home));
        home.getBinding().ivSticker.performClick();
        assertEquals(GalleryActivity.class.getName(), started(home));
        home.getBinding().works.performClick();
        assertEquals(ImagePickerActivity2.class.getName(), started(home));
        home.getBinding().setting.performClick();
        assertEquals(ToolsActivity.class.getName(), started(home));
    }

    @Test
    public void settingsOpenAboutAndPolicyPages() {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        tools.requireBinding().aboutUsLayout.performClick();
        assertEquals(AboutActivity2.class.getName(), started(tools));
        tools.requireBinding().privateLayout.performClick();
        Intent web = shadowOf(tools).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(PolicyUrlProvider.Companion.get().getPrivacyPolicyUrl(tools), web.getStringExtra("url"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals(web.getStringExtra("url"), shadowOf(page.requireBinding().webView).getLastLoadedUrl());
        tools.requireBinding().thirdLayout.performClick();
        assertTrue(shadowOf(tools).getNextStartedActivity().getStringExtra("url").endsWith("third_party_sdk.html"));

        AboutActivity2 about = Robolectric.buildActivity(AboutActivity2.class).setup().get();
        // the version name that the manifest gives the installed package
        assertEquals("Version 1.0.0", about.requireBinding().appVersion.getText().toString());
        assertTrue(about.requireBinding().copyright.getText().toString().startsWith("Copyright"));
    }

    @Test
    public void effectEditSavesToGalleryAndShowsInMyWorks() throws Exception {
        Photo photo = seedPhoto(64, 48);
        PhotoEditActivity2 editor = openEditor(photo, "Effect");
        idle();
        RecyclerView effects = ((app.ui.effects.filter.FilterFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("EditFragment")).getBinding().recyclerView;
        effects.scrollToPosition(7);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        effects.findViewHolderForAdapterPosition(7).itemView.performClick();
        editor.getBinding().generateButton.performClick();
        assertEquals("Photo save succeeded", ShadowToast.getTextOfLatestToast());
        Bitmap saved = readSaved();
        assertNotNull(saved);
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // Inkwell is black and white.
        assertTrue(Math.abs(Color.red(middle) - Color.blue(middle)) < 12);

        shadowOf(ctx).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImagePickerActivity2 works = Robolectric.buildActivity(ImagePickerActivity2.class).setup().get();
        assertEquals(View.VISIBLE, works.requireBinding().hasWorkLayout.getVisibility());
        assertEquals(1, works.takeAdapter.getItemCount());
    }

    @Test
    public void riseAppliesItsOwnLook() {
        java.util.List<app.resource.model.Effect> list = app.resource.model.CameraEffectCatalog.getEffects(ctx);
        assertEquals("Rise", list.get(11).getName());
        android.graphics.ColorMatrix nashville = new android.graphics.ColorMatrix();
        android.graphics.ColorMatrix rise = new android.graphics.ColorMatrix();
        ((android.graphics.ColorMatrixColorFilter) app.ui.effects.EffectColorFilters.createFilter(list.get(10).getType(), ctx)).getColorMatrix(nashville);
        ((android.graphics.ColorMatrixColorFilter) app.ui.effects.EffectColorFilters.createFilter(list.get(11).getType(), ctx)).getColorMatrix(rise);
        assertTrue(!java.util.Arrays.equals(nashville.getArray(), rise.getArray()));
    }

    @Test
    public void emptyWorksOfferTheCamera() {
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ImagePickerActivity2 works = Robolectric.buildActivity(ImagePickerActivity2.class).setup().get();
        assertEquals(View.VISIBLE, works.requireBinding().noWorkLayout.getVisibility());
        works.requireBinding().takePhoto.performClick();
        assertEquals(CameraActivity2.class.getName(), started(works));
    }

    @Test
    public void cropSavesTheSquare() throws Exception {
        PhotoEditActivity2 editor = openEditor(seedPhoto(80, 40), "Clipping");
        app.feature.ui.crop.PhotoClippingFragment crop = (app.feature.ui.crop.PhotoClippingFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("EditFragment");
        crop.getBinding().buttonRatio1x1.performClick();
        editor.getBinding().generateButton.performClick();
        Bitmap saved = readSaved();
        assertEquals(40, saved.getWidth());
        assertEquals(40, saved.getHeight());
    }

    @Test
    public void graffitiStrokeIsSaved() throws Exception {
        PhotoEditActivity2 editor = openEditor(seedPhoto(300, 300), "Graffiti");
        noncommercial.camerax.graffiti.ui.GraffitiFragment graffiti = (noncommercial.camerax.graffiti.ui.GraffitiFragment)
                editor.getSupportFragmentManager().findFragmentByTag("EditFragment");
        widget.DrawView canvas = graffiti.getBinding().drawView;
        float cx = canvas.getWidth() / 2f;
        float cy = canvas.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, cx - 20, cy, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, cx + 20, cy, 0));
        canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, cx + 20, cy, 0));
        editor.getBinding().generateButton.performClick();
        Bitmap saved = readSaved();
        int darkest = 255;
        for (int y = 140; y <= 160; y++) {
            darkest = Math.min(darkest, Color.blue(saved.getPixel(150, y)));
        }
        // Painted over with the dark grey brush, no longer the seed's light blue.
        assertTrue("blue " + darkest, darkest < 150);
    }

    @Test
    public void stickerIsSavedOverThePhoto() throws Exception {
        PhotoEditActivity2 editor = openEditor(seedPhoto(64, 64), "Sticker");
        app.camera.sticker.ui.StickerPlacementFragment stickers = (app.camera.sticker.ui.StickerPlacementFragment) editor.getSupportFragmentManager()
                .findFragmentByTag("EditFragment");
        stickers.getBinding().recyclerView.getChildAt(0).performClick();
        idle();
        assertEquals(1, stickers.getStickers().size());
        editor.getBinding().generateButton.performClick();
        assertEquals("Photo save succeeded", ShadowToast.getTextOfLatestToast());
        assertNotNull(readSaved());
    }

    @Test
    public void enhanceBrightnessIsSaved() throws Exception {
        PhotoEditActivity2 editor = openEditor(seedPhoto(32, 32), "Enhance");
        app.photo.enhance.ui.PhotoEnhanceFragment enhance = (app.photo.enhance.ui.PhotoEnhanceFragment)
                editor.getSupportFragmentManager().findFragmentByTag("EditFragment");
        enhance.getBinding().seekbarBrightness.setProgress(0);
        enhance.onStopTrackingTouch(enhance.getBinding().seekbarBrightness);
        app.photo.enhance.ui.PhotoEnhanceFragment.executor.submit(() -> { }).get();
        idle();
        editor.getBinding().generateButton.performClick();
        Bitmap saved = readSaved();
        assertTrue(Color.blue(saved.getPixel(16, 16)) < 150);
    }

    @Test
    public void galleryListsAlbumsAndOpensTheEditor() throws Exception {
        seedPhoto(16, 16);
        shadowOf(ctx).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        androidx.viewpager.widget.ViewPager pager = gallery.requireBinding().viewPager;
        for (int i = 0; i < 100 && pager.getAdapter() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("finished", !gallery.isFinishing());
        assertNotNull(pager.getAdapter());
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Camera", pager.getAdapter().getPageTitle(0).toString());
        idle();
        RecyclerView grid = gallery.getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(com.mmxjandroid.txcameracts.R.id.recycler);
        grid.getChildAt(0).performClick();
        clickMenuItem(ShadowDialog.getLatestDialog(), "Edit image");
        Intent edit = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PhotoEditActivity2.class.getName(), edit.getComponent().getClassName());
        assertNotNull(edit.getParcelableExtra("Photo"));
    }

    private app.media.model.Video seedVideo() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
        values.put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/Clips");
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return new app.media.model.Video(1, 2, "Clips", 1L, 1L, uri, 0L, 3000L);
    }

    @Test
    public void videoPlaysAndEditorAdjusts() {
        app.media.model.Video video = seedVideo();
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class,
                new Intent(ctx, VideoActivity.class).putExtra("Video", video)).setup().get();
        assertNotNull(player.getPlayer());
        assertEquals(video.getUri(), player.getPlayer().getCurrentMediaItem().playbackProperties.uri);

        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class,
                new Intent(ctx, VideoEditActivity.class).putExtra("Video", video)).setup().get();
        idle();
        VideoEnhanceFragment enhance = (VideoEnhanceFragment) editor.getSupportFragmentManager().findFragmentByTag("EditFragment");
        enhance.getBinding().picSkBrightness.setProgress(150);
        assertEquals(64f, enhance.colourMatrix().getArray()[4], 0.01f);
        enhance.getBinding().rotationButton.performClick();
        enhance.getBinding().flipButton.performClick();
        enhance.getBinding().cropButton.performClick();
        enhance.getBinding().saveButton.performClick();
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
