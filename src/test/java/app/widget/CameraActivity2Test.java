package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.edit.SnapEditActivity;
import com.bramerel.edit.free.view.CameraXView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ads.camera.module.media.notification.GalleryMediaRepository;
import app.cache.storage.Throttle;
import app.camera.main.feature.util.FileUtils;
import app.camera.page.PhotoCompleteFragment;
import app.common.lib.model.photo.PhotoItem;
import app.config6.CommonViewIds;
import app.main.core.feature.camera.page.CameraPageFragment;

/**
 * The camera (route takephoto_v2, or an outside IMAGE_CAPTURE): the shutter shoots through the
 * legacy camera, the picture is kept as a JPEG in the camera folder and the review page opens
 * with it; there it is saved to the album, handed back to an IMAGE_CAPTURE caller, or deleted.
 * The elements of its "more" sheet answer a tap: burst shoots three, the album picks a photo.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraActivity2Test.JpegCamera.class)
public class CameraActivity2Test {
    private static final int CONTAINER = org.lorvaria.mediation.ssp.R.id.container;

    /** The host camera: Robolectric's legacy camera, handing over a real 640x480 JPEG. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpeg) {
            if (shutter != null) {
                shutter.onShutter();
            }
            Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(200, 120, 40));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            if (jpeg != null) {
                jpeg.onPictureTaken(out.toByteArray(), null);
            }
        }
    }

    /**
     * The device's media store: like the real one, deleting a file's row by its path
     * (files/_data) also deletes the file.
     */
    public static class GalleryStore extends FakeMediaStore {
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            if (!uri.getPath().endsWith("/file")) {
                return super.delete(uri, selection, args);
            }
            int deleted = 0;
            try (Cursor cursor = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"},
                    selection, args, null)) {
                while (cursor.moveToNext()) {
                    deleted += super.delete(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            String.valueOf(cursor.getLong(0))), null, null);
                    new File(cursor.getString(1)).delete();
                }
            }
            return deleted;
        }
    }

    @Before
    public void setUp() throws Exception {
        Throttle.lastShort = 0;
        Throttle.lastLong = 0;
        // FileProvider keeps the folders of the first test that used it; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(GalleryStore.class, "media");
        // One back camera, legacy level, so the camera page drives it through android.hardware.Camera.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadowCharacteristics = Shadow.extract(characteristics);
        shadowCharacteristics.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadowCharacteristics.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY);
        shadowCharacteristics.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        ShadowCameraManager cameraManager = Shadow.extract(app.getSystemService(CameraManager.class));
        cameraManager.addCamera("0", characteristics);
    }

    @Test
    public void routeTakesAJpegNamedByTheCameraPattern() throws Exception {
        // The in-app link of the camera opens CameraActivity2.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xapplink://photoeditor.example/takephoto_v2?form_source=home"));
        Activity deepLink = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        Intent camera = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(CameraActivity2.class.getName(), camera.getComponent().getClassName());

        CameraActivity2 activity = Robolectric.buildActivity(CameraActivity2.class, camera).setup().get();
        PhotoCompleteFragment review = shoot(activity);
        ArrayList<PhotoItem> pictures = review.requireArguments().getParcelableArrayList("key_photo_list");
        assertEquals(1, pictures.size());
        File saved = new File(pictures.get(0).getPath());
        // IMG_<yyyyMMdd>_<HHmmss>_<n>.jpg in the camera folder, and listed in the gallery
        assertTrue(saved.getName(), saved.getName().matches("IMG_\\d{8}_\\d{6}_\\d+\\.jpg"));
        assertEquals(FileUtils.getOutputDirectoryPath().getAbsolutePath(), saved.getParentFile().getAbsolutePath());
        assertTrue(isJpeg(saved));
        assertTrue(inGallery(saved.getAbsolutePath()));
        assertTrue(new File(pictures.get(0).getThumb()).length() > 0);
        // a plain camera run may edit and share the picture
        assertEquals(View.VISIBLE, review.requireView().findViewById(com.filter.camera.lite.R.id.tvEdit).getVisibility());
    }

    @Test
    public void imageCaptureCallerGetsTheSavedPhotoBack() throws Exception {
        CameraActivity2 activity = Robolectric.buildActivity(CameraActivity2.class,
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE)).setup().get();
        PhotoCompleteFragment review = shoot(activity);
        // a caller waiting for a picture gets no edit or share
        assertEquals(View.GONE, review.requireView().findViewById(com.filter.camera.lite.R.id.tvEdit).getVisibility());
        assertEquals(View.GONE, review.requireView().findViewById(com.filter.camera.lite.R.id.tvShare).getVisibility());

        review.requireView().findViewById(com.filter.camera.lite.R.id.ivDownload).performClick();
        waitFor(activity::isFinishing, "the result");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri uri = shadowOf(activity).getResultIntent().getData();
        assertNotNull(uri);
        assertEquals("content", uri.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, bounds);
            assertTrue(bounds.outWidth > 0 && bounds.outHeight > 0);
        }
    }

    @Test
    public void saveKeepsThePhotoInTheGalleryAndOpensTheResultPage() throws Exception {
        CameraActivity2 activity = Robolectric.buildActivity(CameraActivity2.class,
                new Intent().putExtra("form_source", "home")).setup().get();
        PhotoCompleteFragment review = shoot(activity);
        review.requireView().findViewById(com.filter.camera.lite.R.id.ivDownload).performClick();
        waitFor(activity::isFinishing, "the saved photo");

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertNotNull(result);
        assertTrue(result.getComponent().getClassName().equals(PhotoCompleteActivity.class.getName())
                || result.getComponent().getClassName().equals(SavedPageActivity.class.getName()));
        String savedPath = result.getStringExtra("image_path");
        // kept in the album, where the camera keeps its photos, not in the app's cache
        assertEquals(FileUtils.getOutputDirectoryPath().getAbsolutePath(), new File(savedPath).getParent());
        assertTrue(isJpeg(new File(savedPath)));
        assertTrue(inGallery(savedPath));
        assertTrue(new File(result.getStringExtra("no_market_original_bitmap_cache_file_path")).exists());
    }

    @Test
    public void burstShootsThreeAndDeleteRemovesTheShownOne() throws Exception {
        CameraActivity2 activity = Robolectric.buildActivity(CameraActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Burst is turned on by a tap on its element in the "more" sheet.
        tapSheetElement(activity, 20011);
        PhotoCompleteFragment review = shoot(activity);
        ArrayList<PhotoItem> shots = new ArrayList<>(review.requireArguments().getParcelableArrayList("key_photo_list"));
        assertEquals(3, shots.size());
        View view = review.requireView();
        TextView indicator = view.findViewById(com.filter.camera.lite.R.id.tv_indicator);
        assertEquals("1/3", indicator.getText().toString());

        view.findViewById(com.filter.camera.lite.R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("deleteComment");
        assertNotNull(dialog);
        dialog.requireView().findViewById(CommonViewIds.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File first = new File(shots.get(0).getPath());
        assertFalse(first.exists());
        assertFalse(inGallery(first.getAbsolutePath()));
        assertTrue(new File(shots.get(1).getPath()).exists());
        assertEquals("1/2", indicator.getText().toString());
    }

    @Test
    public void albumElementPicksAPhotoForCropAndHandsTheCropToTheEditor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getFilesDir(), "DCIM/Camera/wide.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, photo.getAbsolutePath());
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        GalleryMediaRepository.getInstance().photoList = null;
        CameraActivity2 activity = Robolectric.buildActivity(CameraActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        tapSheetElement(activity, 20009);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(3000, pick.requestCode);

        // The picked photo goes to the crop screen first (the crop itself: AlbumCropActivityTest).
        MediaSelectActivity picker = Robolectric.buildActivity(MediaSelectActivity.class, pick.intent).setup().get();
        RecyclerView grid = picker.findViewById(com.mmxjandroid.txcameracts.R.id.list_view);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1, "the gallery");
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1600);
        Throttle.lastShort = 0;
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(5000, crop.requestCode);

        // The crop comes back, and the camera's pick hands it to the editor.
        File cropped = new File(app.getCacheDir(), "crop.jpg");
        shadowOf(picker).receiveResult(crop.intent, 5000, new Intent().setData(Uri.fromFile(cropped)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent editor = shadowOf(app).getNextStartedActivity();
        while (editor != null && !SnapEditActivity.class.getName().equals(editor.getComponent().getClassName())) {
            editor = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(editor);
        assertEquals(cropped.getAbsolutePath(), editor.getStringExtra(SnapEditActivity.EXTRA_IMAGE_PATH));
        assertEquals("camera_page", editor.getStringExtra(SnapEditActivity.EXTRA_FROM));
    }

    /** Opens the camera page's "more" sheet and taps the element of the given id in it. */
    private static void tapSheetElement(CameraActivity2 activity, int id) {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(CONTAINER);
        SheetLayout sheet = page.requireView().findViewById(com.filter.camera.lite.R.id.camera_element_view_group);
        for (int i = 0; i < sheet.elementLayout.getChildCount(); i++) {
            ElementView element = (ElementView) sheet.elementLayout.getChildAt(i);
            if (element.getElementInfo().getId() == 20002) {
                element.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        RecyclerView row = sheet.topSheetLayout.findViewById(com.filter.camera.lite.R.id.rv_top_sheet);
        assertEquals(View.VISIBLE, sheet.topSheetLayout.getVisibility());
        int position = -1;
        for (int i = 0; i < sheet.topSheetLayout.elements.size(); i++) {
            if (sheet.topSheetLayout.elements.get(i).getId() == id) {
                position = i;
            }
        }
        row.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // a second after the first tap, as the sheet takes one tap a second
        Throttle.lastShort = 0;
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the shutter of the camera page and waits for the review page. */
    private static PhotoCompleteFragment shoot(CameraActivity2 activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(CONTAINER);
        assertTrue(page instanceof CameraPageFragment);
        CameraXView cameraView = page.requireView().findViewById(com.filter.camera.lite.R.id.cameraXView);
        assertNotNull(cameraView.camera);
        // The camera opens on its own thread, which then readies the preview on the main thread.
        idleCameraThread(cameraView);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cameraView.isReady());

        page.requireView().findViewById(com.filter.camera.lite.R.id.v_shutter_none).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The legacy camera waits for autofocus, and shoots after 1.3 s without it.
        idleCameraThread(cameraView);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(CONTAINER) instanceof PhotoCompleteFragment,
                "the review page");
        shadowOf(Looper.getMainLooper()).idle();
        return (PhotoCompleteFragment) activity.getSupportFragmentManager().findFragmentById(CONTAINER);
    }

    private static void idleCameraThread(CameraXView view) {
        Looper cameraLooper = view.camera.thread.getLooper();
        shadowOf(cameraLooper).idleFor(2, TimeUnit.SECONDS);
    }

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

    private static boolean isJpeg(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        return file.length() > 0 && bounds.outWidth > 0 && "image/jpeg".equals(bounds.outMimeType);
    }

    private static boolean inGallery(String path) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=?", new String[]{path}, null)) {
            return cursor != null && cursor.getCount() > 0;
        }
    }
}
