package com.bramerel.edit.gallery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.gallery.widget.crop.AlbumCropView;
import com.mmxjandroid.txcameracts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ads.camera.module.media.notification.GalleryMediaRepository;
import app.gallery.guide.item.GalleryViewIds;
import app.gallery.guide.item.model.GuideConfig;
import app.widget.FakeMediaStore;
import app.widget.MediaSelectActivity;

/**
 * A caller asks the photo picker for one photo cropped to 1:1: the picked photo opens in the crop
 * screen, which returns the square crop as a Uri under result code 5000, and the picker hands it
 * on to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumCropActivityTest {

    private static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The gallery: one 4:3 photo in the media store. */
    private static File addPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        File photo = new File(app.getFilesDir(), "DCIM/Camera/wide.jpg");
        photo.getParentFile().mkdirs();
        Bitmap wide = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            wide.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, photo.getAbsolutePath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, photo.getName());
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        row.put(MediaStore.Images.Media.DATE_TAKEN, 1_700_000_000_000L);
        row.put(MediaStore.Images.Media.DATE_ADDED, 1_700_000_000L);
        row.put(MediaStore.Images.Media.DATE_MODIFIED, 1_700_000_000L);
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // The gallery loader keeps what it read for the process: each test's gallery is read anew.
        GalleryMediaRepository.getInstance().photoList = null;
        // taps closer than half a second apart are dropped: the last test's tap is that far back
        Thread.sleep(550);
        return photo;
    }

    @Test
    public void pickedPhotoIsCroppedToTheRatioAndReturned() throws Exception {
        File photo = addPhoto();
        // the caller: one photo, cropped to 1:1, returned under its request code 7
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GuideConfig.Builder config = new GuideConfig.Builder();
        config.setMax(1);
        config.setRequestCode(7);
        config.setCrop(true);
        config.setMultiResult(true);
        config.size(true, 1, 1);
        config.setFromSource("crop_test");
        MediaSelectActivity.Companion.start(caller, config.build());
        ShadowActivity.IntentForResult pick = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(MediaSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(7, pick.requestCode);

        MediaSelectActivity picker = Robolectric.buildActivity(MediaSelectActivity.class, pick.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.list_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1, "the gallery");
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1600);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the tap opens the crop screen with the photo
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertNotNull(crop);
        assertEquals(AlbumCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(5000, crop.requestCode);
        assertEquals(photo.getAbsolutePath(), crop.intent.getStringExtra("image_path"));

        AlbumCropActivity cropper = Robolectric.buildActivity(AlbumCropActivity.class, crop.intent).setup().get();
        AlbumCropView cropView = cropper.findViewById(GalleryViewIds.fl_crop_view);
        waitFor(() -> cropView.getBitmap() != null && cropView.getFrame().width() > 0, "the photo in the crop frame");
        // a 4:3 photo gets the largest square frame
        assertEquals(cropView.getFrame().width(), cropView.getFrame().height(), 1f);

        cropper.findViewById(GalleryViewIds.iv_finish).performClick();
        waitFor(cropper::isFinishing, "the crop");
        assertEquals(5000, shadowOf(cropper).getResultCode());
        Intent cropped = shadowOf(cropper).getResultIntent();
        Uri uri = cropped.getData();
        assertNotNull(uri);
        File out = new File(uri.getPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.getAbsolutePath(), bounds);
        assertEquals(bounds.outWidth, bounds.outHeight);
        assertEquals(120, bounds.outHeight, 1);

        // the picker hands the crop on to the caller and closes
        shadowOf(picker).receiveResult(crop.intent, 5000, cropped);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        assertEquals(7, shadowOf(picker).getResultCode());
        ArrayList<String> paths = shadowOf(picker).getResultIntent().getStringArrayListExtra("chooser_result_picture_list");
        assertEquals(1, paths.size());
        assertEquals(out.getAbsolutePath(), paths.get(0));
    }

    /**
     * A portrait photo stored on its side (its EXIF turns it a quarter) already has the asked 3:4
     * ratio once upright: it is returned as it is, upright, without the crop screen.
     */
    @Test
    public void uprightPhotoWithTheRatioIsReturnedWithoutCropping() throws Exception {
        File photo = addPhoto();
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GuideConfig.Builder config = new GuideConfig.Builder();
        config.setMax(1);
        config.setCrop(true);
        config.setMultiResult(true);
        config.size(true, 3, 4);
        MediaSelectActivity.Companion.start(caller, config.build());

        Intent crop = new Intent(RuntimeEnvironment.getApplication(), AlbumCropActivity.class)
                .putExtra("image_path", photo.getAbsolutePath());
        AlbumCropActivity cropper = Robolectric.buildActivity(AlbumCropActivity.class, crop).setup().get();
        waitFor(cropper::isFinishing, "the photo returned");
        assertEquals(5000, shadowOf(cropper).getResultCode());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(shadowOf(cropper).getResultIntent().getData().getPath(), bounds);
        assertEquals(120, bounds.outWidth);
        assertEquals(160, bounds.outHeight);
    }
}
